/*
 * Cancel callback for a popup shown from HomepageActivity; cancelling takes no action and the
 * activity argument is not stored.
 */
package app.me.callback;

import com.solnora.live.ui.me.HomepageActivity;

import com.lxj.xpopup.interfaces.OnCancelListener;

public class HomepageCancelListener2 implements OnCancelListener {
    public HomepageCancelListener2(HomepageActivity activity) {

    }

    @Override
    public void onCancel() {

    }
}
