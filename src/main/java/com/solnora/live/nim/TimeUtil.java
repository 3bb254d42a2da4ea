package com.solnora.live.nim;

/**
 * Time helpers for media durations.
 */
public class TimeUtil {
    /** Milliseconds to whole seconds, rounded half up (1499 ms gives 1, 1500 ms gives 2). */
    public static long getSecondsByMilliseconds(long milliseconds) {
        // Division truncates toward zero: -1200 ms gives -700 / 1000 = 0.
        return (milliseconds + 500) / 1000;
    }

    /** A clock field with two digits: 5 gives "05", 12 gives "12". */
    public static String unitFormat(int value) {
        // Negatives get no padding: -5 stays "-5".
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }
}
