/*
 * On receiving gift info, finds the matching local gift record and opens a reward dialog for it on
 * the owner chat screen.
 */
package com.solnora.live.ui.msg;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.util.dialog.RewardSendGiftDialog;

import app.model2.GiftInfo;
import app.net.BasePresenter;

public class RewardGiftObserver extends BasePresenter<GiftInfo> {

    public final ChatActivity owner;

    public RewardGiftObserver(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(GiftInfo giftInfo) {
        // Tries the union gift id, then the gift URL, then the gift id, and the first match wins.
        // If all three miss, no dialog appears.
        AppGiftBean gift = DaoManager.getGiftByUid(giftInfo.unionGiftId);
        if (gift == null) {
            gift = DaoManager.getGiftByUrl(giftInfo.giftUrl);
        }
        if (gift == null) {
            gift = DaoManager.getGift(giftInfo.giftId);
        }
        if (gift == null) {
            return;
        }
        RewardSendGiftDialog dialog = new RewardSendGiftDialog(owner.context);
        Object obj;
        obj = new com.lxj.xpopup.core.PopupInfo();
        ((com.lxj.xpopup.core.PopupInfo) obj).isDismissOnBackPressed = ((com.lxj.xpopup.core.PopupInfo) obj).isDismissOnTouchOutside = true;
        dialog.popupInfo = (com.lxj.xpopup.core.PopupInfo) obj;
        dialog.show();
        // The gift and listener are assigned after show(), so the dialog must read them only
        // later.
        dialog.gift = gift;
        dialog.listener = new GiftDialogListener(this);
    }
}
