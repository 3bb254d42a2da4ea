/*
 * Finishes the edit screen when the user confirms the popup this listener is attached to.
 */
package app.me.callback;

import com.solnora.live.ui.me.EditActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class CloseActivityAction implements OnConfirmListener {
    public final EditActivity activity;

    public CloseActivityAction(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }
}
