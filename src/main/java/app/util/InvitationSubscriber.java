/*
 * Handles the app-config response: when it carries an overseas invitation list URL, it opens that
 * page in WebviewActivity on the stored activity, and otherwise does nothing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.solnora.live.ui.me.WebviewActivity;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;

public class InvitationSubscriber extends BasePresenter<ApiResponse<AppConfig>> {

    public final Activity activity;

    public InvitationSubscriber(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<AppConfig> appConfigApiResponse) {
        AppConfig config = appConfigApiResponse.getData();
        // Only the config is checked for null; appInitHttpItemVO is read directly, so it must be
        // present whenever data is.
        if (config != null && !TextUtils.isEmpty(config.appInitHttpItemVO.overseaInvitationListUrl)) {
            WebviewActivity.startWithOptions(activity, config.appInitHttpItemVO.overseaInvitationListUrl, false, true);
        }
    }
}
