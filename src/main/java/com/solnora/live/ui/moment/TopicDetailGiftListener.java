package com.solnora.live.ui.moment;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.GiftStoreDialog;

import app.model.GiftDynamic;
import app.moment.TopicDetailResultObserver;

/**
 * The gift picked in the topic screen's gift dialog: sends it to the moment it was opened for,
 * then closes the dialog without waiting for the reply.
 */
public final class TopicDetailGiftListener implements GiftStoreDialog.Builder.OnGiftSelectedListener {
    public final TopicDetailActivity activity;
    public final String dynamicId;

    public TopicDetailGiftListener(TopicDetailActivity activity, String dynamicId) {
        this.activity = activity;
        this.dynamicId = dynamicId;
    }

    @Override
    public void onGiftSelected(AppGiftBean gift) {
        // Gift ids are stored as text; a non-numeric id throws NumberFormatException here.
        activity.addDisposable(activity.api.saveGift(new GiftDynamic(Integer.parseInt(gift.getGiftId()), dynamicId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TopicDetailResultObserver(activity, activity)));
        activity.giftStoreDialog.dismiss();
    }
}
