/*
 * An LRU cache of Drawable values keyed by any object, holding at most ten entries.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class zam extends LruCache<Object, Drawable> {

    public zam() {
        super(10);
    }
}
