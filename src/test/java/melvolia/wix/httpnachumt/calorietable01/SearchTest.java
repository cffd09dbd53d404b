/*
 * Tests the search field over all foods, a single group and my food in both languages. type waits
 * for the list's filter thread, and the cleat_s button clears the search and fills the list again.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SearchTest extends AppTest {
    @Test
    public void searchNarrowsTheListAndClearRebuildsIt() throws Exception {
        start();
        tap(R.id.bt2);
        // oes matches inside names, giving Potatoes and Tomatoes out of the 15 foods.
        type("oes");
        assertEquals(Arrays.asList("Potatoes, raw", "Tomatoes, red, raw"), rows(R.id.nameText));
        // While a search is active the label reads Count without All.
        assertEquals("Count 2", text(R.id.all_count));
        tap(R.id.cleat_s);
        assertEquals("", text(R.id.userFilter));
        assertEquals(15, list().getAdapter().getCount());
        assertEquals("Count All  15", text(R.id.all_count));
    }

    @Test
    public void searchStaysInTheOpenGroupOrInMyFood() throws Exception {
        start();
        tapRow(1);
        type("an");
        assertEquals(Arrays.asList("Bananas, raw", "Oranges, raw"), rows(R.id.nameText));
        // Marks Bananas directly in the database; the my food screen reads it on its next query.
        new DatabaseHelper(app).getWritableDatabase().execSQL("UPDATE allFood SET toMyFood = 1 WHERE name = 'Bananas, raw'");
        tap(R.id.bt3);
        type("an");
        // Within my food only marked foods are searched, so Oranges, which also matches, stays
        // out.
        assertEquals(Arrays.asList("Bananas, raw"), rows(R.id.nameText));
        assertEquals("Count 1", text(R.id.all_count));
    }

    @Test
    public void theSearchFieldKeepsOneWatcherAcrossRebuilds() {
        start();
        // The number of watchers at start must stay the same after switching through all three
        // screens.
        int watchers = shadowOf((EditText) app.findViewById(R.id.userFilter)).getWatchers().size();
        tap(R.id.bt2);
        tap(R.id.bt3);
        tap(R.id.bt1);
        assertEquals(watchers, shadowOf((EditText) app.findViewById(R.id.userFilter)).getWatchers().size());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianGroupSearchDeletedByHandStaysInTheGroup() throws Exception {
        start();
        tapRow(2);
        // Clearing the text by hand, and not with cleat_s, must bring back the foods of the open
        // group and not all foods.
        type("о");
        type("");
        assertEquals(Arrays.asList("Картофель", "Морковь", "Помидор"), rows(R.id.nameTextRu));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianSearch() throws Exception {
        start();
        tap(R.id.bt2);
        type("Мо");
        // Мо matches the start of two Russian names.
        assertEquals(Arrays.asList("Молоко цельное", "Морковь"), rows(R.id.nameTextRu));
        assertEquals("Всего 2", text(R.id.all_count));
    }
}
