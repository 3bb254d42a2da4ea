/*
 * Decides how a link from the notice screen opens after the app config arrives. The config's
 * oversea URL is stored as the activity's pending link. The clicked URL goes through
 * activity.openLink when it equals that value, and to the browser otherwise.
 */
package app.chat.listener;

import android.content.Context;

import com.solnora.live.ui.msg.NoticeActivity;

import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;
import app.util.AppUtils;

public class OverseaUrlCallback extends BasePresenter<ApiResponse<AppConfig>> {

    public final NoticeActivity activity;
    public final String url;

    public OverseaUrlCallback(NoticeActivity activity, Context context, String url) {
        super(context);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onNext(ApiResponse<AppConfig> response) {
        AppConfig cfg = response.getData();
        activity.pendingLink = cfg.appInitHttpItemVO.overseaUrl;
        // equals is called on the clicked URL, so a null oversea URL falls to the browser branch.
        if (url.equals(activity.pendingLink)) {
            activity.openLink(url);
        } else {
            AppUtils.openUrlInBrowser(activity.context, url);
        }
    }
}
