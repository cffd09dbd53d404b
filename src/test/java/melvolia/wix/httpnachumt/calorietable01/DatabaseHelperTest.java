/*
 * Checks DatabaseHelper directly against the bundled script. update builds a new helper, loads the
 * script and returns the open database, so calling it a second time models an app restart.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private static SQLiteDatabase update() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.updateDataBase();
        return helper.getWritableDatabase();
    }

    private static int number(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        return c.getInt(0);
    }

    @Test
    public void keepsMyFoodAcrossARestartAndRebuildsAnOlderDatabase() throws Exception {
        SQLiteDatabase db = update();
        db.execSQL("UPDATE allFood SET toMyFood = 1 WHERE _id = 3");
        db.close();
        // The version is unchanged, so the script does not run and the mark set above survives.
        db = update();
        assertEquals(1, number(db, "SELECT toMyFood FROM allFood WHERE _id = 3"));
        // Version 0 is below DB_VERSION 1, so the next update runs onUpgrade, which reruns the
        // script and resets the mark to 0.
        db.setVersion(0);
        db.close();
        db = update();
        assertEquals(0, number(db, "SELECT toMyFood FROM allFood WHERE _id = 3"));
        // Still 15 rows after the rerun, so the script replaces its tables instead of adding rows
        // to them.
        assertEquals(15, number(db, "SELECT count(*) FROM allFood"));
    }

    @Test
    public void groupCountsAgreeWithTheFoodsOfEachGroup() throws Exception {
        SQLiteDatabase db = update();
        // The outer query counts the groups whose stored count_group differs from the number of
        // foods pointing at them, so it must be 0.
        assertEquals(0, number(db, "SELECT count(*) FROM groups g WHERE count_group <>"
                + " (SELECT count(*) FROM allFood WHERE FoodGroup = g.number)"));
        assertEquals(0, number(db, "SELECT count(*) FROM groups_ru g WHERE count_group <>"
                + " (SELECT count(*) FROM foodAllRu WHERE Food_Group = g.number)"));
        // The English and Russian group tables hold the same number of groups.
        assertEquals(number(db, "SELECT count(*) FROM groups"), number(db, "SELECT count(*) FROM groups_ru"));
    }
}
