/*
 * Glide hands transform the decoded bitmap; it draws a shrunken copy into a pooled ARGB_8888
 * bitmap, copies that into an int array, and passes the pixels back and forth between the array
 * and a buffer through boxBlur before writing them back. The result's size comes from sampling
 * alone; outWidth and outHeight are not used. equals, hashCode and updateDiskCacheKey all depend
 * on radius and sampling, so Glide caches each setting separately.
 */
package com.solnora.live.util.easyglide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the image: it is first scaled down by sampling, then box-blurred three times with the given
 * radius (three box passes come close to a Gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Starts the hash and the disk cache key, so the key differs from other transformations that
     * use the same numbers.
     */
    private static final String ID = "com.solnora.live.util.easyglide.transformation.BlurTransformation";

    private final int radius;
    private final int sampling;

    /**
     * A radius below 1 and a sampling below 1 both become 1; a sampling of 0 would otherwise
     * divide by zero in transform.
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1080x1920 with sampling 4 gives 270x480; Math.max keeps a 3-pixel-wide
        // source at width 1, not 0.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With the canvas scaled by 1/sampling, drawing the full-size bitmap at the origin fills
        // the small one exactly; FILTER_BITMAP_FLAG smooths the shrink.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so the finished image is in pixels again for setPixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        // Swapping lines and length lets one loop serve rows and columns; index turns (line, i)
        // into the array position.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            // Running channel sums over a window of 2r+1 samples; clamping counts positions before
            // the start as copies of the first pixel.
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int c = src[index(line, clamp(i, length), width, horizontal)];
                // Alpha uses an unsigned shift, because a signed shift would carry the sign bit of
                // opaque pixels into the sum.
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                green += (c >> 8) & 0xFF;
                blue += c & 0xFF;
            }
            int size = 2 * r + 1;
            // The window slides by dropping i-r and adding i+r+1. With r=1: at i=0 it holds
            // samples 0,0,1; then out=0 and in=2, giving 0,1,2 for i=1.
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] =
                        ((a / size) << 24) | ((red / size) << 16) | ((green / size) << 8) | (blue / size);
                int out = src[index(line, clamp(i - r, length), width, horizontal)];
                int in = src[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                green += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                blue += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    /**
     * Positions past either end repeat the edge pixel.
     */
    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /**
     * Rows are stored one after another: a horizontal line is a row, a vertical line is the column
     * line.
     */
    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    /**
     * Equal settings make equal transformations, which lets Glide reuse a cached result.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal objects get equal hashes.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the digits of radius and then sampling, encoded as UTF-8.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
