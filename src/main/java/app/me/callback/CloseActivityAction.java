package app.me.callback;

import com.solnora.live.ui.me.EditActivity;

import app.action.ActionCallback;

/**
 * Closes the edit screen when run.
 */
public class CloseActivityAction implements ActionCallback {
    public final EditActivity activity;

    public CloseActivityAction(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void execute() {
        this.activity.finish();
    }
}
