package app.util;

/**
 * Small arithmetic helpers for placing guide views.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * (a - b) / divisor + offset; with (right, left, 2, left) it gives the horizontal centre of a
     * rectangle.
     */
    public static float interpolate(float a, float b, float divisor, float offset) {
        // For example, (300, 100, 2, 100) gives 200, the centre of a box from 100 to 300. A zero
        // divisor yields Infinity or NaN rather than throwing.
        return (a - b) / divisor + offset;
    }
}
