package app.api;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;

import common.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.AccountBindings;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.BeLoveResult;
import app.model.BeWatchResult;
import app.model.CertStatusInfo;
import app.model.CoinProductList;
import app.model.CountryPhone;
import app.model.CustomerInfo2;
import app.model.CustomerProfile2;
import app.model.DynamicListPage;
import app.model.DynamicReviewPage;
import app.model.EmptyResponse;
import app.model.FriendListPage;
import app.model.GiftDynamic;
import app.model.RankList;
import app.model.GiftOrder;
import app.model.HttpRequest;
import app.model.ImageUploadInfo;
import app.model.IntimacyInfo;
import app.model.LikeList;
import app.model.OssCredential;
import app.model.PornCheckResult;
import app.model.RankList;
import app.model.RecentCustomerList;
import app.model.RegisterStatus;
import app.model.TapeChatInfo;
import app.model.TaskTypeItem;
import app.model.TextFilterResult;
import app.model.ThirdCustomerType;
import app.model.TranslatedText;
import app.model.VideoCallSession;

import app.net.BasePresenter;

import okhttp3.RequestBody;

import pb.g_2;

import app.util.AppGlobals;
import app.util.BlackListRemarkMapper;
import app.util.DynamicRemarkMapper;
import app.util.Encryptor;
import app.util.ListRemarkMapper;
import app.util.NicknameMapper;
import app.util.RemarkNameMapper;

/**
 * Thin client over ApiService: each method builds a parameter map, serialises it to JSON, wraps
 * and encrypts it into a request body, then hands it to the matching service call. Several results
 * are passed through a mapper before reaching the caller.
 */
public class ApiClient {
    public ApiService service;

    public ApiClient(ApiService service) {
        this.service = service;
    }

    // The three builders wrap the call, encrypt it and send it as a plain-text body.
    public final RequestBody buildRequestBody(String path, String jsonBody) {
        String encrypted = Encryptor.INSTANCE.encrypt(
                HttpRequest.getRequest(path, jsonBody).getBytes());
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"), encrypted);
    }

    /**
     * Same as buildRequestBody but wraps with HttpRequest.postForm, so the server sees the call in
     * form shape once decrypted.
     */
    public final RequestBody buildFormBody(String path, String jsonBody) {
        String encrypted = Encryptor.INSTANCE.encrypt(
                HttpRequest.postForm(path, jsonBody).getBytes());
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"), encrypted);
    }

    /**
     * Same as buildRequestBody but wraps with HttpRequest.postBody; the content-security,
     * dynamic-save, like and team message calls go through this one.
     */
    public final RequestBody buildPostBody(String path, String jsonBody) {
        String encrypted = Encryptor.INSTANCE.encrypt(
                HttpRequest.postBody(path, jsonBody).getBytes());
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"), encrypted);
    }

    public g_2<ApiResponse<FriendListPage>> getMyFollows(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("beginId", page);
        // The result goes through BLACK_LIST before reaching the caller, so subscribers see the
        // mapped page, not the raw response.
        return service.getMyFollows(buildRequestBody("customer/findMyFollows", AppGlobals.toJson2(params)))
                .map(BlackListRemarkMapper.BLACK_LIST);
    }

    public g_2<ApiResponse<BeLoveResult>> getBeLoveList(String targetId, int pageNum, int enterTheMouth) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        params.put("pageNum", pageNum);
        params.put("enterTheMouth", enterTheMouth);
        // Page size is fixed at 20 here; callers choose only the page number.
        params.put("pageSize", 20);
        return service.getBeLoveList(buildRequestBody("customer/getBeLoveList", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<ThirdCustomerType>> getThirdChannelInfo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        return service.getThirdChannelInfo(buildRequestBody("channel/thirdChannelInfo", AppGlobals.toJson2(params)));
    }

    public g_2<ApiResponse<AccountBindings>> getAccountBindingInfo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        return service.getAccountBindingInfo(buildRequestBody("customer/getAccountBindingInfo", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<BeWatchResult>> getBeWatchList(String targetId, int page, int enterTheMouth) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        params.put("page", page);
        params.put("enterTheMouth", enterTheMouth);
        // This endpoint names its paging keys "page" and "size", unlike "pageNum" and "pageSize"
        // in getBeLoveList; the key names must match what each endpoint reads.
        params.put("size", 20);
        return service.getBeWatchList(buildRequestBody("customer/getBeWatchList", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<RegisterStatus>> sendSmsCode(int phoneCode, String mobile, String type, boolean reSend) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("phoneCode", phoneCode);
        params.put("type", type);
        params.put("reSend", reSend);

        // mobile and phoneCode are sent as separate fields, so the mobile string is expected
        // without the country prefix.
        RequestBody requestBody = buildRequestBody("system/sendSmsCode/oversea", AppGlobals.getGson().toJson(params));
        return service.sendCode(requestBody);
    }

    public g_2<ApiResponse<RegisterStatus>> sendOverseaEmailCode(String email, String type, boolean reSend) {
        // ParamsMap.of yields the map that reSend is then added to, so it must return a mutable
        // map.
        Map<String, Object> params = ParamsMap.of("email", email, "type", type);
        params.put("reSend", reSend);

        RequestBody requestBody = buildRequestBody("system/sendEmailCode/oversea", AppGlobals.getGson().toJson(params));
        return service.sendCode(requestBody);
    }

    public g_2<ApiResponse<OssCredential>> getOssStsToken(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizPrefix", type);
        return service.getOssToken(buildRequestBody("upload/v3/app/sts/oss", AppGlobals.getGson().toJson(params)));
    }

    /**
     * type picks the moderation endpoint: 0 certification photo, 1 head image, 2 dynamic, 3 album,
     * 6 video. Any other value, including 4 and 5, falls back to the im endpoint.
     */
    public g_2<ApiResponse<PornCheckResult>> checkImageContent(ImageUploadInfo imageUploadInfo, int type) {
        String url;
        if (type == 0) {
            url = "contentSecurity/image/certificationPhoto";
        } else if (type == 1) {
            url = "contentSecurity/image/headImg";
        } else if (type == 2) {
            url = "contentSecurity/image/dynamic";
        } else if (type == 3) {
            url = "contentSecurity/image/album";
        } else if (type == 6) {
            url = "contentSecurity/image/video";
        } else {
            url = "contentSecurity/image/im";
        }
        return service.checkImage(buildPostBody(url, AppGlobals.toJson2(imageUploadInfo)));
    }

    public g_2<ApiResponse<CountryPhone>> getPhoneCode() {
        return service.getPhoneCodes(buildRequestBody("app/getPhoneCode", ""));
    }

    public g_2<ApiResponse<AppConfig>> initApp() {
        return service.initApp(buildRequestBody("app/v2/init", ""));
    }

    public g_2<ApiResponse<TapeChatInfo>> sendMessage(String sendTo, String message, int roleType) {
        Map<String, Object> params = new HashMap<>();
        g_2<ApiResponse<TapeChatInfo>> sendTapeChat;
        // roleType 0 sends a one-to-one message to a customer id via a request body; any other
        // value treats sendTo as a team id, posts to team/sendIm and passes roleType on as the
        // member role.
        if (roleType == 0) {
            params.put("receiveCustomerId", sendTo);
            params.put("msgBody", message);
            sendTapeChat = service.sendMessage(buildRequestBody("video/v2/sendTapechat", AppGlobals.getGson().toJson(params)));
        } else {
            params.put("tid", sendTo);
            params.put("msgBody", message);
            params.put("teamMemberRoleType", roleType);
            sendTapeChat = service.sendMessage(buildPostBody("team/sendIm", AppGlobals.getGson().toJson(params)));
        }
        return sendTapeChat;
    }

    public g_2<ApiResponse<Object>> saveGift(GiftDynamic giftDynamic) {
        RequestBody requestBody = buildPostBody("dynamic/v2/gift/save", AppGlobals.toJson2(giftDynamic));
        return service.postAction(requestBody);
    }

    public g_2<ApiResponse<GiftOrder>> sendGift(String targetId, String giftId) {
        Map<String, Object> params = ParamsMap.of("gainCustomerId", targetId, "giftId", giftId);

        RequestBody requestBody = buildRequestBody("video/v2/sendGift", AppGlobals.getGson().toJson(params));
        return service.sendGift(requestBody);
    }

    public g_2<ApiResponse<Object>> addFollow(String currentUserId, String targetId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetId, "customerId", currentUserId);
        // Plain follow and block style actions share ActionRequest.send, which receives this
        // client so it can build the body itself.
        return ActionRequest.send(params, this, "customer/addFollow", service);
    }

    public g_2<ApiResponse<Object>> callCustomer(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        return ActionRequest.send(params, this, "customer/call/normal", service);
    }

    public g_2<ApiResponse<Object>> addToBlackList(String currentUserId, String targetId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetId, "customerId", currentUserId);
        return ActionRequest.send(params, this, "customer/addBlackList", service);
    }

    public g_2<ApiResponse<RankList>> getDynamicGiftRanking(String dynamicId, int begin, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("pageNum", begin);
        params.put("pageSize", pageSize);
        return service.getGiftRanking(buildRequestBody("dynamic/detail/giftRanking", AppGlobals.getGson().toJson(params)))
                .map(BlackListRemarkMapper.PAGED_LIST);
    }

    public g_2<ApiResponse<TextFilterResult>> checkTextContent(String receiveCustomerId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveCustomerId", receiveCustomerId);
        params.put("content", content);
        return service.checkText(buildPostBody("contentSecurity/text/im", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<Object>> saveRemark(String customerId, String remarkName) {
        Map<String, Object> params = ParamsMap.of("markCustomerId", customerId, "remark", remarkName);
        return service.saveRemark(buildRequestBody("remark/save", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<RecentCustomerList>> getMyAccessList(int beginId, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("beginId", beginId);
        return service.getAccessList(buildRequestBody("app/getMyAccessList", AppGlobals.toJson2(params)))
                .map(RemarkNameMapper.REMARK_LIST);
    }

    public g_2<ApiResponse<RecentCustomerList>> getAccessToMyList(String customerId, int beginId, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("beginId", beginId);
        params.put("customerId", customerId);
        return service.getAccessList(buildRequestBody("app/v2/getAccessToMyList", AppGlobals.toJson2(params)))
                .map(RemarkNameMapper.REMARK_LIST);
    }

    public g_2<ApiResponse<DynamicListPage>> getVideoList(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is sent as "beginId", so the server reads it as a cursor, not a page index.
        params.put("beginId", pageNum);
        params.put("pageSize", pageSize);
        return service.getVideoList(buildRequestBody("dynamic/video/list", AppGlobals.toJson2(params)))
                .map(RemarkNameMapper.REMARK_DYNAMICS);
    }

    public g_2<ApiResponse<DynamicReviewPage>> getDynamicReviewList(String dynamicId, String beginId, int pageSize) {
        Map<String, Object> params = ParamsMap.of("dynamicId", dynamicId, "beginId", beginId);
        params.put("pageSize", pageSize);
        return service.getReviewList(buildRequestBody("dynamic/v2/review/list", AppGlobals.getGson().toJson(params)))
                .map(DynamicRemarkMapper.REVIEWS);
    }

    public g_2<ApiResponse<LikeList>> likeDynamic(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", id);
        return service.likeDynamic(buildPostBody("dynamic/like", AppGlobals.toJson2(params)))
                .map(DynamicRemarkMapper.LIKES);
    }

    public g_2<ApiResponse<Object>> cancelFollow(String followerId, String targetCustomerId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetCustomerId, "customerId", followerId);
        return ActionRequest.send(params, this, "customer/cancelFollow", service);
    }

    public g_2<ApiResponse<DynamicListPage>> getOwnDynamicList(String targetCustomerId, String customerId) {
        // The targetCustomerId argument goes into "beginId" and customerId into "customerId";
        // callers must pass the cursor value in the first parameter despite its name.
        Map<String, Object> params = ParamsMap.of("customerId", customerId, "beginId", targetCustomerId);

        return service.getOwnDynamicList(buildRequestBody("dynamic/v2/list/own", AppGlobals.getGson().toJson(params)))
                .map(ListRemarkMapper.DYNAMICS);
    }

    public g_2<ApiResponse<DynamicListPage>> getTopicDynamicList(String targetCustomerId, int topicId) {
        Map<String, Object> params = new HashMap<>();
        // As in getOwnDynamicList, the first argument is sent as the "beginId" cursor.
        params.put("beginId", targetCustomerId);
        params.put("topicId", topicId);
        return service.getTopicList(buildRequestBody("dynamic/topic/dynamic/list", AppGlobals.getGson().toJson(params)))
                .map(RemarkNameMapper.REMARK_DYNAMICS);
    }

    public g_2<ApiResponse<TranslatedText>> translateVideo(String text, String locale) {
        Map<String, Object> params = ParamsMap.of("content", text, "targetLanguage", locale);
        return service.translate(buildRequestBody("video/translation", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<VideoCallSession>> getChannelKey(String askerId, String targetCustomerId, int type, long callId) {
        Map<String, Object> params = ParamsMap.of("askCustomerId", askerId, "answerCustomerId", targetCustomerId);
        params.put("videoType", type);
        // callId is sent as "videoSourceNo"; it is a long so ids beyond the int range are kept.
        params.put("videoSourceNo", callId);

        return service.getChannelKey(buildRequestBody("video/v3/getChannelKey", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<IntimacyInfo>> getIntimacy(String targetCustomerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetCustomerId);

        return service.getIntimacy(buildRequestBody("customer/intimacy", AppGlobals.toJson2(params)));
    }

    public g_2<ApiResponse<CustomerProfile2>> getCustomerCenter() {
        return service.getCustomerCenter(buildRequestBody("customer/v2/customer/center", ""));
    }

    public g_2<ApiResponse<Object>> removeFromBlackList(String followerId, String targetCustomerId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetCustomerId, "customerId", followerId);
        return ActionRequest.send(params, this, "customer/cancelBlackList", service);
    }

    public g_2<ApiResponse<Object>> setCustomerSetting(String customerId, String stealth, String androidOnline) {
        // stealth is sent as "onoff" and androidOnline as "type"; the setting to change is picked
        // by type.
        Map<String, Object> params = ParamsMap.of("customerId", customerId, "onoff", stealth);
        params.put("type", androidOnline);
        return ActionRequest.send(params, this, "customer/v2/customerSetting", service);
    }

    public g_2<ApiResponse<Object>> inviteToVideo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        return ActionRequest.send(params, this, "video/invite/doInvite", service);
    }

    public g_2<ApiResponse<CustomerInfo2>> getChannelCustomerView(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        return service.getCustomerView(buildRequestBody("channel/customerView", AppGlobals.toJson2(params)))
                .map(new NicknameMapper(targetId));
    }

    public g_2<ApiResponse<CustomerInfo2>> getCustomerInfo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        return service.getCustomerView(buildRequestBody("customer/v4/customer/customerInfo", AppGlobals.toJson2(params)))
                .map(new NicknameMapper(targetId));
    }

    public g_2<ApiResponse<Object>> notifyTask(int taskType) {
        TaskTypeItem taskTypeItem = new TaskTypeItem(taskType);
        return service.notifyTask(buildPostBody("customer/task/notify", AppGlobals.toJson2(taskTypeItem)));
    }

    public g_2<ApiResponse<Object>> deleteDynamic(String dynamicId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        // Deletion is the one call here that goes through buildFormBody.
        return service.postAction(buildFormBody("dynamic/delete", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<Object>> bindMobile(String mobile, String countryCode, String code, String password) {
        Map<String, Object> params = ParamsMap.of("mobile", mobile, "mobileCode", countryCode);
        params.put("code", code);
        params.put("password", password);
        // Binding calls go through BindingRequest rather than ActionRequest, and their parameters
        // include the password.
        return BindingRequest.send(params, this, "customer/oversea/mobileBinding", service);
    }

    public g_2<ApiResponse<Object>> bindEmail(String email, String code, String password) {
        Map<String, Object> params = ParamsMap.of("email", email, "code", code);
        params.put("password", password);
        return BindingRequest.send(params, this, "customer/oversea/emailBinding", service);
    }

    public g_2<ApiResponse<CertStatusInfo>> getCertStatus(List<String> id) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerIds", id);
        return service.getCertStatus(buildPostBody("customer/batchGetCertStatus", AppGlobals.getGson().toJson(params)));
    }

    public g_2<ApiResponse<CoinProductList>> getCommodityList() {
        return service.getCommodityList(buildRequestBody("googlePlayPay/getCommodity", ""));
    }

    /**
     * Unlike the other methods this one subscribes at once and returns the subscriber. On success
     * the gift list is written to the local database; a null or empty list leaves the stored gifts
     * unchanged.
     */
    public BasePresenter<List<AppGiftBean>> fetchGifts() {
        return service.getGiftList(buildRequestBody("app/getGifts", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<List<AppGiftBean>>() {
                    @Override
                    public void onNext(Object result) {
                        @SuppressWarnings("unchecked")
                        List<AppGiftBean> gifts = (List<AppGiftBean>) result;
                        if (gifts != null && gifts.size() > 0) {
                            DaoManager.giftUpdate(gifts);
                        }
                    }
                });
    }

    /**
     * The endpoint path comes from the caller, so one method serves several ranking lists; the
     * result is mapped through RANK_LIST.
     */
    public g_2<ApiResponse<RankList>> queryByCategory(String url, String category, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("category", category);
        return service.queryCategory(buildRequestBody(url, AppGlobals.toJson2(params)))
                .map(ListRemarkMapper.RANK_LIST);
    }

    public g_2<ApiResponse<EmptyResponse>> checkCommodityReady(String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        return service.checkCommodityReady(buildRequestBody("googlePlayPay/commodity/ready", AppGlobals.toJson2(params)));
    }

}
