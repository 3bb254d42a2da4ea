/*
 * Forwards an activity result delivered through CallbackManagerImpl to a LoginManager's
 * two-argument onActivityResult, which takes no caller-supplied FacebookCallback.
 */
package app.dispatch;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultResultRelay implements CallbackManagerImpl.Callback {
    public final LoginManager owner;

    public DefaultResultRelay(LoginManager owner) {
        this.owner = owner;
    }

    @Override // common.CallbackRegistry.Callback
    public final boolean onActivityResult(int requestCode, Intent intent) {
        LoginManager manager = this.owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // The two-argument form leaves the callback at its default
        manager.onActivityResult(requestCode, intent);
        // Reports the result as handled whatever the manager did with it; a null owner throws at
        // the check above instead.
        return true;
    }
}
