// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: drawing helpers, here the
// underline drawable the input popup's EditText background is made of.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** A width-wide bitmap whose bottom 2dp are a line of the colour, drawn at the view's bottom. */
    public static BitmapDrawable createBitmapDrawable(Context context, int width, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        int line = Math.max(1, Math.round(2 * density));
        int height = line * 4;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, height - line, bitmap.getWidth(), height);
        canvas.drawColor(color);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        return drawable;
    }
}
