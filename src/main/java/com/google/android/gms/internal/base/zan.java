package com.google.android.gms.internal.base;

import android.os.Build;

/**
 * Platform check zao asks before registering a receiver: from Android 13 a receiver is registered
 * with an explicit export flag.
 */
public final class zan {

    private zan() {
    }

    public static boolean zaa() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
