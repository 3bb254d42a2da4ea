/*
 * Declares the app's Retrofit endpoints, and each returns an RxJava 2 Flowable. Every method but
 * fetchRaw posts a RequestBody that the caller builds to the same relative path "api". Nothing in
 * these declarations tells those calls apart except the body sent and the type the reply's
 * ApiResponse envelope is parsed into. FormRequests and JsonRequests build such a body with
 * ApiClient.buildRequestBody from a relative path and a JSON string, then send it through
 * postNoResult.
 */
package app.api;

import com.solnora.live.greendao.AppGiftBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import app.model.EmptyResponse;
import app.model.AccountBindings;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.AppVersionInfo;
import app.model.BannerList;
import app.model.BannerTopic;
import app.model.BeLoveResult;
import app.model.BeWatchResult;
import app.model.CertStatusInfo;
import app.model.CoinProductList;
import app.model.CoinSellInfo;
import app.model.ContentPage;
import app.model.CopyWriting;
import app.model.CountryList;
import app.model.CountryPhone;
import app.model.CountryPhoneCodeList;
import app.model.CustomerDetail;
import app.model.CustomerDetail2;
import app.model.CustomerInfo2;
import app.model.CustomerProfile2;
import app.model.CustomerRef;
import app.model.CustomerRemarkList;
import app.model.CustomerRemarkWrapper;
import app.model.CustomerTaskList;
import app.model.CustomerToken;
import app.model.EmptyResponse;
import app.model.DynamicDetail;
import app.model.DynamicListPage;
import app.model.DynamicReviewPage;
import app.model.EmptyResponse;
import app.model.FilterOptions;
import app.model.FriendListPage;
import app.model.GiftList;
import app.model.GiftOrder;
import app.model.HomeData;
import app.model.IntimacyInfo;
import app.model.InvitedList;
import app.model.LikeList;
import app.model.LinkInfo;
import app.model.LoginInfo2;
import app.model.MatchCardSummary;
import app.model.OnlineStatus;
import app.model.OssCredential;
import app.model.PornCheckResult;
import app.model.PopupConfig;
import app.model.PriceInfo;
import app.model.RankList;
import app.model.RankingData;
import app.model.RankingInfo;
import app.model.ActivityPopUp;
import app.model.RecentCustomerList;
import app.model.RecordList;
import app.model.RegisterStatus;
import app.model.ResultMsg;
import app.model.RewardStatistics;
import app.model.RuleInfo;
import app.model.SearchFriendPage;
import app.model.ShareInfo;
import app.model.StickPlate;
import app.model.TagGroup;
import app.model.TapeChatInfo;
import app.model.TextFilterResult;
import app.model.TextToken;
import app.model.ThirdCustomerType;
import app.model.TopicGroupList;
import app.model.TopicList;
import app.model.TranslatedText;
import app.model.UserInfoList;
import app.model.VideoCallFeeInfo;
import app.model.VideoCallRecordPage;
import app.model.VideoCallSession;
import app.model.VideoConfig;
import app.model.VideoMatchInfo;
import app.model.AccusationTypeList;
import app.model.ReviewSummary;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.Flowable;

/**
 * Retrofit generates the implementation and resolves "api" against the base URL of its Retrofit
 * instance. With the RxJava 2 call adapter, the request is made only when the Flowable is
 * subscribed, once per subscription, and it emits at most one item.
 */
public interface ApiService {
    @POST("api")
    Flowable<ApiResponse<DynamicListPage>> getDynamicList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<BannerList>> getBannerList(@Body RequestBody params);

    /**
     * A non-2xx HTTP status reaches subscribers as an error, not as an ApiResponse, so any failure
     * code inside the envelope is seen only on replies with a successful HTTP status.
     */
    @POST("api")
    Flowable<ApiResponse<RecentCustomerList>> getRecentCustomers(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<VideoCallSession>> getVideoCallSession(@Body RequestBody params);

    /**
     * getFriendList2 and getFriendList3 parse into the same FriendListPage type, so moving a
     * caller between them changes only the name called, not the fields it reads.
     */
    @POST("api")
    Flowable<ApiResponse<FriendListPage>> getFriendList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<TranslatedText>> translateText(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<AccountBindings>> getAccountBindings(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerProfile2>> getCustomerProfile(@Body RequestBody params);

    /**
     * VideoCallFeeInfo is also the reply type of getVideoCallFee2, getVideoCallFee3 and
     * getVideoCallFee4. Any change to that model class affects all four calls at once.
     */
    @POST("api")
    Flowable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<RewardStatistics>> getRewardStatistics(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<DynamicReviewPage>> getDynamicReviewPage(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerToken>> getCustomerToken(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<RegisterStatus>> getRegisterStatus(@Body RequestBody params);

    /**
     * Object leaves the envelope's payload untyped, so callers get whatever generic structure the
     * converter builds. FormRequests.postForm and JsonRequests.postJson both send through this
     * method.
     */
    @POST("api")
    Flowable<ApiResponse<Object>> postNoResult(@Body RequestBody params);

    /**
     * getCustomerDetail and getCustomerDetail2 parse into distinct types. Swapping one for the
     * other changes the fields callers can read even though the request goes to the same path.
     */
    @POST("api")
    Flowable<ApiResponse<CustomerDetail>> getCustomerDetail(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CertStatusInfo>> getCertStatusInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<PopupConfig>> getPopupConfig(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<BannerTopic>> getBannerTopic(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<GiftList>> getGiftPage(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<RuleInfo>> getRuleInfo(@Body RequestBody params);

    /**
     * HomeData is shared with getHomeData2 through getHomeData5, five methods with identical
     * signatures.
     */
    @POST("api")
    Flowable<ApiResponse<HomeData>> getHomeData(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<TextToken>> getTextToken(@Body RequestBody params);

    /**
     * getDynamicDeleted and postEmpty are also typed with EmptyResponse, so their payload is read
     * into that class instead of being left as Object the way postNoResult leaves it.
     */
    @POST("api")
    Flowable<ApiResponse<EmptyResponse>> getAccessInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CountryList>> getCountryList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CountryPhoneCodeList>> getCountryPhoneCodes(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<VideoCallRecordPage>> getVideoCallRecords(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<ResultMsg>> getResultMsg(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<AppVersionInfo>> getAppVersion(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<ActivityPopUp>> getActivityPopUp(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<LinkInfo>> getLinkInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<BeWatchResult>> getBeWatchResult(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<DynamicListPage>> getDynamicList2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<DynamicListPage>> getDynamicList3(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<OssCredential>> getOssCredential(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<LikeList>> getLikeList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerInfo2>> getCustomerInfo2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<RecordList>> getRecordList(@Body RequestBody params);

    /**
     * Has the same signature as postNoResult and postNoResult3. Retrofit treats them as separate
     * methods, but they send the same kind of request, so the body alone sets what the server
     * does.
     */
    @POST("api")
    Flowable<ApiResponse<Object>> postNoResult2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerRemarkList>> getCustomerRemarks(@Body RequestBody params);

    /**
     * getLoginInfo3, getLoginInfo4 and getLoginInfo5 return the same LoginInfo2 type with
     * identical parameters.
     */
    @POST("api")
    Flowable<ApiResponse<LoginInfo2>> getLoginInfo2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerDetail2>> getCustomerDetail2(@Body RequestBody params);

    /**
     * getRankingData and getRankList parse into their own types, so each of these three calls has
     * its own model class even though the request shape is the same.
     */
    @POST("api")
    Flowable<ApiResponse<RankingInfo>> getRankingInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<TopicGroupList>> getTopicGroups(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<HomeData>> getHomeData2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<LoginInfo2>> getLoginInfo3(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<DynamicListPage>> getDynamicList4(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<FriendListPage>> getFriendList2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee3(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<ReviewSummary>> getReviewSummary(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<ThirdCustomerType>> getThirdCustomerType(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<EmptyResponse>> getDynamicDeleted(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<LoginInfo2>> getLoginInfo4(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<StickPlate>> getStickPlate(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<LoginInfo2>> getLoginInfo5(@Body RequestBody params);

    /**
     * The only method whose payload is a list. The envelope holds List<AppGiftBean>, a class from
     * a greenDAO package, so the reply is parsed straight into those beans and not into an
     * app.model wrapper; getGiftPage parses into GiftList instead.
     */
    @POST("api")
    Flowable<ApiResponse<List<AppGiftBean>>> getGiftList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CoinProductList>> getCoinProducts(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CountryPhone>> getCountryPhone(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<TagGroup>> getTagGroups(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<TopicList>> getTopicList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<ResultMsg>> getResultMsg2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<HomeData>> getHomeData3(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<Object>> postNoResult3(@Body RequestBody params);

    /**
     * getSearchFriends2 shares this signature and the SearchFriendPage reply type.
     */
    @POST("api")
    Flowable<ApiResponse<SearchFriendPage>> getSearchFriends(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<EmptyResponse>> postEmpty(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<GiftOrder>> getGiftOrder(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<UserInfoList>> getUserInfos(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<ShareInfo>> getShareInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerRemarkWrapper>> getCustomerRemarkWrapper(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerTaskList>> getCustomerTasks(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<VideoConfig>> getVideoConfig(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CoinSellInfo>> getCoinSellInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<IntimacyInfo>> getIntimacyInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<DynamicDetail>> getDynamicDetail(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<RankList>> getRankList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<VideoMatchInfo>> getVideoMatch(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee4(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<HomeData>> getHomeData4(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<TextFilterResult>> getTextFilter(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<AccusationTypeList>> getAccusationTypes(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<OnlineStatus>> getOnlineStatus(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<AppConfig>> getAppConfig(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<HomeData>> getHomeData5(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<PriceInfo>> getPriceInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<TapeChatInfo>> getTapeChatInfo(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<FilterOptions>> getFilterOptions(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<RankingData>> getRankingData(@Body RequestBody params);

    /**
     * getResultMsg and getResultMsg2 parse into the same ResultMsg type with the same parameter.
     */
    @POST("api")
    Flowable<ApiResponse<ResultMsg>> getResultMsg3(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<MatchCardSummary>> getMatchCardSummary(@Body RequestBody params);

    /**
     * Identical in signature and reply type to getTopicGroups.
     */
    @POST("api")
    Flowable<ApiResponse<TopicGroupList>> getTopicGroups2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CopyWriting>> getCopyWriting(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<ContentPage>> getContentPage(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<InvitedList>> getInvitedList(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<CustomerRef>> getCustomerRef(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<FriendListPage>> getFriendList3(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<SearchFriendPage>> getSearchFriends2(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<BeLoveResult>> getBeLoveResult(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<DynamicListPage>> getDynamicList5(@Body RequestBody params);

    @POST("api")
    Flowable<ApiResponse<PornCheckResult>> checkImage(@Body RequestBody params);

    /**
     * This method is the only one not tied to the "api" path. The target comes entirely from the
     * string argument, and the reply comes back unparsed as a ResponseBody. GET and Streaming
     * mark it apart from the JSON calls, so it suits payloads that should not go
     * through the ApiResponse envelope.
     */
    @GET
    @Streaming
    Flowable<ResponseBody> fetchRaw(@Url String str);
}
