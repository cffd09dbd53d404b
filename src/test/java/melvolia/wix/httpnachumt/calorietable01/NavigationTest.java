/*
 * Tests moving between the group list, all foods and my food with the three buttons, the back key
 * and the exit button, and switching the language through the EN / RU button. The all_count and
 * select_group labels, together with the list rows, show which screen is up.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class NavigationTest extends AppTest {
    @Test
    public void groupRowOpensItsFoods() {
        start();
        tapRow(1);
        // A group opens with its name and food count in all_count, while select_group is emptied.
        assertEquals("Fruits  Count 4", text(R.id.all_count));
        assertEquals("", text(R.id.select_group));
        assertEquals(Arrays.asList("Apples, raw", "Bananas, raw", "Oranges, raw", "Strawberries, raw"), rows(R.id.nameText));
        // Calories of the same four foods, in list order.
        assertEquals(Arrays.asList("52", "89", "47", "32"), rows(R.id.pointText));
        assertTrue(shown(R.id.userFilter));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianGroupRowOpensItsFoods() {
        start();
        tapRow(2);
        assertEquals("Овощи  Всего 3", text(R.id.all_count));
        assertEquals(Arrays.asList("Картофель", "Морковь", "Помидор"), rows(R.id.nameTextRu));
        assertEquals(Arrays.asList("2", "0.9", "0.9"), rows(R.id.valBelkiRu));
    }

    @Test
    public void buttonsSwitchBetweenAllFoodsMyFoodAndGroups() {
        start();
        tap(R.id.bt2);
        // All foods shows every food with the label Count All; my food starts empty.
        assertEquals("Count All  15", text(R.id.all_count));
        assertEquals(15, list().getAdapter().getCount());
        tap(R.id.bt3);
        assertEquals("Count All  0", text(R.id.all_count));
        tap(R.id.bt1);
        assertEquals("Select Group", text(R.id.select_group));
        assertEquals(4, list().getAdapter().getCount());
        // The group list hides the search field.
        assertFalse(shown(R.id.userFilter));
    }

    @Test
    public void languageChoiceRebuildsTheScreenAndIsSavedOnPause() {
        start();
        // The two language buttons stay hidden until EN / RU is tapped, and a choice hides them
        // again.
        assertFalse(shown(R.id.btn_ru));
        tap("EN / RU");
        assertTrue(shown(R.id.btn_english));
        assertTrue(shown(R.id.btn_ru));
        tap(R.id.btn_ru);
        assertFalse(shown(R.id.btn_ru));
        assertEquals("Группы", text(R.id.bt1));
        assertEquals("Фрукты", rows(R.id.nameGroup).get(1));
        // Pausing stores the choice, so the next start opens in Russian although the device is set
        // to English.
        controller.pause();
        start();
        assertEquals("Выбери группу", text(R.id.select_group));
        tap("EN / RU");
        tap(R.id.btn_english);
        assertEquals("Fruits", rows(R.id.nameGroup).get(1));
    }

    @Test
    public void backClosesTheGroupListAndReturnsToItFromOtherScreens() {
        start();
        tap(R.id.bt2);
        // The first back from all foods returns to the group list without starting another
        // activity; a second back finishes the app.
        app.onBackPressed();
        assertEquals("Select Group", text(R.id.select_group));
        assertEquals(4, list().getAdapter().getCount());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(app.isFinishing());
        app.onBackPressed();
        assertTrue(app.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitButtonClosesTheApp() {
        start();
        // The exit button is found by its text, as it is not looked up by id.
        tap("Exit");
        assertTrue(app.isFinishing());
    }
}
