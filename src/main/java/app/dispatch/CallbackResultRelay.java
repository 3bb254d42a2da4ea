/*
 * Adapts a LoginManager and a FacebookCallback to the CallbackManagerImpl.Callback interface, so
 * that an activity result delivered through it reaches the manager's three-argument
 * onActivityResult along with the stored callback.
 */
package app.dispatch;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackResultRelay implements CallbackManagerImpl.Callback {
    public final LoginManager owner;
    public final FacebookCallback callback;

    public CallbackResultRelay(LoginManager owner, FacebookCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // common.CallbackRegistry.Callback
    public final boolean onActivityResult(int requestCode, Intent intent) {
        LoginManager manager = this.owner;
        FacebookCallback callback = this.callback;
        // Throws before forwarding if owner is null; callback is not checked here and is passed on
        // as it is.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.onActivityResult(requestCode, intent, callback);
        return true;
    }
}
