package app.me.callback;

import com.solnora.live.ui.me.HomepageActivity;

import listener.ActionCallback;

public class HomepageDismissListener implements ActionCallback {

    public HomepageDismissListener(HomepageActivity activity) {
    }

    @Override
    public void onAction() {
        // No action on confirm
    }
}
