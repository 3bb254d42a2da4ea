package app.me.callback;

import app.popup.listener.CancelCallback;

import com.solnora.live.ui.me.HomepageActivity;

public class HomepageCancelListener implements CancelCallback {
    public HomepageCancelListener(HomepageActivity activity) {

    }

    @Override
    public void onCancel() {

    }
}
