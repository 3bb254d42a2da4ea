/*
 * Confirm listener for the moment detail screen; its constructor ignores the activity and
 * onConfirm does nothing.
 */
package app.moment;

import com.solnora.live.ui.moment.MomentDetailActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class MomentDetailDialogListener implements OnConfirmListener {

    public MomentDetailDialogListener(MomentDetailActivity activity){
    }

    @Override
    public void onConfirm() {
    }
}
