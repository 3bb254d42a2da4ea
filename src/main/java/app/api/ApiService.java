package app.api;

import com.solnora.live.greendao.AppGiftBean;

import ie.RawResponse;
import ie.RequestBody;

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

import of.BodyParam;
import of.NoCache;
import of.PostPath;
import of.Streamed;
import of.UrlParam;

import pb.Observable;

/**
 * Every call in this interface posts to the same "api" path with a single prebuilt body, so the
 * body alone must say which operation the server runs. Methods differ only in how the response
 * payload is parsed, so several methods share one payload type (the numbered variants such as
 * getHomeData2 to getHomeData5 or getLoginInfo2 to getLoginInfo5). Picking a method therefore
 * picks the parse type, not the endpoint. Adding an operation needs a matching body from the
 * caller plus a method whose type fits the reply. All results are Observable, so nothing is sent
 * until a subscriber attaches.
 */
public interface ApiService {
    @PostPath("api")
    Observable<ApiResponse<DynamicListPage>> getDynamicList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<BannerList>> getBannerList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RecentCustomerList>> getRecentCustomers(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoCallSession>> getVideoCallSession(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<FriendListPage>> getFriendList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TranslatedText>> translateText(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<AccountBindings>> getAccountBindings(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerProfile2>> getCustomerProfile(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RewardStatistics>> getRewardStatistics(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<DynamicReviewPage>> getDynamicReviewPage(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerToken>> getCustomerToken(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RegisterStatus>> getRegisterStatus(@BodyParam RequestBody params);

    /**
     * The payload is parsed as a plain Object. Use this when the caller only needs the ApiResponse
     * envelope and not a typed result. FormRequests and JsonRequests both send through this
     * method.
     */
    @PostPath("api")
    Observable<ApiResponse<Object>> postNoResult(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerDetail>> getCustomerDetail(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CertStatusInfo>> getCertStatusInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<PopupConfig>> getPopupConfig(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<BannerTopic>> getBannerTopic(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<GiftList>> getGiftPage(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RuleInfo>> getRuleInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<HomeData>> getHomeData(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TextToken>> getTextToken(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<EmptyResponse>> getAccessInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CountryList>> getCountryList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CountryPhoneCodeList>> getCountryPhoneCodes(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoCallRecordPage>> getVideoCallRecords(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ResultMsg>> getResultMsg(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<AppVersionInfo>> getAppVersion(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ActivityPopUp>> getActivityPopUp(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<LinkInfo>> getLinkInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<BeWatchResult>> getBeWatchResult(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<DynamicListPage>> getDynamicList2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<DynamicListPage>> getDynamicList3(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<OssCredential>> getOssCredential(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<LikeList>> getLikeList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerInfo2>> getCustomerInfo2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RecordList>> getRecordList(@BodyParam RequestBody params);

    /**
     * Same shape as postNoResult. It is kept as a separate method so callers can be told apart
     * even though the request and the parse type match.
     */
    @PostPath("api")
    Observable<ApiResponse<Object>> postNoResult2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerRemarkList>> getCustomerRemarks(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<LoginInfo2>> getLoginInfo2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerDetail2>> getCustomerDetail2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RankingInfo>> getRankingInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TopicGroupList>> getTopicGroups(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<HomeData>> getHomeData2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<LoginInfo2>> getLoginInfo3(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<DynamicListPage>> getDynamicList4(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<FriendListPage>> getFriendList2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee3(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ReviewSummary>> getReviewSummary(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ThirdCustomerType>> getThirdCustomerType(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<EmptyResponse>> getDynamicDeleted(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<LoginInfo2>> getLoginInfo4(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<StickPlate>> getStickPlate(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<LoginInfo2>> getLoginInfo5(@BodyParam RequestBody params);

    /**
     * This is the only method whose payload is a bare list rather than a wrapper model. An empty
     * list is therefore a possible result, and callers must handle it.
     */
    @PostPath("api")
    Observable<ApiResponse<List<AppGiftBean>>> getGiftList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CoinProductList>> getCoinProducts(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CountryPhone>> getCountryPhone(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TagGroup>> getTagGroups(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TopicList>> getTopicList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ResultMsg>> getResultMsg2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<HomeData>> getHomeData3(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<Object>> postNoResult3(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<SearchFriendPage>> getSearchFriends(@BodyParam RequestBody params);

    /**
     * The reply is parsed into EmptyResponse instead of Object, which gives callers a concrete
     * type even when the server returns no data.
     */
    @PostPath("api")
    Observable<ApiResponse<EmptyResponse>> postEmpty(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<GiftOrder>> getGiftOrder(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<UserInfoList>> getUserInfos(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ShareInfo>> getShareInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerRemarkWrapper>> getCustomerRemarkWrapper(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerTaskList>> getCustomerTasks(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoConfig>> getVideoConfig(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CoinSellInfo>> getCoinSellInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<IntimacyInfo>> getIntimacyInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<DynamicDetail>> getDynamicDetail(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RankList>> getRankList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoMatchInfo>> getVideoMatch(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<VideoCallFeeInfo>> getVideoCallFee4(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<HomeData>> getHomeData4(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TextFilterResult>> getTextFilter(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<AccusationTypeList>> getAccusationTypes(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<OnlineStatus>> getOnlineStatus(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<AppConfig>> getAppConfig(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<HomeData>> getHomeData5(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<PriceInfo>> getPriceInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TapeChatInfo>> getTapeChatInfo(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<FilterOptions>> getFilterOptions(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<RankingData>> getRankingData(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ResultMsg>> getResultMsg3(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<MatchCardSummary>> getMatchCardSummary(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<TopicGroupList>> getTopicGroups2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CopyWriting>> getCopyWriting(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<ContentPage>> getContentPage(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<InvitedList>> getInvitedList(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<CustomerRef>> getCustomerRef(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<FriendListPage>> getFriendList3(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<SearchFriendPage>> getSearchFriends2(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<BeLoveResult>> getBeLoveResult(@BodyParam RequestBody params);

    @PostPath("api")
    Observable<ApiResponse<DynamicListPage>> getDynamicList5(@BodyParam RequestBody params);

    /**
     * This method is the only one not tied to the "api" path. The target comes entirely from the
     * string argument, and the reply comes back unparsed as a RawResponse. NoCache and Streamed
     * from package of mark it apart from the JSON calls, so it suits payloads that should not go
     * through the ApiResponse envelope.
     */
    @NoCache
    @Streamed
    Observable<RawResponse> fetchRaw(@UrlParam String str);
}
