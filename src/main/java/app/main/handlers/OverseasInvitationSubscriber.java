/*
 * On the app config response, opens the overseas invitation page in WebviewActivity when the
 * config carries a non-empty URL for it.
 */
package app.main.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.solnora.live.MainActivity;
import com.solnora.live.ui.me.WebviewActivity;

import base.BaseActivity2;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;

public class OverseasInvitationSubscriber extends BasePresenter<ApiResponse<AppConfig>> {

    public final MainActivity activity;

    public OverseasInvitationSubscriber(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<AppConfig> response) {
        AppConfig config = response.getData();
        if (config == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one skips the page.
        // appInitHttpItemVO is read without a check, so it must be present whenever data is.
        if (TextUtils.isEmpty(config.appInitHttpItemVO.overseaInvitationListUrl)) {
            return;
        }
        // 打开邀请页面
        BaseActivity2 mContext = activity.mContext;
        WebviewActivity.startWithOptions(mContext, config.appInitHttpItemVO.overseaInvitationListUrl, false, true);
    }
}
