package app.me.callback;

import com.solnora.live.ui.me.HomepageActivity;

import app.callback.CancelCallback;

/**
 * A cancel callback that does nothing.
 */
public class HomepageCancelListener2 implements CancelCallback {
    public HomepageCancelListener2(HomepageActivity activity) {

    }

    @Override
    public void onCancel() {

    }
}
