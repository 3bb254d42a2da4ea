package app.me.callback;

import android.content.Intent;

import com.solnora.live.ui.me.EditActivity;

import listener.ActionCallback;

public class OpenEditProfileListener implements ActionCallback {

    public final MePopupSubscriber owner;

    public OpenEditProfileListener(MePopupSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override
    public void onAction() {
        owner.fragment.startActivity(new Intent(owner.fragment.context, EditActivity.class));
    }
}
