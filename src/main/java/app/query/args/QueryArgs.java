/*
 * A parameter provider like the Cached*Args classes, except that it passes false as the third
 * argument to both Bundle builders.
 */
package app.query.args;

import android.os.Bundle;

import com.facebook.internal.AppCall;
import com.facebook.internal.DialogPresenter;
import com.facebook.share.internal.LegacyNativeDialogParameters;
import com.facebook.share.internal.NativeDialogParameters;
import com.facebook.share.model.ShareContent;

public class QueryArgs implements DialogPresenter.ParameterProvider {

    public final AppCall client;
    public final ShareContent request;

    /**
     * Only client and request are stored; source and cacheEnabled are accepted but not kept.
     */
    public QueryArgs(Object source, AppCall client, ShareContent request, boolean cacheEnabled) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Bundle getLegacyParameters() {
        return LegacyNativeDialogParameters.create(client.getCallId(), request, false);
    }

    @Override
    public Bundle getParameters() {
        return NativeDialogParameters.create(client.getCallId(), request, false);
    }
}
