/*
 * Confirm callback for the comment popup's gift-failure dialog (code 5001). It opens the recharge
 * popup on the activity that hosts the popup view.
 */
package app.moment;

import android.app.Activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppUtils;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentPopMsgView;

public class MomentPopMsgCancelListener implements OnConfirmListener {

    public final MomentPopMsgView view;

    public MomentPopMsgCancelListener(MomentPopMsgView view) {
        this.view = view;
    }

    @Override
    public void onConfirm() {
        Activity host = view.activity;
        host.getString(R.string.a22);
        AppUtils.showRechargePopup(host);
    }
}
