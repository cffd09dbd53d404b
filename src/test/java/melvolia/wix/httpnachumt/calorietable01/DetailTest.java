/*
 * Drives the panel that a tap on a food row opens. The drawable of bg_move tells whether the panel
 * is up (rec_alert) or closed (blank), and the panel's own views carry the name, calories and
 * nutrients. The tests open and cancel the panel and add or remove foods from my food, reading the
 * stored mark back with myFood, in English and in Russian.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class DetailTest extends AppTest {
    private int panel() {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the panel state
        // is compared by resource and not by pixels.
        return shadowOf(((ImageView) app.findViewById(R.id.bg_move)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void foodRowOpensItsDetailsAndCancelClosesThem() {
        start();
        // bt2 opens the list of all foods, where row 0 is Apples, raw.
        tap(R.id.bt2);
        tapRow(0);
        assertEquals(R.drawable.rec_alert, panel());
        assertEquals("Apples, raw", text(R.id.name_move));
        assertEquals("Cal", text(R.id.cal_cal));
        assertEquals("52", text(R.id.cal_move));
        assertEquals("Fat, g", text(R.id.nn1));
        assertEquals("0.17", text(R.id.nnv1));
        assertEquals("Sugars, g", text(R.id.nn4));
        assertEquals("10.39", text(R.id.nnv4));
        assertEquals("Sodium, mg", text(R.id.nn18));
        assertEquals("1", text(R.id.nnv18));
        assertTrue(shown(R.id.nnv18));
        assertTrue(shown(R.id.move_to_my_food));
        assertFalse(shown(R.id.delete_my_food));
        // While the panel is up, the search field is disabled.
        assertFalse(app.findViewById(R.id.userFilter).isEnabled());
        // A second row tap while the panel is open leaves the shown food as it was.
        tapRow(1);
        assertEquals("Apples, raw", text(R.id.name_move));
        tap(R.id.cancel_move);
        assertEquals(R.drawable.blank, panel());
        assertFalse(shown(R.id.name_move));
        assertFalse(shown(R.id.cancel_move));
        assertFalse(shown(R.id.move_to_my_food));
        // Closing clears the nutrient values as well as hiding the panel.
        assertEquals("", text(R.id.nnv1));
        assertTrue(app.findViewById(R.id.userFilter).isEnabled());
        // Once the panel is closed, row taps work again and open the food of that row.
        tapRow(1);
        assertEquals("Bananas, raw", text(R.id.name_move));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianDetailsShowThreeNutrients() {
        start();
        tap(R.id.bt2);
        tapRow(0);
        assertEquals("Апельсин", text(R.id.name_move));
        assertEquals("Кал", text(R.id.cal_cal));
        assertEquals("47", text(R.id.cal_move));
        // Russian foods use a separate set of three name and value pairs, nn1_ru to nnv3_ru.
        assertEquals(Arrays.asList("Белки, г", "0.9", "Жиры, г", "0.1", "Углеводы, г", "11.8"), Arrays.asList(
                text(R.id.nn1_ru), text(R.id.nnv1_ru), text(R.id.nn2_ru), text(R.id.nnv2_ru), text(R.id.nn3_ru), text(R.id.nnv3_ru)));
        tap(R.id.cancel_move);
        assertEquals("", text(R.id.nnv1_ru));
    }

    @Test
    public void addToMyFoodFromAGroupIsStoredAndKeptAcrossARestart() {
        start();
        // On the group screen row 2 is Vegetables, and row 0 of that group is Broccoli, raw.
        tapRow(2);
        tapRow(0);
        tap(R.id.move_to_my_food);
        assertEquals(1, myFood("allFood", "Broccoli, raw"));
        assertEquals(R.drawable.blank, panel());
        // Adding closes the panel, and the screen then lists my food with its one entry.
        assertEquals("Count All  1", text(R.id.all_count));
        assertEquals(Arrays.asList("Broccoli, raw"), rows(R.id.nameText));
        // The restart shows that the mark is read back from the database.
        start();
        tap(R.id.bt3);
        assertEquals(Arrays.asList("Broccoli, raw"), rows(R.id.nameText));
    }

    @Test
    public void deleteFromMyFoodIsStoredAndTheFoodLeavesTheList() {
        start();
        tap(R.id.bt2);
        // Row 1 of all foods is Bananas, raw; after it is added the screen lists my food, so row 0
        // is Bananas, and its panel offers delete instead of add.
        tapRow(1);
        tap(R.id.move_to_my_food);
        tapRow(0);
        assertTrue(shown(R.id.delete_my_food));
        assertFalse(shown(R.id.move_to_my_food));
        tap(R.id.cancel_move);
        assertFalse(shown(R.id.delete_my_food));
        tapRow(0);
        tap(R.id.delete_my_food);
        assertEquals(0, myFood("allFood", "Bananas, raw"));
        assertEquals("Count All  0", text(R.id.all_count));
        assertFalse(shown(R.id.delete_my_food));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianMyFoodIsStoredInItsOwnTable() {
        start();
        tap(R.id.bt2);
        tapRow(0);
        tap(R.id.move_to_my_food);
        assertEquals(1, myFood("foodAllRu", "Апельсин"));
        // The English row for oranges stays 0, so the Russian mark is kept only in foodAllRu.
        assertEquals(0, myFood("allFood", "Oranges, raw"));
        assertEquals("Всего 1", text(R.id.all_count));
        tapRow(0);
        tap(R.id.delete_my_food);
        assertEquals(0, myFood("foodAllRu", "Апельсин"));
    }
}
