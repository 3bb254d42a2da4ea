/*
 * Central IM coordinator kept as a process-wide singleton. It logs AppGlobals.accessId into the
 * NetEase IM SDK, reacts to custom notifications and tip messages, and batches
 * certification-status fetches. loginIm fetches a server token when the stored login info belongs
 * to another account and then calls performLogin. On success, performLogin stores encrypted
 * credentials, loads teams and clears three fixed accounts from the blacklist once per account; on
 * failure it retries through loginIm. Shared mutable fields hold login throttling state, batch
 * state, and messages that setForeground posts as events when the app returns to the foreground.
 */
package app.chat.message;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.text.TextUtils;

import app.api.ApiClient;
import app.attachment.FileAttachment2;
import app.attachment.LocationAttachment;
import app.model.ApiResponse;
import app.model.CertStatusInfo;
import app.model.CustomerProfile2;
import app.model.LiveCallBean;
import app.model.TextToken;
import app.model2.EmptyMarkerC;
import app.model2.NotificationMessage;
import app.model2.SessionUuid;
import app.net.AppUtils;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.Encryptor;
import app.util.EventBus;
import app.util.Host;
import app.util.LogUploadCallback;

import com.solnora.live.App;
import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.InviteVideoActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ImManager {

    public List<String> idList;

    /**
     * setForeground posts this as a NotificationMessage on a background-to-foreground change, and
     * clears it whenever the app goes to the background.
     */
    public IMMessage pendingMessage;

    /**
     * Handled like pendingMessage, but posted with the NotificationMessage flag set to true.
     */
    public IMMessage pendingTipMessage;

    public IMMessage storedMessage;

    /**
     * Last value given to setForeground; comparing against it detects the background-to-foreground
     * change.
     */
    public boolean inForeground;

    /**
     * Epoch milliseconds of the last successful SDK login.
     */
    public long lastLoginTime;

    /**
     * Epoch milliseconds of the last token-based login attempt. loginIm and performLogin.onFailed
     * compare against it to keep retries for one account 3 seconds apart. Failure code 302 resets
     * it to 0 so that the next attempt is not held back.
     */
    public long lastLoginAttempt;

    /**
     * Account whose token was last fetched successfully. When AppGlobals.accessId differs from it,
     * loginIm skips the 3-second wait.
     */
    public String lastAccount;

    public Ringtone ringtone;

    public Observer<List<IMMessage>> messageObserver = new MessageEventObserver(this);

    /**
     * Dispatches on the notification content. An exact "1" zips the SDK logs and hands them to
     * LogUploadCallback. A brace-wrapped JSON whose callType is 1 opens InviteVideoActivity for
     * the notification's session, but only while AppGlobals.pendingToken is empty.
     */
    public Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            String content = notification.getContent();
            if ("1".equals(content)) {
                // zip the SDK logs
                Host host = new Host();
                NIMClient.getService(MiscService.class).zipLogs().setCallback(new LogUploadCallback(host));
            } else if (content.startsWith("{") && content.endsWith("}")
                    && AppGlobals.getGson().fromJson(content, LiveCallBean.class).callType == 1
                    && TextUtils.isEmpty(AppGlobals.pendingToken)) {
                CustomerProfile2 profile = AppGlobals.user;
                // A null profile is treated the same as videoOnOff being true, so the invite
                // screen still opens.
                if (profile == null || profile.videoOnOff) {
                    Context context = AppGlobals.getContext();
                    String sessionId = notification.getSessionId();
                    Intent intent = new Intent(context, InviteVideoActivity.class);
                    // Starting an activity from a non-activity context requires NEW_TASK.
                    // CLEAR_TOP closes activities above an existing instance instead of stacking
                    // another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("targetId", sessionId);
                    intent.putExtra("videoType", 5);
                    intent.putExtra("videoNew", true);
                    context.startActivity(intent);
                }
            }
        }
    };


    /**
     * Initialization-on-demand holder: the JVM creates instance once, on first access to
     * SingletonHolder, and makes that creation thread-safe.
     */
    public static class SingletonHolder {

        public static ImManager instance = new ImManager();
    }

    /**
     * Builds a one-line preview. Text messages start from their content and all other types start
     * empty. A known attachment type then replaces the text with a fixed string resource: an image
     * message yields R.string.rm, for example. An unknown attachment type keeps the starting
     * value.
     */
    public static String getMessageSummary(IMMessage msg) {

        String summary = msg.getMsgType() == MsgTypeEnum.text ? msg.getContent() : "";
        MsgAttachment attachment = msg.getAttachment();

        if (attachment != null) {
            if (attachment instanceof ImageAttachment) {
                summary = AppUtils.getString3(R.string.rm);
            } else if (attachment instanceof AudioAttachment) {
                summary = AppUtils.getString3(R.string.a14);
            } else if (attachment instanceof FileAttachment2) {
                summary = AppUtils.getString3(R.string.ro);
            } else if (attachment instanceof LocationAttachment) {
                summary = AppUtils.getString3(R.string.ri);
            } else if (attachment instanceof VideoAttachment) {
                summary = AppUtils.getString3(R.string.rp);
            }
        }

        return summary;
    }

    /**
     * Applies tip messages whose remote extension carries tips_msg_type. Type 1 deletes the local
     * message whose uuid is in tips_del_id. Type 2 deletes every message from the tips_del_user
     * account in the tip's team session, up to the tip's time. A SessionUuid event is posted for
     * each message before its local history entry is deleted, and the tip is marked
     * handle_tips_msg=true in its local extension and then saved.
     */
    public void handleTipMessage(final IMMessage remoteTip) {
        if (remoteTip.getMsgType() == MsgTypeEnum.tip) {
            Map<String, Object> remoteExt = remoteTip.getRemoteExtension();
            if (remoteExt != null) {
                Object tipUserObj = remoteExt.get("tips_msg_type");
                if (tipUserObj == null) {
                    return;
                }
                // The cast requires the extension to hold an Integer; any other numeric type
                // throws ClassCastException.
                int tipType = (int) tipUserObj;
                if (tipType == 1) {
                    String uuid = (String) remoteExt.get("tips_del_id");
                    if (!TextUtils.isEmpty(uuid)) {
                        List<String> uuidList = new ArrayList<>();
                        uuidList.add(uuid);
                        NIMClient.getService(MsgService.class)
                                .queryMessageListByUuid(uuidList)
                                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {

                                    @Override
                                    public void onResult(int i, List<IMMessage> messages, Throwable throwable) {
                                        // A null or empty result deletes nothing and leaves the
                                        // tip unmarked.
                                        if (messages != null && messages.size() > 0) {
                                            for (IMMessage item : messages) {
                                                EventBus.Holder.INSTANCE.subject.onNext(new SessionUuid(remoteTip.getSessionId(), item.getUuid()));
                                                NIMClient.getService(MsgService.class).deleteChattingHistory(item, false);

                                                // The existing local extension is extended rather
                                                // than replaced, so its other keys survive.
                                                Map<String, Object> localExt = remoteTip.getLocalExtension();
                                                if (localExt == null) {
                                                    localExt = new HashMap<>();
                                                }
                                                localExt.put("handle_tips_msg", true);
                                                remoteTip.setLocalExtension(localExt);
                                                NIMClient.getService(MsgService.class).updateIMMessage(remoteTip);
                                            }
                                        }
                                    }
                                });
                    }
                } else if (tipType == 2) {// user
                    // The search covers all message types in Team sessions only, ending at the
                    // tip's own time.
                    String reqId = (String) remoteExt.get("tips_del_user");
                    MsgSearchOption option = new MsgSearchOption();
                    List<String> fileds = new ArrayList<>();
                    fileds.add(reqId);
                    option.setFromIds(fileds);
                    option.setEndTime(remoteTip.getTime());
                    option.setAllMessageTypes(true);
                    NIMClient.getService(MsgService.class)
                            .searchMessage(SessionTypeEnum.Team, remoteTip.getSessionId(), option)
                            .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                @Override
                                public void onResult(int i, List<IMMessage> messages, Throwable throwable) {
                                    if (messages != null && messages.size() > 0) {

                                        Map<String, Object> localExt = remoteTip.getLocalExtension();
                                        if (localExt == null) {
                                            localExt = new HashMap<>();
                                        }
                                        localExt.put("handle_tips_msg", true);
                                        remoteTip.setLocalExtension(localExt);
                                        NIMClient.getService(MsgService.class).updateIMMessage(remoteTip);
                                        messages.size();
                                        for (IMMessage item : messages) {
                                            EventBus.Holder.INSTANCE.subject.onNext(new SessionUuid(remoteTip.getSessionId(), item.getUuid()));
                                            NIMClient.getService(MsgService.class).deleteChattingHistory(item, false);
                                        }
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Set by the first enqueueCustomerFetch call and cleared when its 3-second timer fires; while
     * it is set, new ids only join the pending list.
     */
    public boolean batchScheduled;

    public long lastBatchTime=0;

    /**
     * Ids collected for the next batched certification-status request.
     */
    public List<String> pendingUserIds = new ArrayList<>();

    /**
     * Debounces certification-status lookups. The first id starts a 3-second timer, and any id
     * that arrives before the timer fires joins the same request. For example, ids a at 0 s and b
     * at 1 s are sent together at 3 s, while an id at 3.5 s starts a new batch. Empty ids are
     * ignored, and duplicates are sent as given.
     */
    public void enqueueCustomerFetch(String id) {

        if (TextUtils.isEmpty(id)){
            return;
        }

        if (batchScheduled) {
            if (pendingUserIds == null) {
                pendingUserIds = new ArrayList<>();
            }
            pendingUserIds.add(id);
        } else {
            batchScheduled = true;
            if (pendingUserIds == null) {
                pendingUserIds = new ArrayList<>();
            }
            pendingUserIds.add(id);
            // The timer's value is consumed on the main thread, so the flag and the list are reset
            // there.
            io.reactivex.Flowable.just(1)
                    .delay(3, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) {

                            // The flag is cleared before sending, so ids enqueued from now on
                            // start a new timer.
                            batchScheduled = false;

                            App.getInstance().getApiClient()
                                    .getCertStatus(pendingUserIds)
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .subscribeWith(new AuthInfoSaveObserver());
                            // A new list is assigned instead of clearing, so the list object
                            // handed to getCertStatus is not changed afterwards.
                            pendingUserIds = new ArrayList<>();
                        }
                    });
        }
    }

    /**
     * Fetches certification status for the given customers at most once per 10 minutes per accid,
     * using the preference key team_auth_time plus accid. The timestamp is written before the
     * empty check, so even an empty call opens the window. For example, a call at time t returns
     * early for every call until t + 600000 ms.
     */
    public void refreshAuthInfo(String accid, List<String> customerIds) {

        long lastUpdateTime = AppPreferences.getInstance().getLong("team_auth_time"+accid, 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpdateTime < 10 *60 *1000L){
            return;
        }

        AppPreferences.getInstance().putLong("team_auth_time" + accid, System.currentTimeMillis());

        if (customerIds.size() ==0){
            return;
        }

        // The response handling matches AuthInfoSaveObserver: the current status is appended, the
        // list is saved and an EmptyMarkerC is posted.
        App.getInstance().getApiClient()
                .getCertStatus(customerIds)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<CertStatusInfo>>() {

                            @Override
                            public void onNext(ApiResponse<CertStatusInfo> response) {
                                if (response.getData() != null) {

                                    CertStatusInfo certStatusInfo = response.getData();
                                    if (certStatusInfo.customerCertStatusVoList != null) {

                                        if (certStatusInfo.currentCustomerCertStatus != null) {
                                            certStatusInfo.customerCertStatusVoList.add(certStatusInfo.currentCustomerCertStatus);
                                            DaoManager.getInstance().saveAuthInfo(certStatusInfo.customerCertStatusVoList);
                                            EventBus.Holder.INSTANCE.subject.onNext(new EmptyMarkerC());
                                        }
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Does nothing when accessId is empty. If the stored login info already belongs to accessId,
     * it logs in directly. Otherwise it asks netEase/getToken for a token and logs in with that
     * token.
     */
    public void loginIm() {

        if (TextUtils.isEmpty(AppGlobals.accessId)){
            return;
        }

        LoginInfo info = AppGlobals.getLoginInfo();

        if (AppGlobals.accessId.equals(info.getAccount())) {
            performLogin(info);
        } else {
            // A switch to a different account than the last successful fetch proceeds at once but
            // still records the time. For the same account, or when there is no previous account,
            // an attempt within 3 seconds of the last one returns: attempts at 0 ms and 2000 ms
            // mean the second stops here.
            if (!TextUtils.isEmpty(lastAccount) && !AppGlobals.accessId.equals(lastAccount)) {
                lastLoginAttempt = new Date().getTime();
            } else {
                long currentTime = new Date().getTime();
                if(currentTime - lastLoginAttempt < 3000) {
                    // a login attempt was made less than 3 seconds ago
                    return;
                }
                lastLoginAttempt = new Date().getTime();
            }

            ApiClient client = App.getInstance().getApiClient();

            client.service.getTextToken(client.buildRequestBody("netEase/getToken", ""))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(
                            new BasePresenter<ApiResponse<TextToken>>() {
                                @Override
                                public void onNext(ApiResponse<TextToken> response) {

                                    // Only code 0 with data proceeds; lastAccount is recorded here
                                    // so that the switch test in loginIm can compare against it.
                                    if (response.getCode() == 0 && response.getData() != null) {
                                        lastAccount = AppGlobals.accessId;
                                        String token = response.getData().token;
                                        LoginInfo info = new LoginInfo(AppGlobals.accessId, token);
                                        performLogin(info);
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Null info does nothing. Results arrive on SDK callbacks, and exceptions are ignored.
     */
    public final void performLogin(final LoginInfo info) {

        if (info != null) {
            NIMClient.getService(AuthService.class).login(info)
                    .setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            lastLoginTime = System.currentTimeMillis();
                            // Stores accessId, then %#, then the token, encrypted by Encryptor and
                            // turned back into a String with the platform default charset.
                            AppPreferences.getInstance().putString("app_im", new String(Encryptor.instance.encrypt((AppGlobals.accessId + "%#" + info.getToken()).getBytes())));

                            // In debug mode, SDK notifications are turned off, and the local
                            // message database is cleared on the main thread 2 seconds later.
                            if (AppGlobals.debugMode){
                                NIMClient.toggleNotification(false);
                                io.reactivex.Observable.timer(2L, TimeUnit.SECONDS)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new ClearDatabaseCallback());
                            }

                            // Runs after every successful login, so the team cache is refreshed
                            // and the revoke observer is registered each time.
                            TeamManager.loadTeamsAndObserveRevokes();

                            // The flag is stored before the removals run, so the three accounts
                            // are checked only once per accessId while the flag stays in
                            // preferences, even if a removal fails.
                            if (!AppPreferences.getInstance().getBoolean("checkimblack" + AppGlobals.accessId, false)) {
                                AppPreferences.getInstance().putBoolean("checkimblack" + AppGlobals.accessId, true);

                                if (NIMClient.getService(FriendService.class).isInBlackList("10001")) {
                                    NIMClient.getService(FriendService.class).removeFromBlackList("10001").setCallback(new BlacklistRemove10001Callback());
                                }
                                if (NIMClient.getService(FriendService.class).isInBlackList("10000")) {
                                    NIMClient.getService(FriendService.class).removeFromBlackList("10000").setCallback(new BlacklistRemove10000Callback());
                                }
                                if (NIMClient.getService(FriendService.class).isInBlackList("10002")) {
                                    NIMClient.getService(FriendService.class).removeFromBlackList("10002").setCallback(new BlacklistRemove10002Callback());
                                }
                            }
                        }

                        @Override
                        public void onFailed(int i) {

                            // Code 302 clears the stored credentials and retries at once;
                            // resetting lastLoginAttempt to 0 keeps loginIm's 3-second check from
                            // stopping that retry. Other codes clear and retry only when more than
                            // 3000 ms have passed since the last attempt.
                            if (i == 302) {
                                lastLoginAttempt = 0;
                                AppPreferences.getInstance().putString("app_im", "");
                                loginIm();
                            } else {
                                long currentTime = new Date().getTime();
                                if (currentTime - lastLoginAttempt > 3000) {
                                    AppPreferences.getInstance().putString("app_im", "");
                                    loginIm();
                                }
                            }
                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Held messages are posted only on a false-to-true change, so repeated true calls post
     * nothing. Going to the background drops both held messages.
     */
    public void setForeground(boolean inForeground) {
        if (inForeground){
            if (!this.inForeground){
                if (pendingMessage != null){
                    EventBus.Holder.INSTANCE.subject.onNext(new NotificationMessage(pendingMessage));
                }
                if (pendingTipMessage !=null){
                    EventBus.Holder.INSTANCE.subject.onNext(new NotificationMessage(pendingTipMessage, true));
                }
            }
        }else {
            pendingMessage =null;
            pendingTipMessage =null;
        }
        this.inForeground = inForeground;
    }
}
