package com.solnora.live.ui.msg;

import com.solnora.live.util.dialog.RewardSendGiftDialog;

/**
 * Keeps the gift observer it was built with and overrides nothing itself.
 */
public class GiftDialogListener implements RewardSendGiftDialog.GiftSendListener {
    public final ChatActivity.RewardGiftObserver owner;

    public GiftDialogListener(ChatActivity.RewardGiftObserver rewardGiftObserver) {
        this.owner = rewardGiftObserver;
    }
}
