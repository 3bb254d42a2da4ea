/*
 * Behaves the same as CachedFormArgs and CachedQueryArgs in this package. It holds an AppCall, a
 * ShareContent and a flag, and hands DialogPresenter a Bundle built from the call's ID, that
 * content and that flag. Each getter call creates a new Bundle.
 */
package app.query.args;

import android.os.Bundle;

import com.facebook.internal.AppCall;
import com.facebook.internal.DialogPresenter;
import com.facebook.share.internal.LegacyNativeDialogParameters;
import com.facebook.share.internal.NativeDialogParameters;
import com.facebook.share.model.ShareContent;

/**
 * Provides the query bundle and parameters for a request.
 * Reuses ApiRequest, RequestModel, and cache flag to deliver consistent request arguments.
 */
public final class CachedParamsArgs implements DialogPresenter.ParameterProvider {

    public final AppCall client;
    public final ShareContent<?, ?> request;
    /**
     * Passed unchanged to both parameter builders as their third argument.
     */
    public final boolean cacheEnabled;

    public CachedParamsArgs(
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
        return LegacyNativeDialogParameters.create(client.getCallId(), request, cacheEnabled);
    }

    @Override
    public Bundle getParameters() {
        return NativeDialogParameters.create(client.getCallId(), request, cacheEnabled);
    }
}
