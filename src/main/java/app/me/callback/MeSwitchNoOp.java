package app.me.callback;

import app.popup.listener.ActionCallback;

import com.solnora.live.ui.me.MeFragment2;

public class MeSwitchNoOp implements ActionCallback {
    public MeSwitchNoOp(MeFragment2 meFragment) {

    }

    @Override
    public void onConfirm() {
    }
}
