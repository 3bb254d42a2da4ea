/*
 * Sends every server call the app makes through the injected ApiService. Each method collects its
 * arguments into a map or model object and serializes that to JSON with AppGlobals, using either
 * toJson2 or the shared Gson instance. It then hands the path and JSON to one of the three body
 * builders, or to FormRequests or JsonRequests, and calls the matching service method. Several
 * results pass through a remark, nickname or list mapper before reaching the caller. fetchGifts
 * works differently: it subscribes at once and stores any non-empty gift list through DaoManager.
 */
package app.api;

import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;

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
import app.model.RankingData;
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

import io.reactivex.Flowable;

import app.util.AppGlobals;
import app.util.BlackListRemarkMapper;
import app.util.DynamicRemarkMapper;
import app.util.Encryptor;
import app.util.ListRemarkMapper;
import app.util.NicknameMapper;
import app.util.RemarkNameMapper;

public class ApiClient {
    /**
     * Shared by every call below and by the FormRequests and JsonRequests helpers, which receive
     * it alongside this client; it is public and not final, so reassigning it redirects all later
     * calls.
     */
    public ApiService service;

    public ApiClient(ApiService service) {
        this.service = service;
    }

    // The three builders wrap the call, encrypt it and send it as a plain-text body.
    public final RequestBody buildRequestBody(String path, String jsonBody) {
        // String.getBytes() uses the platform default charset, so non-ASCII JSON is encoded
        // however that charset dictates before encryption.
        String encrypted = Encryptor.INSTANCE.encrypt(
                HttpRequest.getRequest(path, jsonBody).getBytes());
        // The encrypted text itself becomes the body, so the server sees only text/plain
        // regardless of which HttpRequest wrapper produced it.
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"), encrypted);
    }

    /**
     * Differs from buildRequestBody only in wrapping through HttpRequest.postForm; deleteDynamic
     * is the only caller in this class.
     */
    public final RequestBody buildFormBody(String path, String jsonBody) {
        String encrypted = Encryptor.INSTANCE.encrypt(
                HttpRequest.postForm(path, jsonBody).getBytes());
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"), encrypted);
    }

    /**
     * Wraps through HttpRequest.postBody; used for content checks, team messages, likes, gift
     * saving, task notices and batch status lookups.
     */
    public final RequestBody buildPostBody(String path, String jsonBody) {
        String encrypted = Encryptor.INSTANCE.encrypt(
                HttpRequest.postBody(path, jsonBody).getBytes());
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"), encrypted);
    }

    /**
     * The page argument is sent under the key beginId, and the reply is rewritten by
     * BlackListRemarkMapper.BLACK_LIST before the caller sees it.
     */
    public Flowable<ApiResponse<FriendListPage>> getMyFollows(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("beginId", page);
        return service.getFriendList(buildRequestBody("customer/findMyFollows", AppGlobals.toJson2(params)))
                .map(BlackListRemarkMapper.BLACK_LIST);
    }

    /**
     * Page size is fixed at 20 here; callers can only choose pageNum, for example pageNum 3 asks
     * for the third block of 20.
     */
    public Flowable<ApiResponse<BeLoveResult>> getBeLoveList(String targetId, int pageNum, int enterTheMouth) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        params.put("pageNum", pageNum);
        params.put("enterTheMouth", enterTheMouth);
        params.put("pageSize", 20);
        return service.getBeLoveResult(buildRequestBody("customer/getBeLoveList", AppGlobals.getGson().toJson(params)));
    }

    public Flowable<ApiResponse<ThirdCustomerType>> getThirdChannelInfo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        return service.getThirdCustomerType(buildRequestBody("channel/thirdChannelInfo", AppGlobals.toJson2(params)));
    }

    public Flowable<ApiResponse<AccountBindings>> getAccountBindingInfo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        return service.getAccountBindings(buildRequestBody("customer/getAccountBindingInfo", AppGlobals.getGson().toJson(params)));
    }

    /**
     * Same shape as getBeLoveList but the server expects the keys page and size instead of pageNum
     * and pageSize; size is again fixed at 20.
     */
    public Flowable<ApiResponse<BeWatchResult>> getBeWatchList(String targetId, int page, int enterTheMouth) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        params.put("page", page);
        params.put("enterTheMouth", enterTheMouth);
        params.put("size", 20);
        return service.getBeWatchResult(buildRequestBody("customer/getBeWatchList", AppGlobals.getGson().toJson(params)));
    }

    /**
     * reSend goes into the JSON as a boolean and phoneCode as a number, not as strings.
     */
    public Flowable<ApiResponse<RegisterStatus>> sendSmsCode(int phoneCode, String mobile, String type, boolean reSend) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("phoneCode", phoneCode);
        params.put("type", type);
        params.put("reSend", reSend);

        RequestBody requestBody = buildRequestBody("system/sendSmsCode/oversea", AppGlobals.getGson().toJson(params));
        return service.getRegisterStatus(requestBody);
    }

    public Flowable<ApiResponse<RegisterStatus>> sendOverseaEmailCode(String email, String type, boolean reSend) {
        // The map returned by ParamsMap.of is extended with put right after, so it must accept
        // further entries.
        Map<String, Object> params = ParamsMap.of("email", email, "type", type);
        params.put("reSend", reSend);

        RequestBody requestBody = buildRequestBody("system/sendEmailCode/oversea", AppGlobals.getGson().toJson(params));
        return service.getRegisterStatus(requestBody);
    }

    /**
     * The caller's type value is sent under the key bizPrefix.
     */
    public Flowable<ApiResponse<OssCredential>> getOssStsToken(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizPrefix", type);
        return service.getOssCredential(buildRequestBody("upload/v3/app/sts/oss", AppGlobals.getGson().toJson(params)));
    }

    public Flowable<ApiResponse<PornCheckResult>> checkImageContent(ImageUploadInfo imageUploadInfo, int type) {
        String url;
        // Chooses the check endpoint from type: 0 certificationPhoto, 1 headImg, 2 dynamic, 3
        // album, 6 video; any other value, for example 4, 5 or -1, falls through to
        // contentSecurity/image/im.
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
        // The whole ImageUploadInfo object is serialized as the body rather than a parameter map.
        return service.checkImage(buildPostBody(url, AppGlobals.toJson2(imageUploadInfo)));
    }

    public Flowable<ApiResponse<CountryPhone>> getPhoneCode() {
        // No parameters: an empty string is passed as the JSON part of the wrapped request.
        return service.getCountryPhone(buildRequestBody("app/getPhoneCode", ""));
    }

    public Flowable<ApiResponse<AppConfig>> initApp() {
        return service.getAppConfig(buildRequestBody("app/v2/init", ""));
    }

    public Flowable<ApiResponse<TapeChatInfo>> sendMessage(String sendTo, String message, int roleType) {
        Map<String, Object> params = new HashMap<>();
        Flowable<ApiResponse<TapeChatInfo>> sendTapeChat;
        // roleType 0 sends a one-to-one message to a customer id; any other value treats sendTo as
        // a team id and forwards roleType, for example roleType 2 posts to team/sendIm with
        // teamMemberRoleType 2.
        if (roleType == 0) {
            params.put("receiveCustomerId", sendTo);
            params.put("msgBody", message);
            sendTapeChat = service.getTapeChatInfo(buildRequestBody("video/v2/sendTapechat", AppGlobals.getGson().toJson(params)));
        } else {
            params.put("tid", sendTo);
            params.put("msgBody", message);
            params.put("teamMemberRoleType", roleType);
            // The team branch uses buildPostBody while the direct branch uses buildRequestBody.
            sendTapeChat = service.getTapeChatInfo(buildPostBody("team/sendIm", AppGlobals.getGson().toJson(params)));
        }
        return sendTapeChat;
    }

    public Flowable<ApiResponse<Object>> saveGift(GiftDynamic giftDynamic) {
        // The GiftDynamic object itself is serialized, and the reply carries no typed payload.
        RequestBody requestBody = buildPostBody("dynamic/v2/gift/save", AppGlobals.toJson2(giftDynamic));
        return service.postNoResult(requestBody);
    }

    public Flowable<ApiResponse<GiftOrder>> sendGift(String targetId, String giftId) {
        // targetId is sent as gainCustomerId, the receiving side of the gift.
        Map<String, Object> params = ParamsMap.of("gainCustomerId", targetId, "giftId", giftId);

        RequestBody requestBody = buildRequestBody("video/v2/sendGift", AppGlobals.getGson().toJson(params));
        return service.getGiftOrder(requestBody);
    }

    public Flowable<ApiResponse<Object>> addFollow(String currentUserId, String targetId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetId, "customerId", currentUserId);
        // The map, this client, the path and the service go to FormRequests.postForm; the follow,
        // block, unfollow, unblock, setting, call and invite methods all take this route.
        return FormRequests.postForm(params, this, "customer/addFollow", service);
    }

    public Flowable<ApiResponse<Object>> callCustomer(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        return FormRequests.postForm(params, this, "customer/call/normal", service);
    }

    public Flowable<ApiResponse<Object>> addToBlackList(String currentUserId, String targetId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetId, "customerId", currentUserId);
        return FormRequests.postForm(params, this, "customer/addBlackList", service);
    }

    /**
     * The begin argument is sent as pageNum, and the reply goes through
     * BlackListRemarkMapper.PAGED_LIST.
     */
    public Flowable<ApiResponse<RankList>> getDynamicGiftRanking(String dynamicId, int begin, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("pageNum", begin);
        params.put("pageSize", pageSize);
        return service.getRankList(buildRequestBody("dynamic/detail/giftRanking", AppGlobals.getGson().toJson(params)))
                .map(BlackListRemarkMapper.PAGED_LIST);
    }

    public Flowable<ApiResponse<TextFilterResult>> checkTextContent(String receiveCustomerId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveCustomerId", receiveCustomerId);
        params.put("content", content);
        return service.getTextFilter(buildPostBody("contentSecurity/text/im", AppGlobals.getGson().toJson(params)));
    }

    public Flowable<ApiResponse<Object>> saveRemark(String customerId, String remarkName) {
        // customerId is sent as markCustomerId, the customer the remark is attached to.
        Map<String, Object> params = ParamsMap.of("markCustomerId", customerId, "remark", remarkName);
        return service.postNoResult(buildRequestBody("remark/save", AppGlobals.getGson().toJson(params)));
    }

    /**
     * Lists the current user's own visits, so no customerId is sent; getAccessToMyList below adds
     * one.
     */
    public Flowable<ApiResponse<RecentCustomerList>> getMyAccessList(int beginId, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("beginId", beginId);
        return service.getRecentCustomers(buildRequestBody("app/getMyAccessList", AppGlobals.toJson2(params)))
                .map(RemarkNameMapper.REMARK_LIST);
    }

    public Flowable<ApiResponse<RecentCustomerList>> getAccessToMyList(String customerId, int beginId, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("beginId", beginId);
        params.put("customerId", customerId);
        return service.getRecentCustomers(buildRequestBody("app/v2/getAccessToMyList", AppGlobals.toJson2(params)))
                .map(RemarkNameMapper.REMARK_LIST);
    }

    /**
     * pageNum is sent under the key beginId.
     */
    public Flowable<ApiResponse<DynamicListPage>> getVideoList(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("beginId", pageNum);
        params.put("pageSize", pageSize);
        return service.getDynamicList(buildRequestBody("dynamic/video/list", AppGlobals.toJson2(params)))
                .map(RemarkNameMapper.REMARK_DYNAMICS);
    }

    public Flowable<ApiResponse<DynamicReviewPage>> getDynamicReviewList(String dynamicId, String beginId, int pageSize) {
        // Unlike the other list calls, beginId is a String here and is sent as a JSON string.
        Map<String, Object> params = ParamsMap.of("dynamicId", dynamicId, "beginId", beginId);
        params.put("pageSize", pageSize);
        return service.getDynamicReviewPage(buildRequestBody("dynamic/v2/review/list", AppGlobals.getGson().toJson(params)))
                .map(DynamicRemarkMapper.REVIEWS);
    }

    public Flowable<ApiResponse<LikeList>> likeDynamic(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", id);
        // The like is posted and the returned LikeList is rewritten by DynamicRemarkMapper.LIKES.
        return service.getLikeList(buildPostBody("dynamic/like", AppGlobals.toJson2(params)))
                .map(DynamicRemarkMapper.LIKES);
    }

    public Flowable<ApiResponse<Object>> cancelFollow(String followerId, String targetCustomerId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetCustomerId, "customerId", followerId);
        return FormRequests.postForm(params, this, "customer/cancelFollow", service);
    }

    public Flowable<ApiResponse<DynamicListPage>> getOwnDynamicList(String targetCustomerId, String customerId) {
        // The targetCustomerId argument is sent under the key beginId, and customerId under
        // customerId.
        Map<String, Object> params = ParamsMap.of("customerId", customerId, "beginId", targetCustomerId);

        return service.getDynamicList2(buildRequestBody("dynamic/v2/list/own", AppGlobals.getGson().toJson(params)))
                .map(ListRemarkMapper.DYNAMICS);
    }

    public Flowable<ApiResponse<DynamicListPage>> getTopicDynamicList(String targetCustomerId, int topicId) {
        Map<String, Object> params = new HashMap<>();
        // As in getOwnDynamicList, targetCustomerId is sent as beginId; topicId is sent as a
        // number.
        params.put("beginId", targetCustomerId);
        params.put("topicId", topicId);
        return service.getDynamicList3(buildRequestBody("dynamic/topic/dynamic/list", AppGlobals.getGson().toJson(params)))
                .map(RemarkNameMapper.REMARK_DYNAMICS);
    }

    public Flowable<ApiResponse<TranslatedText>> translateVideo(String text, String locale) {
        // locale is sent as targetLanguage.
        Map<String, Object> params = ParamsMap.of("content", text, "targetLanguage", locale);
        return service.translateText(buildRequestBody("video/translation", AppGlobals.getGson().toJson(params)));
    }

    public Flowable<ApiResponse<VideoCallSession>> getChannelKey(String askerId, String targetCustomerId, int type, long callId) {
        // Builds the call between asker and answerer; videoType and videoSourceNo are added after,
        // with callId kept as a long.
        Map<String, Object> params = ParamsMap.of("askCustomerId", askerId, "answerCustomerId", targetCustomerId);
        params.put("videoType", type);
        params.put("videoSourceNo", callId);

        return service.getVideoCallSession(buildRequestBody("video/v3/getChannelKey", AppGlobals.getGson().toJson(params)));
    }

    public Flowable<ApiResponse<IntimacyInfo>> getIntimacy(String targetCustomerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetCustomerId);

        return service.getIntimacyInfo(buildRequestBody("customer/intimacy", AppGlobals.toJson2(params)));
    }

    public Flowable<ApiResponse<CustomerProfile2>> getCustomerCenter() {
        return service.getCustomerProfile(buildRequestBody("customer/v2/customer/center", ""));
    }

    public Flowable<ApiResponse<Object>> removeFromBlackList(String followerId, String targetCustomerId) {
        Map<String, Object> params = ParamsMap.of("targetCustomerId", targetCustomerId, "customerId", followerId);
        return FormRequests.postForm(params, this, "customer/cancelBlackList", service);
    }

    public Flowable<ApiResponse<Object>> setCustomerSetting(String customerId, String stealth, String androidOnline) {
        // stealth is sent as onoff and androidOnline as type.
        Map<String, Object> params = ParamsMap.of("customerId", customerId, "onoff", stealth);
        params.put("type", androidOnline);
        return FormRequests.postForm(params, this, "customer/v2/customerSetting", service);
    }

    public Flowable<ApiResponse<Object>> inviteToVideo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        return FormRequests.postForm(params, this, "video/invite/doInvite", service);
    }

    public Flowable<ApiResponse<CustomerInfo2>> getChannelCustomerView(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetId);
        // A new NicknameMapper is built for each call with the requested id, so the mapping is
        // tied to that customer.
        return service.getCustomerInfo2(buildRequestBody("channel/customerView", AppGlobals.toJson2(params)))
                .map(new NicknameMapper(targetId));
    }

    public Flowable<ApiResponse<CustomerInfo2>> getCustomerInfo(String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", targetId);
        // Same mapper as getChannelCustomerView, but the id is sent as customerId to a different
        // endpoint.
        return service.getCustomerInfo2(buildRequestBody("customer/v4/customer/customerInfo", AppGlobals.toJson2(params)))
                .map(new NicknameMapper(targetId));
    }

    public Flowable<ApiResponse<Object>> notifyTask(int taskType) {
        // The task number is wrapped in a TaskTypeItem so its JSON shape comes from that class.
        TaskTypeItem taskTypeItem = new TaskTypeItem(taskType);
        return service.postNoResult(buildPostBody("customer/task/notify", AppGlobals.toJson2(taskTypeItem)));
    }

    public Flowable<ApiResponse<Object>> deleteDynamic(String dynamicId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        return service.postNoResult(buildFormBody("dynamic/delete", AppGlobals.getGson().toJson(params)));
    }

    public Flowable<ApiResponse<Object>> bindMobile(String mobile, String countryCode, String code, String password) {
        // countryCode is sent as mobileCode; this and bindEmail go through JsonRequests.postJson
        // instead of a body builder.
        Map<String, Object> params = ParamsMap.of("mobile", mobile, "mobileCode", countryCode);
        params.put("code", code);
        params.put("password", password);
        return JsonRequests.postJson(params, this, "customer/oversea/mobileBinding", service);
    }

    public Flowable<ApiResponse<Object>> bindEmail(String email, String code, String password) {
        Map<String, Object> params = ParamsMap.of("email", email, "code", code);
        params.put("password", password);
        return JsonRequests.postJson(params, this, "customer/oversea/emailBinding", service);
    }

    public Flowable<ApiResponse<CertStatusInfo>> getCertStatus(List<String> id) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerIds", id);
        // The id list is serialized as a JSON array under customerIds; an empty list is sent as an
        // empty array.
        return service.getCertStatusInfo(buildPostBody("customer/batchGetCertStatus", AppGlobals.getGson().toJson(params)));
    }

    public Flowable<ApiResponse<CoinProductList>> getCommodityList() {
        return service.getCoinProducts(buildRequestBody("googlePlayPay/getCommodity", ""));
    }

    /**
     * Unlike the other methods this subscribes immediately, and the returned BasePresenter is the
     * subscriber that receives the result.
     */
    public BasePresenter<List<AppGiftBean>> fetchGifts() {
        return service.getGiftList(buildRequestBody("app/getGifts", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<List<AppGiftBean>>() {
                    @Override
                    public void onNext(List<AppGiftBean> result) {
                        @SuppressWarnings("unchecked")
                        List<AppGiftBean> gifts = (List<AppGiftBean>) result;
                        // Only a non-null, non-empty list reaches DaoManager.giftUpdate, so an
                        // empty reply leaves the stored gifts as they were.
                        if (gifts != null && gifts.size() > 0) {
                            DaoManager.giftUpdate(gifts);
                        }
                    }
                });
    }

    /**
     * The endpoint path comes from the caller, so one method serves several ranking endpoints that
     * share the type and category parameters.
     */
    public Flowable<ApiResponse<RankingData>> queryByCategory(String url, String category, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("category", category);
        return service.getRankingData(buildRequestBody(url, AppGlobals.toJson2(params)))
                .map(ListRemarkMapper.LIST);
    }

    /**
     * Uses postEmpty, so success is judged from the ApiResponse wrapper alone.
     */
    public Flowable<ApiResponse<EmptyResponse>> checkCommodityReady(String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        return service.postEmpty(buildRequestBody("googlePlayPay/commodity/ready", AppGlobals.toJson2(params)));
    }

}
