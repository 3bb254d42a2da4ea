package com.solnora.live.ui.msg;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.util.dialog.RewardSendGiftDialog;

/**
 * Sends the gift picked in the reward dialog to the chat of the observer it was built with.
 */
public class GiftDialogListener implements RewardSendGiftDialog.GiftSendListener {
    public final RewardGiftObserver owner;

    public GiftDialogListener(RewardGiftObserver rewardGiftObserver) {
        this.owner = rewardGiftObserver;
    }

    @Override
    public void send(AppGiftBean gift) {
        owner.owner.sendGift(gift);
    }
}
