/*
 * On receiving the app config, this callback opens cfg.whatAppJumpUrl in the browser from the
 * notice screen and records click_w_url_2 as true in preferences.
 */
package app.chat.listener;

import android.content.Context;

import com.solnora.live.ui.msg.NoticeActivity;

import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;
import app.util.AppPreferences;
import app.util.AppUtils;

public class JumpUrlCallback extends BasePresenter<ApiResponse<AppConfig>> {

    public final NoticeActivity activity;

    public JumpUrlCallback(NoticeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<AppConfig> response) {
        AppConfig cfg = response.getData();
        AppUtils.openUrlInBrowser(activity.context, cfg.whatAppJumpUrl);
        // The flag is stored only after the browser launch; no response code is checked, and null
        // data throws before this line.
        AppPreferences.getInstance().put("click_w_url_2", true);
    }
}
