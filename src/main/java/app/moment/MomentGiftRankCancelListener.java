/*
 * Confirm callback for the gift rank screen's failed-gift dialog. It opens the recharge popup on
 * the host activity that the screen holds.
 */
package app.moment;

import android.app.Activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppUtils;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentGiftRankActivity;

/**
 * 礼物赠送失败弹窗的确认回调，跳转充值
 */
public class MomentGiftRankCancelListener implements OnConfirmListener {

    public final MomentGiftRankActivity activity;

    public MomentGiftRankCancelListener(MomentGiftRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Activity host = activity.activity;
        host.getString(R.string.a22);
        AppUtils.showRechargePopup(host);
    }
}
