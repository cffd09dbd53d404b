/*
 * Base for the screen tests: start builds MainActivity through Robolectric from the package's
 * launch intent, and the helpers then tap views, read their texts and list rows, and type into the
 * search field. controller and app are replaced on every start, so the helpers always act on the
 * newest screen. A test may call start again to model a restart; the database file stays between
 * those starts within one test.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the launcher does and drives its screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ActivityController<MainActivity> controller;
    MainActivity app;

    MainActivity start() {
        return start(new Intent());
    }

    MainActivity start(Intent extras) {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the launcher's own intent, so the activity gets the same action and category as on
        // a device; the caller's extras are merged into it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, postCreate, resume and visible, so the views and the list are
        // filled when it returns.
        controller = Robolectric.buildActivity(MainActivity.class, launch.putExtras(extras)).setup();
        return app = controller.get();
    }

    void tap(int id) {
        // performClick returns false when the view has no click listener, so tapping a dead view
        // fails the test.
        assertTrue(app.findViewById(id).performClick());
    }

    /** Taps the button that shows this word. */
    void tap(String word) {
        // find returns null when no TextView shows the word, and the call then throws
        // NullPointerException instead of failing an assertion.
        assertTrue(find(app.getWindow().getDecorView(), word).performClick());
    }

    private static View find(View view, String word) {
        // Depth-first search that returns the first match in child order; contentEquals compares
        // characters, so a styled text matches too.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    String text(int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return app.findViewById(id).getVisibility() == View.VISIBLE;
    }

    ListView list() {
        return app.findViewById(R.id.userList);
    }

    /** The text that the view textId shows in each row of the list. */
    List<String> rows(int textId) {
        List<String> rows = new ArrayList<>();
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so every
            // row shows its own data.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    void tapRow(int position) {
        ListView list = list();
        // No row view is passed; the id is the adapter's item id, which for a CursorAdapter is the
        // row's _id column.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
    }

    /** Types into the search field and waits for the list's filter, which runs on its own thread. */
    void type(String search) throws InterruptedException {
        // When the filter finishes it swaps in a new cursor, so a change of cursor object is the
        // sign that the result has arrived.
        Cursor before = ((CursorAdapter) list().getAdapter()).getCursor();
        ((EditText) app.findViewById(R.id.userFilter)).setText(search);
        // Polls at most 500 rounds of 10 ms, about five seconds, running main-looper tasks each
        // round so the posted result is delivered; if the cursor never changes, the loop ends
        // without failing.
        for (int i = 0; i < 500 && ((CursorAdapter) list().getAdapter()).getCursor() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Moves the main looper's clock 200 ms ahead to run anything posted with a delay after the
        // swap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The toMyFood mark of a food, read from the app's database. */
    static int myFood(String table, String name) {
        // A separate helper on the same database file; the table name is pasted into the SQL, and
        // the food name is bound as an argument.
        Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT toMyFood FROM " + table + " WHERE name = ?", new String[]{name});
        // If no row has that name, moveToFirst returns false and getInt throws.
        c.moveToFirst();
        return c.getInt(0);
    }
}
