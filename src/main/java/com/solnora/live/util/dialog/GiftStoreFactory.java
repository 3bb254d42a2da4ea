/*
 * Supplies the banner widget with its pages. Each createViewHolder call builds a new GiftStorePage
 * bound to the same gift store dialog builder.
 */
package com.solnora.live.util.dialog;

import app.ui.misc.GiftStorePage;

import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

public class GiftStoreFactory implements MZHolderCreator {

    public final GiftStoreDialog.Builder builder;

    public GiftStoreFactory(GiftStoreDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public MZViewHolder createViewHolder() {
        return new GiftStorePage(builder);
    }
}
