/*
 * Shows one paged list of users in a tab and starts chats, profile pages, video calls or video
 * invites from taps on its rows. The tab kind comes from the videoType argument, which picks the
 * layout, the request and how taps are handled. initView sets up the list, then refresh() replaces
 * all rows with page 1, and onLoadMoreRequested() appends later pages while skipping customers
 * already shown. Both build their request through createListObservable(), which reads the shared
 * filter fields, pageNum and lastRemotePageNum. viewReady and reloadPending hold back a refresh
 * until the view exists, and guidePending holds the new-user guide until a load returns rows.
 */
package com.solnora.live.ui.video;

import android.Manifest;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.VideoAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

import base.BaseFragment;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solnora.live.widget.SpaceItemDecoration;
import app.dialog.PopupDialogs;
import app.model2.CustomerRef;
import app.chat.listener.DispatchAdapter;
import app.chat.message.ImManager;
import app.live.video.EmptyResultSubscriber;
import app.live.video.NimRequestCallback;
import app.model.ApiResponse;
import app.model.HomeData;
import app.model.LiveCallBean;
import app.model.OnlineCustomerItem;
import app.model.SearchFriend;
import app.model.SearchFriendPage;
import app.model.VideoCallSession;
import app.net.ApiException;
import app.net.BasePresenter;
import app.guide.GuideBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import app.util.AppGlobals;
import app.util.EventBus;
import app.util.GuideHelper;
import app.util.EmptyClickListener;
import app.util.GuideSayHiPainter;
import app.util.RemarkNameMapper;
import app.util.ScrollToTopTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The adapter calls back into this fragment for load-more, row taps and taps on child views inside
 * a row.
 */
public class VideoIndexFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Sent as the last argument of getChannelKey when a video call starts.
     */
    public static final int NO_VALUE = 0;

    @BindView(R.id.rc_view)
    public RecyclerView mRcView;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public VideoAdapter adapter;
    public HomeData homeData;
    public int videoType;
    public int pageNum = 1;
    /**
     * Copied from each response and sent back on the next request when non-zero, so the server can
     * continue its paging; type 8 reads lastTotalPageNum instead.
     */
    public int lastRemotePageNum; //上次远端数据的总页数
    public String countryCode = ""; //查询国家
    public String languageCode = ""; //查询语言
    /**
     * Zero until the first refresh, which makes refreshIfStale skip its age check.
     */
    public long lastLoadTimeMillis; //最近一次加载时间
    public int startAge; //开始年龄
    public int endAge; //结束年龄
    /**
     * The fee range goes into a request only when it differs from these defaults of 50 and 500 and
     * the maximum is above 50.
     */
    public int minCollectFees = 50; //起视频收费
    public int maxCollectFees = 500;//整视频收费
    /**
     * Set by onItemClick so the CustomerRef listener knows which row to update.
     */
    public int clickedPosition;//点击的哪个条目
    /**
     * Set while a channel-key request is running and cleared in both of its callbacks.
     */
    public boolean inviteInProgress;
    public String placeholderText = "";
    public boolean viewReady = false; //界面初始化完成
    public boolean reloadPending = false; //是否要重新加载数据
    public boolean guidePending; //是否要显示新手引导

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_index;
    }

    @Override
    public void initView() {
        // The parent fragment tells which tab is on screen, so only that tab loads at once.
        VideoFragment vf = (VideoFragment) getParentFragment();
        if (vf != null) {
            int[] videoIndex = vf.videoTypes;
            int page = vf.mViewPager != null ? vf.mViewPager.getCurrentItem() : 0;
            if (videoIndex == null) {
                // With no videoTypes array, the visible type is 7 when showMale is set, else 1.
                page = vf.showMale ? 7 : 1;
            } else {
                page = videoIndex[page];
            }
            //非当前显示的页面或已有数据时不再初始化
            if (page != videoType || homeData != null) {
                // A hidden tab, or one that already has data, only marks itself ready and runs any
                // queued refresh; it returns before the adapter and listeners are set up.
                viewReady = true;
                if (reloadPending) {
                    refresh();
                }
                return;
            }
        }
        //SwipeRefreshLayout的下拉颜色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh_scheme));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Types 4 and 7 use a one-column list and listen for customer profile updates.
        if (videoType == 4 || videoType == 7) {
            mRcView.setLayoutManager(new LinearLayoutManager(context));
            //监听客户资料更新
            addDisposable(EventBus.Holder.INSTANCE.subject.ofType(CustomerRef.class)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<CustomerRef>() {
                        @Override
                        public void onNext(CustomerRef customerRef) {
                            // Only the row last tapped is checked, and it changes only if its
                            // customerId matches the event: the video button is hidden and the row
                            // is marked invited.
                            if (customerRef != null && !TextUtils.isEmpty(customerRef.customerId)) {
                                int itemCount = adapter.getItemCount();
                                if (itemCount > clickedPosition) {
                                    OnlineCustomerItem item = (OnlineCustomerItem) adapter.getItem(clickedPosition);
                                    if (item != null && customerRef.customerId.equals(item.customerId)) {
                                        item.videoOnOff = false;
                                        item.isInvite = true;
                                        adapter.notifyItemChanged(clickedPosition);
                                    }
                                }
                            }
                        }
                    }));
        } else {
            // Other types use a two-column grid with 15 spacing.
            mRcView.setLayoutManager(new GridLayoutManager(context, 2));
            mRcView.addItemDecoration(new SpaceItemDecoration(15));
        }

        ArrayList<OnlineCustomerItem> customerItems = new ArrayList<>();
        // The adapter starts empty; refresh later swaps in the server list through setNewData.
        adapter = new VideoAdapter(customerItems, videoType);

        /*
         * 增加加载更多监听
         */
        adapter.setOnLoadMoreListener(this, mRcView);
        /*
         * 子视图点击事件监听
         * 视频通话邀请等
         */
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRcView.setAdapter(adapter);
        // viewReady is still false here, so this call only sets reloadPending; the check just
        // below then runs the real refresh.
        refresh();
        viewReady = true;
        if (reloadPending) {
            refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives 0, which createListObservable treats as the default recommend list.
        videoType = getArguments().getInt("videoType");
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request is built so that the next page is asked for;
        // showError moves it back so a retry asks for the same page.
        pageNum++;
        addDisposable(createListObservable()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<HomeData>() {
                    @Override
                    public void showError(ApiException ae) {
                        super.showError(ae);
                        pageNum--; //出错重置page的值
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(HomeData data) {
                        if (data != null) {
                            // homeData must already be set by a refresh; the count taken before
                            // merging shows whether this page added anything.
                            int size = homeData.homeDataDtos.size();
                            if (videoType == 8) {
                                lastRemotePageNum = data.lastTotalPageNum;
                            } else {
                                lastRemotePageNum = data.lastRemotePageNum;
                            }
                            // Each new item is compared by customerId against every loaded row,
                            // and duplicates are dropped. For example, if a page returns ids A, B,
                            // C while A is already shown, only B and C are appended.
                            for (OnlineCustomerItem item : data.homeDataDtos) {
                                boolean same = false;
                                for (OnlineCustomerItem item2 : homeData.homeDataDtos) {
                                    if (item2.customerId.equals(item.customerId)) {
                                        same = true;
                                        break;
                                    }
                                }
                                if (same) continue; //如果和前面页相同, 舍弃
                                homeData.homeDataDtos.add(item);
                            }
                            int size2 = homeData.homeDataDtos.size();
                            adapter.notifyDataSetChanged();
                            // Paging ends when the server sends lastPageType 1, or when a page
                            // past page 10 adds no new rows. For example, page 12 returning 18
                            // rows that are all already shown leaves the size unchanged and ends
                            // load-more.
                            if (data.lastPageType == 1
                                    || (size == size2 && pageNum > 10)) { //重复超过10页后自动结束
                                //已经是全部数据
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * 刷新, 清空数据
     */
    public void refresh() {
        // Before initView finishes, a refresh is only queued, to run once the view is ready.
        if (!viewReady) {
            reloadPending = true;
            return;
        }
        //滑到顶部
        if (mRcView != null) {
            mRcView.post(new ScrollToTopTask(mRcView));
        }
        // Paging restarts at page 1, and lastRemotePageNum is cleared so the request omits it.
        pageNum = 1;
        lastRemotePageNum = 0;
        lastLoadTimeMillis = System.currentTimeMillis();
        addDisposable(createListObservable()
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<HomeData>(context) {
                    @Override
                    public void showError(ApiException ae) {
                        super.showError(ae);
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.setEmptyView(View.inflate(VideoIndexFragment.this.context, R.layout.view_empty_list, null));
                    }

                    @Override
                    public void onNext(HomeData data) {
                        // A null result is treated as an empty list, so the empty view still
                        // appears.
                        if (data == null) {
                            data = new HomeData();
                            data.homeDataDtos = new ArrayList<>();
                        }
                        homeData = data;
                        if (videoType == 8) {
                            lastRemotePageNum = homeData.lastTotalPageNum;
                        } else {
                            lastRemotePageNum = homeData.lastRemotePageNum;
                        }
                        adapter.setNewData(homeData.homeDataDtos);
                        // Only lastPageType 2 keeps load-more enabled; any other value ends
                        // paging, and an empty list also gets the empty-list view.
                        if (homeData.lastPageType == 2) {
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                        } else {
                            if (homeData.homeDataDtos.size() == 0) {
                                adapter.setEmptyView(View.inflate(VideoIndexFragment.this.context, R.layout.view_empty_list, null));
                            }
                            adapter.loadMoreEnd();
                        }
                        // A guide that showGuide asked for while the list was empty runs here once
                        // type 7 has rows, and only once.
                        if (videoType == 7 && adapter.getItemCount() > 0 && guidePending) {
                            showGuide();
                            guidePending = false;
                        }

                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }));
    }

    /**
     * 如果数据过期,则刷新
     */
    public void refreshIfStale() {
        //仅首页首页更新
        if (videoType == 1
                || videoType == 2
                || videoType == 3) {
            // 10 * 60 * 1000 ms is 10 minutes; only types 1, 2 and 3 reload after that long.
            if (lastLoadTimeMillis != 0 && System.currentTimeMillis() - lastLoadTimeMillis > 10 * 60 * 1000) {
                refresh();
            }
        }
    }

    /**
     * 设置窗口安全标志, 防止截屏
     */
    public void setKeepScreenOn(boolean isKeepScreenOn) {
        // Turns FLAG_SECURE on the host window on or off, changing the flags only when their
        // current state differs.
        if (isKeepScreenOn) { //只有当前窗口没设置时才设置
            if ((activity.getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else { //只有当前窗口清除了在删除
            if ((activity.getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position out of range.
        OnlineCustomerItem item = (OnlineCustomerItem) this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_say_hi: //打招呼
                if (item != null) {
                    ChatActivity.startChat(context, item.customerId, SessionTypeEnum.P2P.getValue());
                }
                break;
            case R.id.iv_video:
                // Asks for microphone and camera; DispatchAdapter gets the grant result together
                // with the tapped item.
                addDisposable(new RxPermissions(getActivity())
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(new DispatchAdapter(this, item)));
                break;
            case R.id.iv_video_inv:
                //前端自定义病直发IM
                String account = item.customerId;
                // Builds a peer-to-peer custom notification to the customer that carries a
                // LiveCallBean as JSON, with push on and no unread count.
                CustomNotification notification = new CustomNotification();
                notification.setSessionId(account);
                notification.setSessionType(SessionTypeEnum.P2P);
                CustomNotificationConfig config = new CustomNotificationConfig();
                config.enablePush = true; // 该消息推送
                config.enablePushNick = true; // 允许消息通知携带推送昵称
                config.enableUnreadCount = false; // 接收方不更新未读计数

                LiveCallBean liveCallBean = new LiveCallBean(1, 1, "");
                String json = new Gson().toJson(liveCallBean);

                notification.setContent(json);

                // If IM is not logged in, a login is started, but the send below follows without
                // waiting for it.
                if (NIMClient.getStatus() != StatusCode.LOGINED) { //IM重新登录
                    ImManager.SingletonHolder.instance.loginIm();
                }

                NIMClient.getService(MsgService.class).sendCustomNotification(notification)
                        .setCallback(new NimRequestCallback(this, json));
                // Besides the IM notification, the server is told about the invite.
                addDisposable(api.inviteToVideo(account).compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new EmptyResultSubscriber(this)));

                //点击邀请后不再显示
                item.videoOnOff = false;
                item.isInvite = true;
                this.adapter.notifyItemChanged(position);

                // Tells the user the invite was sent, with the nickname filled in; the confirm
                // action does nothing.
                PopupDialogs.showConfirmWithCancel(context, String.format(getString(R.string.video_invite_sent),
                        item.nickName), getString(R.string.dialog_confirm), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { //跳转到资料卡
        // Stored so a later CustomerRef event can update this row.
        clickedPosition = position;
        OnlineCustomerItem item = (OnlineCustomerItem) this.adapter.getItem(position);
        if (item != null) {
            // Types 4 and 7 open the profile with invite type 1 if the row was already invited,
            // else 2; other types open it with chat.
            if (videoType == 4
                    || videoType == 7) {
                HomepageActivity.startWithInviteType(context, item.customerId, item.isInvite ? 1 : 2);
            } else {
                HomepageActivity.startWithChat(context, item.customerId, false);
            }
        }
    }

    /*
     * 开启视频聊天
     */
    public final void startVideoChat(final OnlineCustomerItem item) {
        // Drops repeated taps while a request is running; both callbacks reset the flag.
        if (inviteInProgress) return; //流程执行中, 防止连续两次邀请
        inviteInProgress = true;
            /*
             * 该子项是video 调用视频
             * 若调用成功，则打开LiveChatActivity
             */
        int callType = 1;
        // Call type is 11 when thirdCustomerTypeText equals "fangxin", otherwise 1.
        if ("fangxin".equals(item.thirdCustomerTypeText)) {
            callType = 11;
        }
        addDisposable(api.getChannelKey(AppGlobals.accessId, item.customerId, callType,
                NO_VALUE).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResponseHandler() {
                    @Override
                    public void showError(ApiException ae) {
                        super.showError(ae);
                        inviteInProgress = false;
                    }

                    @Override
                    public void onNext(ApiResponse<VideoCallSession> response) {
                        // Cleared here and in showError, so a later tap can invite again.
                        inviteInProgress = false;
                        // Code 0 opens the call screen with the channel, key and session values;
                        // the last argument is true only when a match-card count above 0 came
                        // back.
                        if (response.getCode() == 0) {
                            VideoCallSession videoCallSession = response.getData();
                            LiveChatActivity.startCall(VideoIndexFragment.this.context, item.customerId, false,
                                    videoCallSession.agoraChannel, videoCallSession.agoraChannelKey,
                                    videoCallSession.sessionNo, videoCallSession.sessionToken,
                                    item.thirdCustomerTypeText, true,
                                    videoCallSession.customerGetVideoMatchCardInfoVO != null
                                            && videoCallSession.customerGetVideoMatchCardInfoVO.matchCardCount > 0);
                        } else {
                            // Any other code shows the server message, and ErrorCodeCallback
                            // handles the confirm.
                            PopupDialogs.showConfirmWithCancel(VideoIndexFragment.this.context, response.getMessage(),
                                    getString(R.string.dialog_confirm), new ErrorCodeCallback(this, response));
                        }
                    }
                }));
    }

    /**
     * Chooses the endpoint and body from videoType and the current filter and paging fields; most
     * types use pageSize 18 with key pageNum, while types 4 and 7 send page and 20.
     */
    public final Flowable<ApiResponse<HomeData>> createListObservable() {
        Integer pageSize = 18;
        Flowable observable;
        switch (videoType) {
            case 2: { //活跃
                HashMap map = new HashMap<>();
                map.put("countryCode", countryCode);
                map.put("languageCode", languageCode);
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                // For example, min 50 and max 300 sends the range; min 50 and max 500 does not;
                // any max of 50 or less does not.
                if ((minCollectFees != 50 || maxCollectFees != 500) && maxCollectFees > 50) {
                    map.put("startVideoCollectFees", minCollectFees);
                    map.put("endVideoCollectFees", maxCollectFees);
                }
                if (lastRemotePageNum != 0) {
                    map.put("lastRemotePageNum", lastRemotePageNum);
                }
                // An age bound of 0 counts as unset and is left out.
                if (startAge != 0) {
                    map.put("startAge", startAge);
                }
                if (endAge != 0) {
                    map.put("endAge", endAge);
                }
                observable = api.service.getHomeData(
                        api.buildRequestBody("homePage/oversea/active", AppGlobals.toJson2(map)))
                        .map(RemarkNameMapper.REMARK_HOME);
                break;
            }
            case 3: { //新增
                HashMap map = new HashMap<>();
                map.put("countryCode", countryCode);
                map.put("languageCode", languageCode);
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                if ((minCollectFees != 50 || maxCollectFees != 500) && maxCollectFees > 50) {
                    map.put("startVideoCollectFees", minCollectFees);
                    map.put("endVideoCollectFees", maxCollectFees);
                }
                if (lastRemotePageNum != 0) {
                    map.put("lastRemotePageNum", lastRemotePageNum);
                }
                if (startAge != 0) {
                    map.put("startAge", startAge);
                }
                if (endAge != 0) {
                    map.put("endAge", endAge);
                }
                observable = api.service.getHomeData(
                        api.buildRequestBody("homePage/oversea/new", AppGlobals.toJson2(map)))
                        .map(RemarkNameMapper.REMARK_HOME);
                break;
            }
            case 4:
            case 7: { //筛选
                HashMap map = new HashMap<>();
                // Types 4 and 7 differ only in endpoint; sex is fixed at 1.
                map.put("page", pageNum);
                map.put("sex", 1);
                map.put("pageSize", 20);
                map.put("countryCode", countryCode);
                if (lastRemotePageNum != 0) {
                    map.put("lastRemotePageNum", lastRemotePageNum);
                }
                observable = api.service.getSearchFriends(api.buildRequestBody(
                        videoType == 4 ? "customer/v2/searchFriendsBySelect" : "customer/searchFriendsBySelect",
                        AppGlobals.toJson2(map)))
                        .map(RemarkNameMapper.REMARK_SEARCH)
                        .map(new Function() {
                            //将好友搜索结果转换为列表数据
                            @Override
                            public Object apply(Object o) {
                                // Turns a search-result page into the HomeData shape that refresh
                                // and load-more expect, keeping code and message.
                                ApiResponse response = (ApiResponse) o;
                                ApiResponse result = new ApiResponse<>();
                                result.setCode(response.getCode());
                                result.setMessage(response.getMessage());
                                SearchFriendPage friendPage = (SearchFriendPage) response.getData();
                                if (friendPage != null) {
                                    // lastRemotePageNum is also set here, while the response is
                                    // mapped, before refresh or load-more copy it again.
                                    lastRemotePageNum = friendPage.lastRemotePageNum;
                                    if (friendPage.searchFriendsDtos != null) {
                                        HomeData data = new HomeData();
                                        data.lastRemotePageNum = friendPage.lastRemotePageNum;
                                        data.homeDataDtos = new ArrayList<>();
                                        for (SearchFriend friend : friendPage.searchFriendsDtos) {
                                            OnlineCustomerItem item = new OnlineCustomerItem();
                                            item.setItemType(4);
                                            item.customerId = friend.customerId;
                                            item.photo = friend.photo;
                                            item.nickName = friend.nickName;
                                            item.age = friend.age;
                                            item.sex = friend.sex;
                                            // The search result stores videoOnOff as an int, where
                                            // 1 means on.
                                            item.videoOnOff = friend.videoOnOff == 1;
                                            item.activeTime = friend.activeTime;
                                            item.thirdCustomerType = friend.thirdCustomerType;
                                            item.thirdCustomerTypeText = friend.thirdCustomerTypeText;
                                            data.homeDataDtos.add(item);
                                        }
                                        // A non-empty page gets lastPageType 2 so load-more
                                        // continues; an empty page gets 1 and ends it.
                                        if (data.homeDataDtos.size() > 0) {
                                            data.lastPageType = 2;
                                        } else {
                                            data.lastPageType = 1;
                                        }
                                        result.setData(data);
                                        return result;
                                    }
                                }
                                // When the page or its list is null, the result carries only code
                                // and message, with no data.
                                return result;
                            }
                        });
                break;
            }
            case 5: { //关注
                HashMap map = new HashMap<>();
                map.put("page", pageNum);
                map.put("pageSize", pageSize);
                observable = api.service.getHomeData(
                        api.buildRequestBody("homePage/getHome/follow", AppGlobals.toJson2(map)))
                        .map(RemarkNameMapper.REMARK_HOME);
                break;
            }
            case 6: { //主播
                HashMap map = new HashMap<>();
                map.put("countryCode", countryCode);
                map.put("languageCode", languageCode);
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                observable = api.service.getHomeData(
                        api.buildRequestBody("channel/anchorList", AppGlobals.toJson2(map)))
                        .map(RemarkNameMapper.REMARK_HOME);
                break;
            }
            case 8: { //国家
                HashMap map = new HashMap<>();
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                if (lastRemotePageNum != 0) {
                    // Type 8 sends the saved paging value under lastTotalPageNum.
                    map.put("lastTotalPageNum", lastRemotePageNum);
                }
                observable = api.service.getHomeData(
                        api.buildRequestBody("homePage/oversea/country", AppGlobals.toJson2(map)))
                        .map(RemarkNameMapper.REMARK_HOME);
                break;
            }
            default: { //默认是推荐
                // Covers type 1 and any type not listed above.
                HashMap map = new HashMap<>();
                map.put("countryCode", countryCode);
                map.put("languageCode", languageCode);
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                if ((minCollectFees != 50 || maxCollectFees != 500) && maxCollectFees > 50) {
                    map.put("startVideoCollectFees", minCollectFees);
                    map.put("endVideoCollectFees", maxCollectFees);
                }
                if (lastRemotePageNum != 0) {
                    map.put("lastRemotePageNum", lastRemotePageNum);
                }
                if (startAge != 0) {
                    map.put("startAge", startAge);
                }
                if (endAge != 0) {
                    map.put("endAge", endAge);
                }
                observable = api.service.getHomeData(
                        api.buildRequestBody("homePage/oversea/recommend", AppGlobals.toJson2(map)))
                        .map(RemarkNameMapper.REMARK_HOME);
                break;
            }
        }
        return observable;
    }

    /**
     * Takes the reply to a call request; its helpers reach the page through activity.
     */
    public abstract class ResponseHandler extends BasePresenter<ApiResponse<VideoCallSession>> {
        public final VideoIndexFragment activity = VideoIndexFragment.this;

        public ResponseHandler() {
            // Passes the fragment's context to BasePresenter.
            super(VideoIndexFragment.this.context);
        }
    }

    /**
     * 显示新手引导
     */
    public void showGuide() {
        // With no rows yet, the guide is deferred: guidePending makes refresh's onNext call
        // showGuide again once type 7 has rows.
        if (adapter == null || adapter.getItemCount() == 0) {
            guidePending = true; //列表无数据,则激活新手引导
            refresh();
            return;
        }
        mRcView.scrollToPosition(0);

        // The say-hi icon of the first row; it is null when that row is not laid out, and then no
        // guide is shown.
        View iv = adapter.getViewByPosition(0, R.id.iv_say_hi);
        GuideHelper guideHelper = GuideHelper.Holder.INSTANCE;
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
            int ivRar = 20;
            final Rect iv_location = new Rect();
            // The highlight grows 20 px on each side of the icon's on-screen rect; for example
            // (100,200,140,240) becomes (80,180,160,260).
            iv.getGlobalVisibleRect(iv_location);
            //扩大一圈高亮区域
            RectF iv_highRight = new RectF(iv_location.left - ivRar, iv_location.top - ivRar,
                    iv_location.right + ivRar, iv_location.bottom + ivRar);

            iv_location.toString();
            iv_highRight.toString();

            HighlightOptions options = new HighlightOptions();
            options.onClickListener = new EmptyClickListener();
            options.onHighlightDrewListener = new GuideSayHiPainter();
            // GuideHelper must already hold the main activity, which hosts the guide.
            MainActivity mainActivity = guideHelper.mainActivity;
            GuideBuilder builder = new GuideBuilder(mainActivity);
            builder.label = "guide3";
            builder.alwaysShow = true;
            GuidePage guidePage = new GuidePage();
            guidePage.everywhereCancelable = false;
            guidePage.clickToDismissIds = new int[]{R.id.btn_next};
            int[] emptyIds = new int[0];
            guidePage.layoutResId = R.layout.guide_say_hi;
            guidePage.clickToDismissIds = emptyIds;
            guidePage.addHighLightWithOptions(iv_highRight, HighLight.Shape.OVAL, options);
            builder.pages.add(guidePage);
            builder.build();
        }
    }
}
