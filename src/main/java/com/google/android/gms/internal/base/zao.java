/*
 * Registers a broadcast receiver and returns what Context.registerReceiver returns. When zan.zaa()
 * is true it uses the overload with a flags argument; otherwise it uses the two-argument overload.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class zao {

    @Deprecated
    public static Intent zaa(
            Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return zan.zaa()
                ? context.registerReceiver(
                        receiver,
                        filter,
                        /* flags= */ true != zan.zaa() ? 0 : 2)
                : context.registerReceiver(receiver, filter);
    }
}
