// Stand-in for wysaid CGE (org.wysaid), which no registry serves: writes a bitmap to a
// JPEG file.
package org.wysaid.myUtils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /** Saves the bitmap as a JPEG at the path; returns the path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bmp, String savePath) {
        try (FileOutputStream out = new FileOutputStream(savePath)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return savePath;
        } catch (IOException e) {
            Log.e("libCGE_java", "Error: cannot save bitmap to " + savePath, e);
            return null;
        }
    }
}
