/*
 * Supplies a DialogPresenter with the parameter Bundle for a share dialog, built from an AppCall's
 * ID, a ShareContent and a boolean flag. The three values are fixed at construction. Each getter
 * builds a new Bundle from them on every call, in either the legacy or the current native layout.
 */
package app.query.args;

import android.os.Bundle;

import com.facebook.internal.AppCall;
import com.facebook.internal.DialogPresenter;
import com.facebook.share.internal.LegacyNativeDialogParameters;
import com.facebook.share.internal.NativeDialogParameters;
import com.facebook.share.model.ShareContent;

/**
 * Carries API request information along with a cache flag.
 * Provides both query bundle and parameters.
 */
public final class CachedFormArgs implements DialogPresenter.ParameterProvider {

    public final AppCall client;
    public final ShareContent<?, ?> request;
    public final boolean cacheEnabled;

    public CachedFormArgs(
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
        // Uses the same three inputs as getParameters; only the builder class differs.
        return LegacyNativeDialogParameters.create(client.getCallId(), request, cacheEnabled);
    }

    @Override
    public Bundle getParameters() {
        return NativeDialogParameters.create(client.getCallId(), request, cacheEnabled);
    }
}
