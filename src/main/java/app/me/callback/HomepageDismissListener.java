/*
 * Confirm handler whose onConfirm has an empty body, so confirming runs no code of its own.
 */
package app.me.callback;

import com.solnora.live.ui.me.HomepageActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class HomepageDismissListener implements OnConfirmListener {

    public HomepageDismissListener(HomepageActivity activity) {
    }

    @Override
    public void onConfirm() {
        // No action on confirm
    }
}
