/*
 * Confirm handler for the popup shown after a gift is sent; onConfirm is empty, so confirming runs
 * no code.
 */
package app.me.callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class NoOpDialogListener implements OnConfirmListener {

    public NoOpDialogListener(GiftSendSubscriber giftSendSubscriber) {
    }

    @Override
    public void onConfirm() {
        // No action on confirm
    }
}
