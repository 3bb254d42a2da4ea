/*
 * Confirm callback for the topic detail screen's dialog. It opens the recharge popup on the host
 * activity that the screen holds.
 */
package app.moment;

import android.app.Activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppUtils;

import com.solnora.live.R;
import com.solnora.live.ui.moment.TopicDetailActivity;

/**
 * 话题详情弹窗的确认回调，跳转充值
 */
public class TopicDetailCancelListener implements OnConfirmListener {

    public final TopicDetailActivity activity;

    public TopicDetailCancelListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Activity host = activity.activity;
        host.getString(R.string.a22);
        AppUtils.showRechargePopup(host);
    }
}
