/*
 * Listens for changes on the notice-setting switches. The type given to the constructor picks what
 * a change does. Type 0 sends the new state to the server and passes the reply to
 * NoticeSetObserver, which undoes the switch if the server rejects it. Any other type sets NIM
 * message notification for one fixed account, and NoticeSetRequestCallback ignores the result.
 */
package app.me.callback;

import app.api.ApiClient;
import app.util.AppGlobals;

import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.NoticeSetActivity;
import com.solnora.live.widget.SwitchItemView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.HashMap;
import java.util.Objects;

public final class NoticeSwitchListener implements SwitchItemView.OnCheckChangeListener {

    /**
     * Picks the branch in onSwitchChanged: 0 for the server setting, any other value for NIM
     * notification.
     */
    public final int type;
    public final NoticeSetActivity activity;

    @Override
    public final void onSwitchChanged(SwitchItemView switchItemView, boolean checked) {
        switch (this.type) {
            case 0: {
                NoticeSetActivity activity = this.activity;
                ApiClient apiClient = activity.api;
                Objects.requireNonNull(apiClient);
                HashMap hashMap = new HashMap<>();
                // The body is a JSON object with one key, for example {"switchStatus":"OPEN"} when
                // checked and "OFF" when not.
                hashMap.put("switchStatus", checked ? "OPEN" : "OFF");
                // The subscription is registered with the activity, which holds it for the
                // request's lifetime.
                activity.addSubscription(apiClient.service.postNoResult(apiClient.buildRequestBody("customer/settingHarass", AppGlobals.getGson().toJson(hashMap)))
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new NoticeSetObserver(activity, activity.mActivity)));
                return;
            }
            default: {
                NoticeSetActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // Passes the checked state straight through; the outcome is not checked, so the
                // switch is not reverted if this fails.
                NIMClient.getService(FriendService.class).setMessageNotify("10001", checked).setCallback(new NoticeSetRequestCallback(activity));
                return;
            }
        }
    }

    public NoticeSwitchListener(NoticeSetActivity noticeSetActivity, int i) {
        type = i;
        activity = noticeSetActivity;
    }
}
