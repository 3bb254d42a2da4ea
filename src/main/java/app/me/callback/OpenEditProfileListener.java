/*
 * Confirm action of the MePopupSubscriber prompt: it reaches the fragment through the subscriber
 * it was built with and starts EditActivity from the fragment's context.
 */
package app.me.callback;

import android.content.Intent;

import com.solnora.live.ui.me.EditActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class OpenEditProfileListener implements OnConfirmListener {

    public final MePopupSubscriber owner;

    public OpenEditProfileListener(MePopupSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override
    public void onConfirm() {
        owner.fragment.startActivity(new Intent(owner.fragment.context, EditActivity.class));
    }
}
