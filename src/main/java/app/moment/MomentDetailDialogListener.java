package app.moment;

import com.solnora.live.ui.moment.MomentDetailActivity;

import app.callback.ActionCallback;

/**
 * Dialog action for the moment detail screen that does nothing.
 */
public class MomentDetailDialogListener implements ActionCallback {

    public MomentDetailDialogListener(MomentDetailActivity activity){
    }

    @Override
    public void onAction() {
    }
}
