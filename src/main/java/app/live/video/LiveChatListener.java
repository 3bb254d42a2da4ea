/*
 * Listener for the live chat screen covering confirm dialogs, chat send, a Boolean result stream,
 * gift selection and beauty settings. The type passed to the constructor only changes what
 * onConfirm does. Gift selection and the false-result path both work through the activity's
 * VideoChatPresenter. That presenter holds the session ids and the sendingGift flag shared with
 * GiftSendSubscriber.
 */
package app.live.video;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.LiveChatActivity;
import com.solnora.live.util.dialog.ChatMsgDialog;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.solnora.live.widget.VideoSetView;

import io.agora.rtc.video.BeautyOptions;

import java.util.HashMap;

import app.api.ApiClient;
import app.api.JsonRequests;
import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.ui.auth.MapBuilder;
import app.util.AppGlobals;

public final class LiveChatListener implements OnConfirmListener, ChatMsgDialog.Builder.SendListener, io.reactivex.functions.Consumer,
        GiftStoreDialog.Builder.OnGiftSelectedListener, VideoSetView.ConfigListener {
    /**
     * Selects the onConfirm branch: 0 ends the call, and every other value closes the activity.
     */
    public final int type;
    public final LiveChatActivity activity;

    public LiveChatListener(LiveChatActivity activity, int i) {
        this.type = i;
        // Every value takes the default branch, so the activity is stored for any type.
        switch (i) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override // com.solnora.live.util.dialog.GiftStoreDialog.Builder.GiftSelectListener
    public void onGiftSelected(AppGiftBean appGiftBean) {
        LiveChatActivity liveChatActivity = this.activity;
        VideoChatPresenter videoChatPresenter = liveChatActivity.presenter;
        // While a gift request is in flight a new selection sends nothing, but the dialog still
        // closes. GiftSendSubscriber clears the flag when the request ends.
        if (!videoChatPresenter.sendingGift) {
            videoChatPresenter.sendingGift = true;
            // The request is tracked through the presenter's addDisposable, and its reply goes to
            // GiftSendSubscriber.
            videoChatPresenter.addDisposable(videoChatPresenter.api.sendGift(videoChatPresenter.customerId, appGiftBean.getGiftId()).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new GiftSendSubscriber(videoChatPresenter, appGiftBean)));
        }
        liveChatActivity.giftStoreDialog.dismiss();
    }

    @Override
    public void accept(Object obj) {
        LiveChatActivity liveChatActivity = this.activity;
        Boolean bool = (Boolean) obj;
        if (bool) {
            // enginePending is set before the resumed check, so while the activity is not resumed
            // the engine is not started here and only the flag remains.
            liveChatActivity.enginePending = true;
            if (!liveChatActivity.resumed) {
                return;
            }
            liveChatActivity.initRtcEngine();
        } else if (liveChatActivity.inCall) {
            AppUtils.showToastRes(R.string.vr);
            liveChatActivity.leaveCall(false);
            liveChatActivity.presenter.sendCallMessage(2, 0);
            VideoChatPresenter videoChatPresenter = liveChatActivity.presenter;
            ApiClient apiClient = videoChatPresenter.api;
            String str = videoChatPresenter.askCustomerId;
            String str2 = videoChatPresenter.answerCustomerId;
            String str3 = videoChatPresenter.sessionNo;
            String str4 = videoChatPresenter.sessionToken;
            HashMap buildMap = MapBuilder.buildMap(apiClient, "askCustomerId", str, "answerCustomerId", str2);
            buildMap.put("sessionNo", str3);
            buildMap.put("sessionToken", str4);
            buildMap.put("cancelType", "reject");
            buildMap.put("permission", "permissionFailed");
            videoChatPresenter.addDisposable((io.reactivex.disposables.Disposable) JsonRequests.postJson(buildMap, apiClient, "video/v2/cancelSession", apiClient.service).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new EmptySessionSubscriber(videoChatPresenter)));
            PopupDialogs.showConfirmWithCancel(liveChatActivity.context, liveChatActivity.getString(R.string.vr), liveChatActivity.getString(R.string.vj), new LiveChatPermissionAction(liveChatActivity));
        } else {
            // Outside a call, a false value takes the same path as true.
            liveChatActivity.enginePending = true;
            if (!liveChatActivity.resumed) {
                return;
            }
            liveChatActivity.initRtcEngine();
        }
    }

    @Override // app.listener.ActionCallback
    public void onConfirm() {
        switch (this.type) {
            case 0:
                LiveChatActivity liveChatActivity = this.activity;
                // Type 0 records the hang-up for the current accessId, ends the session, and then
                // leaves the call.
                liveChatActivity.presenter.setHangUp(AppGlobals.accessId, 1);
                liveChatActivity.presenter.endSession();
                liveChatActivity.leaveCall(true);
                return;
            case 5:
                LiveChatActivity liveChatActivity5 = this.activity;
                liveChatActivity5.finish();
                return;
            default:
                LiveChatActivity liveChatActivity6 = this.activity;
                liveChatActivity6.finish();
                return;
        }
    }

    @Override // com.solnora.live.widget.VideoSetView.ConfigListener
    public void onConfigChanged(boolean z, BeautyOptions beautyOptions) {
        // Passes the beauty toggle and options from the settings view straight to the RTC engine.
        this.activity.rtcEngine.setBeautyEffectOptions(z, beautyOptions);
    }
}
