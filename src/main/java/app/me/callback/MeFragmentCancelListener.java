package app.me.callback;

import app.popup.listener.CancelCallback;

import com.solnora.live.ui.me.MeFragment2;

public class MeFragmentCancelListener implements CancelCallback {
    public MeFragmentCancelListener(MeFragment2 meFragment2) {

    }

    @Override
    public void onCancel() {

    }
}
