package com.solnora.live.util.dialog;

import app.ui.misc.GiftStorePage;

import pager.Page;
import pager.PageCreator;

/**
 * Creates a GiftStorePage for the pager, with all pages sharing the same builder.
 */
public class GiftStoreFactory implements PageCreator {

    public final GiftStoreDialog.Builder builder;

    public GiftStoreFactory(GiftStoreDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Page create() {
        return new GiftStorePage(builder);
    }
}
