/*
 * Confirm handler that opens the link carried by a notification message's mIMMessage, using the
 * main activity's context.
 */
package app.main.handlers;

import com.solnora.live.MainActivity;

import base.BaseActivity2;
import app.model2.NotificationMessage;
import app.util.AppUtils;

public class MessageRunnable implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final MainActivity activity;
    public final NotificationMessage message;

    /**
     * message is read only when onConfirm runs, so it must be non-null by then.
     */
    public MessageRunnable(MainActivity activity, NotificationMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onConfirm() {
        int i = MainActivity.NONE_INDEX;
        BaseActivity2 mContext = activity.mContext;
        AppUtils.openMessageLink(mContext, message.mIMMessage);
    }
}
