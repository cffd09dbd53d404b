/*
 * Tests the name and calorie headers above food lists. Each tap changes the list order, and the
 * header art, compared by its source resource id, shows the state. The calorie header sorts only
 * all foods with no search; in a group, in my food or during a search the tap leaves the order and
 * the art as they were.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;

public class SortTest extends AppTest {
    private int header(int id) {
        return shadowOf(((ImageView) app.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String first() {
        return rows(R.id.nameText).get(0);
    }

    @Test
    public void nameHeaderTogglesAscendingAndDescending() {
        start();
        tap(R.id.bt2);
        assertEquals("Apples, raw", first());
        // All foods opens in ascending name order, shown by name_sort_down.
        assertEquals(R.drawable.name_sort_down, header(R.id.name_sort));
        tap(R.id.name_sort);
        // Descending name order puts the alphabetically last food first.
        assertEquals("Yogurt, plain, whole milk", first());
        assertEquals(R.drawable.name_sort_up, header(R.id.name_sort));
        tap(R.id.name_sort);
        assertEquals("Apples, raw", first());
    }

    @Test
    public void caloriesHeaderTogglesAscendingAndDescending() {
        start();
        tap(R.id.bt2);
        assertEquals(R.drawable.cal_not_sort, header(R.id.cal_sort));
        tap(R.id.cal_sort);
        // The first calorie tap sorts lowest first, the next tap highest first, and a third tap
        // lowest first again.
        assertEquals("Tomatoes, red, raw", first());
        assertEquals(R.drawable.cal_sort_down, header(R.id.cal_sort));
        // Sorting by calories sets the name header to its unsorted art.
        assertEquals(R.drawable.name_not_sort, header(R.id.name_sort));
        tap(R.id.cal_sort);
        assertEquals("Cheese, cheddar", first());
        assertEquals(R.drawable.cal_sodt_up, header(R.id.cal_sort));
        tap(R.id.cal_sort);
        assertEquals("Tomatoes, red, raw", first());
    }

    @Test
    public void eachHeaderStartsItsOwnOrderFromTheOtherOne() {
        start();
        tap(R.id.bt2);
        tap(R.id.name_sort);
        // After a descending name sort the calorie header still starts lowest first, and after
        // calories the name header starts ascending.
        tap(R.id.cal_sort);
        assertEquals("Tomatoes, red, raw", first());
        tap(R.id.cal_sort);
        tap(R.id.name_sort);
        assertEquals("Apples, raw", first());
        assertEquals(R.drawable.name_sort_down, header(R.id.name_sort));
    }

    @Test
    public void caloriesHeaderWorksOnlyInTheAllFoodsListWithNoSearch() throws Exception {
        start();
        // Row 3 is Cereal Grains and Pasta; inside a group the calorie tap keeps name order, with
        // Oats first.
        tapRow(3);
        tap(R.id.cal_sort);
        assertEquals("Oats", first());
        assertEquals(R.drawable.cal_not_sort, header(R.id.cal_sort));
        new DatabaseHelper(app).getWritableDatabase()
                .execSQL("UPDATE allFood SET toMyFood = 1 WHERE name IN ('Cheese, cheddar', 'Tomatoes, red, raw')");
        tap(R.id.bt3);
        tap(R.id.cal_sort);
        // Cheddar before tomatoes is name order, while lowest calories first would put tomatoes
        // first, so the tap in my food changed nothing.
        assertEquals("Cheese, cheddar", first());
        tap(R.id.bt2);
        type("r");
        String searched = first();
        tap(R.id.cal_sort);
        tap(R.id.name_sort);
        // With a search active the calorie tap changes nothing, and the name tap keeps ascending
        // name order.
        assertEquals(searched, first());
        assertEquals(R.drawable.cal_not_sort, header(R.id.cal_sort));
        assertEquals(R.drawable.name_sort_down, header(R.id.name_sort));
    }

    @Test
    public void russianHeadersShowTheirOwnArt() {
        start();
        tap("EN / RU");
        tap(R.id.btn_ru);
        // After switching to Russian, the name header cannot be tapped while the group list is up.
        assertFalse(app.findViewById(R.id.name_sort).isClickable());
        tap(R.id.bt2);
        // In Russian the headers load their _ru art.
        assertEquals(R.drawable.name_sort_down_ru, header(R.id.name_sort));
        tap(R.id.cal_sort);
        assertEquals("Помидор", rows(R.id.nameTextRu).get(0));
        assertEquals(R.drawable.cal_sort_down_ru, header(R.id.cal_sort));
    }
}
