package app.dispatch;

import android.content.Intent;

import callback.LoginCallback;
import common.CallbackRegistry;
import core.AudioFrameObserver;

/**
 * Activity-result callback that forwards results to the login manager together with the login
 * callback captured at construction.
 */
public final class CallbackResultRelay implements CallbackRegistry.Callback {
    public final LoginManager owner;
    public final LoginCallback callback;

    public CallbackResultRelay(LoginManager owner, LoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // common.CallbackRegistry.Callback
    public final boolean onActivityResult(int requestCode, Intent intent) {
        LoginManager manager = this.owner;
        LoginCallback callback = this.callback;
        AudioFrameObserver.checkParameter(manager, "this$0");
        // Returns true unconditionally, so the registry treats every result as consumed.
        manager.handleActivityResult(requestCode, intent, callback);
        return true;
    }
}
