/*
 * Tests two helpers of MainActivity: BitMapToString, which turns a bitmap into Base64 text of a
 * PNG, and the static hideSoftKeyboard, both with focus and without it.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpersTest extends AppTest {
    @Test
    public void bitmapBecomesBase64Png() {
        start();
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(1, 1, 0xFF336699);
        String text = app.BitMapToString(bitmap);
        assertTrue(text.startsWith("iVBORw0KGgo"));
        // Decoding back and reading the set pixel shows that the exact ARGB value and the width
        // survive, as PNG is lossless.
        byte[] png = Base64.decode(text, Base64.DEFAULT);
        Bitmap back = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, back.getWidth());
        assertEquals(0xFF336699, back.getPixel(1, 1));
    }

    @Test
    public void hideSoftKeyboardHidesItForTheFocusedViewAndSkipsWithoutFocus() {
        // An activity that is only built and never set up has no focused view; the call must
        // return without throwing.
        MainActivity.hideSoftKeyboard(Robolectric.buildActivity(MainActivity.class).get());
        start();
        tap(R.id.bt2);
        EditText search = app.findViewById(R.id.userFilter);
        assertTrue(search.requestFocus());
        // Makes the activity report the search field as its focused view.
        shadowOf(app).setCurrentFocus(search);
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up first, so that hiding it has a visible effect to check.
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        MainActivity.hideSoftKeyboard(app);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
