package com.google.android.gms.internal.base;

import emoticon.OnEmoticonPageListener;

/**
 * Every instance passes the same fixed argument, 10, to the superclass.
 */
public final class zam extends OnEmoticonPageListener {

    public zam() {
        super(10);
    }
}
