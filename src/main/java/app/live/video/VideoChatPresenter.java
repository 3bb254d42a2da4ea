/*
 * Drives one video call session between the local user (AppGlobals.accessId) and another customer.
 * It keeps the session identifiers and call parameters, calls the video session endpoints, and
 * sends custom IM messages to the other side. startSession must run first, because the cancel,
 * end, update and translate requests read the identifiers it stores. Config and fee replies
 * refresh fields such as heartbeatInterval, maxSeconds and translateEnabled. Captured frames are
 * saved, uploaded, and then either posted as a report or sent for an image-content check. release
 * detaches the view, subscriptions and observers.
 */
package app.live.video;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import app.api.ApiClient;
import app.api.JsonRequests;
import app.attachment.CustomAttachment;
import app.attachment.NoticeAttachment;
import app.chat.message.MessageEventObserver;
import app.chat.message.ParamMapBuilder;
import app.chat.message.UserInfoCache;
import app.event.UpdateSessionEvent;
import app.model.AccusationReport;
import app.model.ApiResponse;
import app.model.ChatMessage;
import app.model.CustomerInfo2;
import app.model.ImageUploadInfo;
import app.model.ThirdCustomerType;
import app.model.VideoCallFeeInfo;
import app.model.VideoConfig;
import app.model.OssUploadBean;
import app.net.ApiException;
import app.net.BasePresenter;
import app.oss.OssUploadBuilder;
import app.presenter.RxPresenter;
import app.ui.auth.MapBuilder;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;

import com.alibaba.fastjson.JSONObject;
import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.UserTypeBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.VideoFrameHelp;
import com.solnora.live.ui.video.VideoFrameListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoChatPresenter extends RxPresenter<VideoChatView> implements VideoFrameListener {

    /**
     * Set by startSession. The cancel, end and update requests send both values; the config and
     * translate requests send sessionNo only.
     */
    public String sessionNo, sessionToken;
    public boolean isAnswer;
    /**
     * The other party: the IM message target and the id used for profile, type and report lookups.
     */
    public String customerId;
    /**
     * askCustomerId and answerCustomerId go into every cancel, end and update request body;
     * sessionTag is copied into each call message attachment.
     */
    public String askCustomerId, answerCustomerId, sessionTag;
    /**
     * Resolved in startSession and saved locally for each customer; the profile endpoint and the
     * message environment branch on it.
     */
    public String customerType;

    public final ApiClient api;

    /**
     * When true, an order-0 call message carries a matchCard flag in its extension JSON.
     */
    public boolean sendMatchCard;
    public io.reactivex.disposables.Disposable disposable;
    /**
     * The video config reply is passed to the view only when this is above zero.
     */
    public long startTime;
    public String channelName;
    /**
     * Replaces sessionToken in the call message attachment when the order is 5.
     */
    public String callerTag = "";

    /**************************** 呼叫参数 ****************************/
    public int updateFailCount = 0;
    /**
     * Replaced by the config reply; a configured value below 5 is raised to 5, so 3 becomes 5,
     * while 30 stays 30.
     */
    public long heartbeatInterval = 20;
    /**
     * Replaced by maxSeconds from each successful update reply; until then it stays 60.
     */
    public long maxSeconds = 60;
    /**
     * Passed to the view cast to int, which drops the fraction, so 12.7 becomes 12.
     */
    public double answerBalance;
    public double askBalance;
    public int popUpTime; 
    public String popUpImageUrl; 
    /**
     * Config pop-up time scaled by 1000, so 3 becomes 3000; uploadInterval is scaled the same way.
     */
    public int popUpTimeMs;
    /**
     * Answer-side or ask-side list from the config, picked by startSession's isAskMode.
     */
    public List<Integer> checkTimes;
    public int uploadInterval, uploadCount;
    /**
     * translateEnabled comes from each successful update reply; matchCardEnabled and answerMode
     * decide videoChatType in sendCallMessage.
     */
    public boolean translateEnabled, matchCardEnabled,answerMode;
    public int answerVideoType;
    /**
     * True while a report capture is pending. It picks the file name prefix and the upload kind,
     * and is cleared just before the accusation request is posted.
     */
    public boolean isReporting;
    /**
     * Value from the report selection, sent as the third argument of the accusation report;
     * uploadReport's parameter of the same name is a separate file path.
     */
    public String reportPath = "";

    public boolean isLoading = false;
    public boolean sendingGift;
    public int translateCount;

    /**
     * Created lazily by getMessages. addMessage appends to the field directly, so getMessages must
     * have run before the first addMessage.
     */
    public List<ChatMessage> messages;

    /**************************************************************/

    public List<ChatMessage> getMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    /**
     * Appends the message and then tells the view the list changed; a view must be attached,
     * because release sets it to null.
     */
    public static void addMessage(VideoChatPresenter presenter, ChatMessage message) {
        presenter.messages.add(message);
        ((VideoChatView) presenter.view).onMessageListChanged();
    }

    /**
     * userInfo holds the other party's cached profile (customerId) and customerUserInfo the local
     * user's (AppGlobals.accessId).
     */
    public UserInfo userInfo, customerUserInfo;

    /**
     * Shows the cached profiles at once, then fetches the other party's details. The view gets
     * those details only when the reply code is 0 and the reply carries data.
     */
    public void loadUserInfo() {
        userInfo = UserInfoCache.getProvider().getUserInfo(customerId);
        customerUserInfo = UserInfoCache.getProvider().getUserInfo(AppGlobals.accessId);
        ((VideoChatView) view).showUserInfo(userInfo, customerUserInfo);

        // Customers of type "solnora" use the customer info request; all other types use the
        // channel view request.
        addDisposable(("solnora".equals(customerType) ? api.getCustomerInfo(customerId) : api.getChannelCustomerView(customerId))
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<CustomerInfo2>>() {
            @Override
            public void onNext(ApiResponse<CustomerInfo2> response) {
                CustomerInfo2 body = response.getData();
                if (response.getCode() == 0 && body != null) {
                    ((VideoChatView) VideoChatPresenter.this.view).showCustomerInfo(body);
                }
            }
        }));
    }

    // 挂断或取消时检查是否已调用
    public String hangUpCustomerId = "";
    /**
     * Stays -1 until setHangUp runs; endSession sends it as videoOverType.
     */
    public int videoOverType = -1;

    /**
     * Starts listening for incoming IM messages, and for UpdateSessionEvent on the main thread,
     * where each event triggers updateSession. release removes the message observer again.
     */
    public VideoChatPresenter(ApiClient api) {
        this.api = api;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(UpdateSessionEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<UpdateSessionEvent>() {
                    @Override
                    public void onNext(UpdateSessionEvent response) {
                        updateSession();
                    }
                }));
    }

    /**
     * Only the first call with a non-empty callerId counts, so the party that hung up first is the
     * one reported. An empty callerId leaves the field empty, and a later call can still set it.
     */
    public void setHangUp(String callerId, int overType) {
        if (TextUtils.isEmpty(hangUpCustomerId)) {
            hangUpCustomerId = callerId;
            videoOverType = overType;
        }
    }

    public boolean sessionEnded;

    /**
     * Stores the session arguments, resolves the customer type, loads profiles and requests the
     * video init config. When isAskMode is true, the answer-side config values are used; when
     * false, the ask-side ones.
     */
    public void startSession(boolean isAskMode, String askCustomerId, String answerCustomerId,
                             String customerId, String channelName, String sessionTag,
                             String sessionNo, String sessionToken, String customerType,
                             boolean isMatchMode, int randomPhotoGroupId, boolean haveMatchCard, boolean sendMatchCard) {
        this.isAnswer = isAskMode;
        this.askCustomerId = askCustomerId;
        this.answerCustomerId = answerCustomerId;
        this.customerId = customerId;
        this.channelName = channelName;
        this.sessionTag = sessionTag;
        this.sessionNo = sessionNo;
        this.sessionToken = sessionToken;
        this.customerType = customerType;
        matchCardEnabled = haveMatchCard;
        answerMode = isMatchMode;
        answerVideoType = randomPhotoGroupId;
        this.sendMatchCard = sendMatchCard;

        // The type is looked up first in the argument, then in the locally saved type for this
        // customer, then on the server.
        if (TextUtils.isEmpty(customerType)) {
            UserTypeBean userType = DaoManager.getInstance().getUserType(this.customerId);
            if (userType != null) {
                this.customerType = userType.thirdCustomerTypeText;
            }
        }

        // The server lookup runs only when neither the argument nor the local store gave a type.
        // If that request fails, onNext never runs and loadUserInfo is not called.
        if (TextUtils.isEmpty(this.customerType)) {
            addDisposable(api.getThirdChannelInfo(this.customerId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<ThirdCustomerType>() {

                        @Override
                        public void showError(ApiException e) {
                            super.showError(e);
                        }

                        @Override
                        public void onNext(ThirdCustomerType response) {
                            // A null reply or an empty type falls back to "solnora", and the result
                            // is cached for later sessions.
                            if (response == null || TextUtils.isEmpty(response.thirdCustomerTypeText) || "solnora".equals(response.thirdCustomerTypeText)) {
                                VideoChatPresenter.this.customerType = "solnora";
                                DaoManager.getInstance().saveUserType(new UserTypeBean(VideoChatPresenter.this.customerId, VideoChatPresenter.this.customerType, 0));
                            } else {
                                VideoChatPresenter.this.customerType = response.thirdCustomerTypeText;
                                DaoManager.getInstance().saveUserType(new UserTypeBean(VideoChatPresenter.this.customerId, VideoChatPresenter.this.customerType, 0));
                            }
                            // loadUserInfo runs only after the type is stored, because its
                            // endpoint choice reads customerType.
                            loadUserInfo();
                        }
                    }));
        } else {
            loadUserInfo();
        }

        // The config request runs alongside the type lookup, so the customerType passed to the
        // view is whatever has been resolved when the reply arrives.
        HashMap<String, Object> params = ParamMapBuilder.buildParams(api, "sessionNo", this.sessionNo);
        addDisposable(api.service.getVideoConfig(api.buildRequestBody("video/init", AppGlobals.getGson().toJson(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<VideoConfig>() {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                    }

                    @Override
                    public void onNext(VideoConfig videoConfig) {
                        if (videoConfig != null) {
                            if (isAskMode) {
                                popUpTimeMs = videoConfig.videoStartAnswerPopUpTime * 1000;
                                popUpImageUrl = videoConfig.videoStartAnswerPopUpImageUrl;
                            } else {
                                popUpTimeMs = videoConfig.videoStartAskPopUpTime * 1000;
                                popUpImageUrl = videoConfig.videoStartAskPopUpImageUrl;
                            }
                            heartbeatInterval = videoConfig.heartbeatVideo;
                            if (heartbeatInterval < 5) {
                                heartbeatInterval = 5;
                            }
                            checkTimes = isAskMode ? videoConfig.answerCheckTimes : videoConfig.askCheckTimes;
                            uploadInterval = (isAskMode ? videoConfig.uploadAnswerInterval : videoConfig.uploadAskInterval) * 1000;

                            if (startTime > 0) {
                                ((VideoChatView) VideoChatPresenter.this.view).showCallParams(checkTimes, uploadInterval, 0, 0,
                                        popUpImageUrl, popUpTimeMs, VideoChatPresenter.this.customerType, popUpTime, (int) answerBalance);
                            }
                        }
                    }
                }));
    }

    /**
     * 取消或拒绝
     */
    public void cancelSession(boolean reject) {
        // Sends cancelType "reject" when reject is true and "cancel" otherwise, together with both
        // party ids and the session keys; the reply is ignored.
        HashMap<String, Object> params = MapBuilder.buildMap(api, "askCustomerId", askCustomerId, "answerCustomerId", answerCustomerId);
        params.put("sessionNo", sessionNo);
        params.put("sessionToken", sessionToken);
        params.put("cancelType", reject ? "reject" : "cancel");
        addDisposable((io.reactivex.disposables.Disposable) JsonRequests.postJson(params, api, "video/v2/cancelSession", api.service)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                    @Override
                    public void onNext(ApiResponse<Object> response) {

                    }
                }));
    }

    /**
     * 挂断
     */
    public void endSession() {
        // Reports the hang-up party and over type recorded by setHangUp. If setHangUp never ran,
        // an empty id and -1 are sent. The fee reply is ignored.
        HashMap<String, Object> params = MapBuilder.buildMap(api, "askCustomerId", askCustomerId, "answerCustomerId", answerCustomerId);
        params.put("sessionNo", sessionNo);
        params.put("sessionToken", sessionToken);
        params.put("hangUpCustomerId", hangUpCustomerId);
        params.put("videoOverType", videoOverType);
        addDisposable(api.service.getVideoCallFee(api.buildRequestBody("video/overSession", AppGlobals.getGson().toJson(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<VideoCallFeeInfo>>() {
                    @Override
                    public void onNext(ApiResponse<VideoCallFeeInfo> response) {

                    }
                }));
    }

    /**
     * 更新状态
     */
    public void updateSession() {
        // On a zero code the reply refreshes maxSeconds, askBalance and translateEnabled; a
        // non-zero code only shows the server message as a toast.
        HashMap<String, Object> params = MapBuilder.buildMap(api, "askCustomerId", askCustomerId, "answerCustomerId", answerCustomerId);
        params.put("sessionNo", sessionNo);
        params.put("sessionToken", sessionToken);
        addDisposable(api.service.getVideoCallFee(api.buildRequestBody("video/updateSession", AppGlobals.getGson().toJson(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<VideoCallFeeInfo>>() {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        updateFailCount++;
                        if (updateFailCount > 2) {
                            ((VideoChatView) VideoChatPresenter.this.view).showToast("ERROR:" + e.code + e.getMessage());
                        } else {
                            // The retry rebuilds the request from the current session fields.
                            updateSession();
                        }
                    }

                    @Override
                    public void onNext(ApiResponse<VideoCallFeeInfo> response) {
                        if (response.getCode() != 0) {
                            ((VideoChatView) VideoChatPresenter.this.view).showToast(response.getMessage());
                        } else {
                            VideoCallFeeInfo data = response.getData();
                            maxSeconds = data.maxSeconds;
                            askBalance = data.askTotalBal;
                            translateEnabled = data.openTranslateStatus;
                        }
                    }
                }));
    }

    /**
     * 启动翻译
     */
    public void startVoiceTranslate() {
        // On a zero code the view is told that translation started, the peer is notified, and
        // updateSession then refreshes translateEnabled and the fee limits. A non-zero code
        // changes nothing.
        HashMap<String, Object> params = ParamMapBuilder.buildParams(api, "sessionNo", sessionNo);
        addDisposable(api.service.getVideoCallFee(api.buildPostBody("video/startVoiceTranslate", AppGlobals.getGson().toJson(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<VideoCallFeeInfo>>() {
                    @Override
                    public void onNext(ApiResponse<VideoCallFeeInfo> response) {
                        if (response.getCode() != 0) {
                            response.getCode();
                            response.getMessage();
                        } else {
                            VideoCallFeeInfo data = response.getData();
                            ((VideoChatView) VideoChatPresenter.this.view).onTranslateStarted();

                            // The peer gets a notice of type "4" whose extension map holds only
                            // sessionNo.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("sessionNo", sessionNo);
                            sendRemoteExtension("4", "", map);

                            updateSession();
                        }
                    }
                }));
    }

    /**
     * videoChatType is 0 without match cards. With them it is answerVideoType in answer mode and 1
     * otherwise; for example, answerMode with answerVideoType 3 gives 3.
     */
    public void sendCallMessage(int order, int messageType) {
        int videoChatType = 0;
        if (matchCardEnabled) {
            videoChatType = answerMode ? answerVideoType : 1;
        }
        // Order 5 puts callerTag in the token slot; every other order sends sessionToken.
        CustomAttachment attachment = new CustomAttachment(channelName, customerId, sessionTag, order == 5 ? callerTag : sessionToken, sessionNo, order, messageType, videoChatType, 1);
        String msg = app.net.AppUtils.getString3(R.string.a0n);

        // Orders 0 and 1 replace the default message text; all other orders keep it.
        if (order == 0) {
            msg = app.net.AppUtils.getString3(R.string.a0o);
            // 是否发送匹配卡片
            if (sendMatchCard) {
                // extJson is created only when absent, so an existing extension object keeps its
                // other keys.
                if (attachment.extJson == null) {
                    attachment.extJson = new JSONObject();
                }
                attachment.extJson.put("matchCard", Boolean.TRUE);
            }
        } else if (1 == order) {
            msg = app.net.AppUtils.getString3(R.string.n1);
        }

        final IMMessage message = MessageBuilder.createCustomMessage(customerId, SessionTypeEnum.P2P, msg, attachment);
        CustomMessageConfig config = new CustomMessageConfig();
        // The message is kept out of history, unread counts, roaming and self-sync; push is
        // enabled only for orders 0, 1 and 2.
        config.enableHistory = false;
        config.enableUnreadCount = false;
        config.enableRoaming = false;
        config.enablePush = order == 0 || 1 == order || 2 == order;
        config.enableSelfSync = false;
        message.setConfig(config);
        // The same three orders carry a push payload: order 0 uses its own sound file, while
        // orders 1 and 2 share another.
        if (order == 0 || 1 == order || 2 == order) {
            HashMap<String, Object> pushContent = new HashMap<>();
            pushContent.put("sound", order == 0 ? "jietin.caf" : "message.wav"); // ios 自定义通知声音
            pushContent.put("mutable-content", 1);
            message.setPushPayload(pushContent);
        }
        message.setStatus(MsgStatusEnum.success);
        if (!TextUtils.isEmpty(customerType) && !"solnora".equals(customerType)) {
            // Customers of a non-"solnora" type get their own messaging environment.
            message.setEnv(customerType);
        }
        // After a successful send the local copy is deleted, so the message does not stay in local
        // chat history; failures and exceptions are dropped.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }

    /**
     * Registered in the constructor and unregistered in release; the observer is built with this
     * presenter.
     */
    public Observer<List<IMMessage>> messageObserver = new MessageEventObserver(this);

    /**
     * Sends a push-free notice of the given type and content, with the map as its remote
     * extension. It uses the same environment rule and delete-after-send step as sendCallMessage.
     */
    public void sendRemoteExtension(String fromType, String fromContent, Map<String, Object> messageExtension) {
        NoticeAttachment attachment = new NoticeAttachment(fromType, fromContent);
        final IMMessage message = MessageBuilder.createCustomMessage(
                customerId,
                SessionTypeEnum.P2P,
                app.net.AppUtils.getString3(R.string.a0n),
                attachment);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableUnreadCount = false;
        config.enableRoaming = false;
        config.enablePush = false; // 不需要推送
        config.enableSelfSync = false;
        message.setConfig(config);
        message.setRemoteExtension(messageExtension);

        if (!TextUtils.isEmpty(customerType) && !"solnora".equals(customerType)) {
            message.setEnv(customerType);
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Detaches the view, disposes every subscription added with addDisposable, and removes the
     * frame and message observers. After dispose, any disposable added to the disposed
     * CompositeDisposable is disposed at once.
     */
    @Override
    public void release() {
        view = null;
        io.reactivex.disposables.CompositeDisposable disposables = compositeDisposable;
        if(disposables != null) {
            disposables.dispose();
        }
        try {
            VideoFrameHelp.InstanceHolder.INSTANCE.unregisterVideoFrameObserver();
        } catch (LinkageError e) {
            // The frame plugin is a native library; where it cannot load, no observer was registered.
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    /**
     * Clears the screenshot request with screenShotRemote(false), builds a bitmap from the pixel
     * array and rotates it. The result is saved under a report or check prefix plus sessionNo,
     * then uploaded.
     */
    @Override
    public void onRemoteVideoFrameRgb(int[] pFrame, int width, int height, int orientation) {
        VideoFrameHelp.InstanceHolder.INSTANCE.screenShotRemote(false);
        // RGB_565 stores no alpha and uses 16 bits per pixel, half the memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(pFrame, width, height, Bitmap.Config.RGB_565);

        Matrix matrix = new Matrix();
        // postRotate takes degrees; with 90, a 640x480 frame becomes a 480x640 bitmap.
        matrix.postRotate(orientation);
        // 创建新的图片
        Bitmap rineBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix,
                true);
        if (rineBitmap != null) {
            String fullPath = AppUtils.saveBitmapAsJpeg(rineBitmap, AppGlobals.getContext().getCacheDir().getAbsolutePath(), (isReporting ? "live_report_screen_frame_":"live_check_screen_frame_")+sessionNo);
            uploadReport(fullPath);
        }
        if (!rineBitmap.isRecycled()) {
            rineBitmap.recycle();   // 回收图片所占的内存
            System.gc();  // 提醒系统及时回收
        }
    }

    @Override
    public void onLocalVideoFrameRgb(int[] pFrame, int width, int height, int orientation) {
    }

    /**
     * Uploads the file, then on the main thread either posts an accusation with the uploaded path
     * and MD5 when isReporting is set, or submits the image for a content check under sessionNo.
     * The upload kind is 7 when reporting and 6 otherwise.
     */
    public void uploadReport(String reportPath) {
        addDisposable(new OssUploadBuilder().upload(reportPath, isReporting ? 7 : 6, false)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.BiConsumer() {
                    @Override
                    public void accept(Object result, Object error) {
                        List<OssUploadBean> ossUploadBeans = (List<OssUploadBean>) result;
                        // the list is null when the upload failed
                        if (ossUploadBeans != null && ossUploadBeans.size() > 0) {
                            OssUploadBean uploadResult = ossUploadBeans.get(0);
                            String assetPath = uploadResult.ossAbsPath;
                            String md5 = uploadResult.fileMd5;
                            // An empty remote path skips both follow-up requests.
                            if (!TextUtils.isEmpty(assetPath)) {
                                if (isReporting) {
                                    // Clearing the flag before posting means the next capture is
                                    // treated as a check unless a new report selection sets it
                                    // again.
                                    isReporting = false;
                                    addDisposable(api.service.postNoResult(api.buildPostBody("customer/doAccusation", AppGlobals.toJson2(new AccusationReport(customerId, "match_report", VideoChatPresenter.this.reportPath, "0", new ImageUploadInfo.ImageRef(assetPath, md5)))))
                                            .compose(RxUtil.rxSchedulerHelper())
                                            .subscribeWith(new ShowTipCallback(VideoChatPresenter.this)));
                                } else {
                                    addDisposable(api.checkImageContent(new ImageUploadInfo(sessionNo, assetPath, md5), 6)
                                            .compose(RxUtil.rxSchedulerHelper())
                                            .subscribeWith(new PornCheckCallback(VideoChatPresenter.this)));
                                }
                            }
                        }
                    }
                }));
    }
}
