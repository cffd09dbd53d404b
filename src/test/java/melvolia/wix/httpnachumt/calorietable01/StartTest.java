/*
 * Tests the first screen: the group list from the bundled database, its pictures, the Russian
 * layout on a Russian device, and the intent extras that open all foods or my food directly.
 */
package melvolia.wix.httpnachumt.calorietable01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends AppTest {
    @Test
    public void opensOnTheGroupListFromTheBundledDatabase() {
        start();
        // The action bar is hidden, the ad slot is an AdView, and the title art is the name
        // drawable.
        assertFalse(app.getSupportActionBar().isShowing());
        assertTrue(app.findViewById(R.id.adView) instanceof AdView);
        assertEquals(R.drawable.name, shadowOf(((ImageView) app.findViewById(R.id.name)).getDrawable()).getCreatedFromResId());
        assertEquals("Select Group", text(R.id.select_group));
        assertEquals("", text(R.id.all_count));
        assertEquals(Arrays.asList("Dairy and Egg Products", "Fruits", "Vegetables", "Cereal Grains and Pasta"),
                rows(R.id.nameGroup));
        // Group counts 4, 4, 4 and 3 add up to the 15 foods.
        assertEquals(Arrays.asList("4", "4", "4", "3"), rows(R.id.countGroup));
    }

    @Test
    public void groupPictureIsDecodedAndATinyBlobShowsThePlaceholder() {
        start();
        ListView list = list();
        ImageView picture = list.getAdapter().getView(0, null, list).findViewById(R.id.pic_gr);
        // Row 0's picture is decoded from the stored data into a 16-pixel-wide bitmap, checked at
        // its middle pixel.
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(16, bitmap.getWidth());
        assertEquals(0xFFFFF9C4, bitmap.getPixel(8, 8));
        // Row 3's stored picture is too small to decode, so the pic1 drawable is shown instead.
        ImageView placeholder = list.getAdapter().getView(3, null, list).findViewById(R.id.pic_gr);
        assertEquals(R.drawable.pic1, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianDeviceOpensInRussian() {
        start();
        assertEquals(R.drawable.name_ru, shadowOf(((ImageView) app.findViewById(R.id.name)).getDrawable()).getCreatedFromResId());
        assertEquals("Выбери группу", text(R.id.select_group));
        assertEquals("Группы", text(R.id.bt1));
        assertEquals(Arrays.asList("Молочные продукты и яйца", "Фрукты", "Овощи", "Крупы и макароны"), rows(R.id.nameGroup));
    }

    @Test
    public void extrasOpenAllFoodsOrMyFood() {
        start();
        // Marks Oats before the restart, so my food has exactly one entry.
        new DatabaseHelper(app).getWritableDatabase().execSQL("UPDATE allFood SET toMyFood = 1 WHERE name = 'Oats'");
        // pTypeScreen 1 opens a food list, and pflagMyFood picks all foods with 0 or my food with
        // 1.
        start(new Intent().putExtra("pTypeScreen", 1).putExtra("pflagMyFood", 0));
        assertEquals("Count All  15", text(R.id.all_count));
        assertTrue(shown(R.id.userFilter));
        start(new Intent().putExtra("pTypeScreen", 1).putExtra("pflagMyFood", 1));
        assertEquals("Count All  1", text(R.id.all_count));
        assertEquals(Arrays.asList("Oats"), rows(R.id.nameText));
    }
}
