/*
 * Cancel handler for the homepage popup; it ignores the activity and does nothing.
 */
package app.me.callback;

import com.lxj.xpopup.interfaces.OnCancelListener;

import com.solnora.live.ui.me.HomepageActivity;

public class HomepageCancelListener implements OnCancelListener {
    public HomepageCancelListener(HomepageActivity activity) {

    }

    @Override
    public void onCancel() {

    }
}
