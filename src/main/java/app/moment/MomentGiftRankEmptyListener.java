/*
 * Confirm callback that does nothing. The screen passed in is not kept, so confirming only closes
 * the dialog's own flow.
 */
package app.moment;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.solnora.live.ui.moment.MomentGiftRankActivity;

/**
 * 时刻排行空监听
 */
public class MomentGiftRankEmptyListener implements OnConfirmListener {

    public MomentGiftRankEmptyListener(MomentGiftRankActivity activity) {
    }

    @Override
    public void onConfirm() {

    }
}
