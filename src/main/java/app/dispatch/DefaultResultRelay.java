package app.dispatch;

import android.content.Intent;

import common.CallbackRegistry;
import core.AudioFrameObserver;

/**
 * Activity-result callback that forwards to the login manager without a caller-supplied login
 * callback.
 */
public final class DefaultResultRelay implements CallbackRegistry.Callback {
    public final LoginManager owner;

    public DefaultResultRelay(LoginManager owner) {
        this.owner = owner;
    }

    @Override // common.CallbackRegistry.Callback
    public final boolean onActivityResult(int requestCode, Intent intent) {
        LoginManager manager = this.owner;
        AudioFrameObserver.checkParameter(manager, "this$0");
        // Kotlin default-arguments form: the mask 4 leaves the callback at its default
        LoginManager.handleActivityResult$default(manager, requestCode, intent, null, 4, null);
        return true;
    }
}
