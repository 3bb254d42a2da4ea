package com.solnora.live.ui.moment;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.GiftStoreDialog;

import app.model.GiftDynamic;
import app.moment.CustomerMomentResultObserver;

/**
 * The gift picked in the gift dialog of a customer's moments: sends it to the moment it was opened
 * for, then closes the dialog without waiting for the reply.
 */
public final class CustomerMomentGiftListener implements GiftStoreDialog.Builder.OnGiftSelectedListener {
    public final CustomerMomentActivity activity;
    public final String dynamicId;

    /**
     * There is one listener per opened dialog. dynamicId is fixed here, so the gift goes to the
     * moment the dialog was opened for.
     */
    public CustomerMomentGiftListener(CustomerMomentActivity activity, String dynamicId) {
        this.activity = activity;
        this.dynamicId = dynamicId;
    }

    @Override
    public void onGiftSelected(AppGiftBean gift) {
        // Gift ids are stored as text; a non-numeric id throws NumberFormatException here.
        activity.addDisposable(activity.api.saveGift(new GiftDynamic(Integer.parseInt(gift.getGiftId()), dynamicId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CustomerMomentResultObserver(activity, activity)));
        // Reached only if parseInt succeeded, so a bad id leaves the dialog open.
        activity.giftStoreDialog.dismiss();
    }
}
