/*
 * Hands a DialogPresenter the native-dialog parameter Bundle, in legacy or current form, derived
 * from one AppCall's ID, one ShareContent and one boolean. Nothing is cached here; both getters
 * rebuild the Bundle each time.
 */
package app.query.args;

import android.os.Bundle;

import com.facebook.internal.AppCall;
import com.facebook.internal.DialogPresenter;
import com.facebook.share.internal.LegacyNativeDialogParameters;
import com.facebook.share.internal.NativeDialogParameters;
import com.facebook.share.model.ShareContent;

/**
 * Parameter provider combining an API client, request wrapper, and cache flag.
 */
public final class CachedQueryArgs implements DialogPresenter.ParameterProvider {

    public final AppCall client;
    public final ShareContent<?, ?> request;
    public final boolean cacheEnabled;

    public CachedQueryArgs(
            AppCall client,
            ShareContent<?, ?> request,
            boolean cacheEnabled
    ) {
        this.client = client;
        this.request = request;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public Bundle getLegacyParameters() {
        // getCallId is read on every call, so client must be non-null when the presenter asks for
        // parameters.
        return LegacyNativeDialogParameters.create(client.getCallId(), request, cacheEnabled);
    }

    @Override
    public Bundle getParameters() {
        return NativeDialogParameters.create(client.getCallId(), request, cacheEnabled);
    }
}
