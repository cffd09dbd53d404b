/*
 * Loads the SQL script from the app's assets into memory, then opens the database through
 * SQLiteOpenHelper, whose version check decides whether that script runs. updateDataBase must be
 * called before anything else opens a database that is missing or older, because onCreate and
 * onUpgrade read mScript, and only updateDataBase sets it.
 */
package melvolia.wix.httpnachumt.calorietable01;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the food database, which is built from the bundled script assets/food.sql. The script is
 * run on the first start and again when DB_VERSION is raised above the version of the database in
 * place; otherwise the database is kept as it is, with its my-food marks.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "food.db";
    private static final String DB_SCRIPT = "food.sql";
    /**
     * Raise this whenever food.sql changes, so that installed databases are built anew.
     */
    private static final int DB_VERSION = 1;

    private final Context mContext;
    /**
     * Whole text of food.sql, kept from updateDataBase until the create or upgrade callback that
     * the following open runs.
     */
    private String mScript;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * Brings the bundled database in place when it is missing or older than the bundled one.
     */
    public void updateDataBase() throws IOException {
        InputStream in = mContext.getAssets().open(DB_SCRIPT);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop; with a non-empty
            // buffer it never returns 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decodes only after all the bytes are in, so a multi-byte UTF-8 character split
            // across two 8 KB reads stays whole.
            mScript = out.toString("UTF-8");
        } finally {
            in.close();
        }
        // Runs onCreate or onUpgrade when the database in place is missing or older.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement of the script ends a line with a semicolon; the script drops each table
        // before it creates it.
        for (String statement : mScript.split(";\n")) {
            // Skips the empty piece after the last separator and any blank stretch between
            // statements.
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reruns the whole script, so every row, including each toMyFood mark, goes back to the
        // script's values.
        onCreate(db);
    }
}
