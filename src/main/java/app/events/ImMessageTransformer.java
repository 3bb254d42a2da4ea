/*
 * Holds one session ID string for two callbacks. As a value transformer it converts each IMMessage
 * with SessionMessageHelper.convertMessage under that ID. As a feature callback, on true it builds
 * ErrorReportData from the same string and saves it when valid.
 */
package app.events;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.SessionMessageHelper;
import com.netease.nimlib.util.ValueUtils;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

public final class ImMessageTransformer implements FeatureManager.Callback, ValueUtils.ValueTransformer {
    public final String sessionId;

    @Override
    public Object transform(Object obj) {
        return SessionMessageHelper.convertMessage(this.sessionId, (IMMessage) obj);
    }

    @Override
    public void onCompleted(boolean z) {
        if (z) {
            try {
                ErrorReportData reportEntry = new ErrorReportData(this.sessionId);
                if (reportEntry.isValid()) {
                    reportEntry.save();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The int argument is not used.
     */
    public ImMessageTransformer(String str, int i) {
        this.sessionId = str;
    }
}
