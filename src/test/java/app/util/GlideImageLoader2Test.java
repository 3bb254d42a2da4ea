/*
 * Test that writes a solid red 40x40 PNG to a temp file and loads it by path through the app's
 * singleton image loader into an ImageView. Native graphics mode makes Robolectric really encode
 * and decode the bitmap pixels.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.solnora.live.ui.init.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import support.AppTestCase;

/** Pictures on the phone decode through the app's image loader (the picker's thumbnails). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageLoader2Test extends AppTestCase {

    @Test
    public void pictureFileDecodesIntoThumbnail() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LoginActivity screen = start(LoginActivity.class, null);
        ImageView view = new ImageView(screen);

        GlideImageLoader2.SingletonHolder.INSTANCE.loadImage(screen, file.getPath(), view);

        // The 40-pixel source must arrive as a 200-pixel-wide bitmap, so the loader resizes it.
        // Polling covers the asynchronous load.
        waitUntil("decoded picture", () -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 200);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre pixel of the 200-pixel result, (100, 100), must still be red after scaling.
        assertEquals(Color.RED, shown.getPixel(100, 100));
    }
}
