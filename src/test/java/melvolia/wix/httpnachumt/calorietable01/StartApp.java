/*
 * Resolves the activity class named in the launcher's intent, builds it through Robolectric, then
 * prints the non-empty texts of five fixed views and one line per list row. Each row line joins
 * every non-empty TextView inside the row, depth-first, with " | ".
 */
package melvolia.wix.httpnachumt.calorietable01;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app under Robolectric as the launcher does and prints
 * what its first screen shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        StringBuilder screen = new StringBuilder();
        for (int id : new int[]{R.id.bt1, R.id.bt2, R.id.bt3, R.id.select_group, R.id.all_count}) {
            CharSequence text = ((TextView) activity.findViewById(id)).getText();
            // Empty texts are skipped, so the blank all_count on the group screen prints no line.
            if (text.length() > 0) {
                screen.append(text).append('\n');
            }
        }
        ListView list = activity.findViewById(R.id.userList);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with a null convertView and printed on its own line.
            screen.append(rowText(adapter.getView(i, null, list))).append('\n');
        }
        System.out.print(screen);
    }

    private static String rowText(View view) {
        // A TextView's text is returned as it is, and its children, if any, are not visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder row = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = rowText(group.getChildAt(i));
                if (!text.isEmpty()) {
                    // The separator goes only between non-empty pieces, so a row with an image,
                    // Fruits and 4 prints Fruits | 4.
                    row.append(row.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return row.toString();
    }
}
