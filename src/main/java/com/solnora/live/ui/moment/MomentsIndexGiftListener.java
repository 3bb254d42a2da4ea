package com.solnora.live.ui.moment;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.GiftStoreDialog;

import app.model.GiftDynamic;
import app.moment.MomentIndexResultObserver;

/**
 * The gift picked in the moment list's gift dialog: sends it to the moment it was opened for,
 * then closes the dialog without waiting for the reply.
 */
public final class MomentsIndexGiftListener implements GiftStoreDialog.Builder.OnGiftSelectedListener {
    public final MomentsIndexFragment fragment;
    public final String dynamicId;

    /**
     * There is one listener per opened dialog. dynamicId is fixed here, so the gift goes to the
     * moment that dialog was opened for.
     */
    public MomentsIndexGiftListener(MomentsIndexFragment fragment, String dynamicId) {
        this.fragment = fragment;
        this.dynamicId = dynamicId;
    }

    @Override
    public void onGiftSelected(AppGiftBean gift) {
        // Gift ids are stored as text; a non-numeric id throws NumberFormatException here.
        fragment.addDisposable(fragment.api.saveGift(new GiftDynamic(Integer.parseInt(gift.getGiftId()), dynamicId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new MomentIndexResultObserver(fragment, fragment.context)));
        // If parseInt throws, the dialog stays open. Otherwise it closes while the send is still
        // running.
        fragment.giftStoreDialog.dismiss();
    }
}
