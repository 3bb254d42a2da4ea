/*
 * Routes callbacks from list adapters, dialogs, permission requests, pickers and refresh layouts
 * back to the screen or helper that created them. A constructor fixes the tag and owner pair. The
 * methods that serve several owners (accept, onConfirm, onItemClick, onRefresh) switch on the tag;
 * the others cast the owner straight to one type. Permission results arrive in accept as a
 * Boolean: a grant runs the owner's action and a refusal shows a notice or dialog. Besides the two
 * final fields, the only shared state touched is the timer held by the DataSourceHolder singleton
 * in the match branch.
 */
package com.google.android.exoplayer2.offline;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.me.callback.InviteDialogListener;
import app.me.callback.ReportSubscriber;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.AddFriendActivity;
import com.solnora.live.ui.me.CompanyFragment;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.ui.me.SharePosterFragment;
import com.solnora.live.ui.me.ShareTiktokFragment;
import com.solnora.live.ui.moment.MomentGiftRankActivity;
import com.solnora.live.ui.moment.MomentsFragment;
import com.solnora.live.ui.moment.MomentsIndexFragment;
import com.solnora.live.ui.moment.ReleaseMomentsActivity;
import com.solnora.live.ui.moment.TopicDetailActivity;
import com.solnora.live.ui.moment.TopicListActivity;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.msg.HistoryListFragment;
import com.solnora.live.ui.msg.MyTeamActivity;
import com.solnora.live.ui.msg.TestTeamActivity;
import com.solnora.live.ui.msg.VisitorFragment;
import com.solnora.live.ui.video.CameraRecordActivity;
import com.solnora.live.ui.video.InviteVideoActivity;
import com.solnora.live.ui.video.LiveRateActivity;
import com.solnora.live.ui.video.MatchFragment2;
import com.solnora.live.ui.video.VideoIndexFragment;
import com.solnora.live.ui.video.VideoMomentFragment;
import com.solnora.live.ui.video.VideoSettingActivity;
import com.solnora.live.util.dialog.BindPhoneDialog;
import com.solnora.live.util.dialog.CompanySelectDialog;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.solnora.live.widget.VideoSetView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.moment.CameraPermissionConsumer;
import app.moment.MomentGiftRankObserver;
import app.moment.ReleaseMomentsSubmitObserver;

import app.chat.listener.MentionTextWatcher;

import app.live.video.AlbumSelectCallback;
import app.live.video.MatchFragmentRunnable;
import app.live.video.PermissionRedirectAction;

import app.util.AppGlobals;
import app.util.DataSourceHolder;
import app.util.ImageSaver;
import app.util.RunnableConsumer;
import app.util.StringUtil;

import app.dialog.PopupDialogs;
import app.dialog.TeamMemberDialog;

import com.solnora.live.util.easyglide.EasyGlide;

import io.agora.rtc.video.BeautyOptions;

import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

import app.main.handlers.AuthTipDialogListener;

import base.BaseActivity2;

import app.model.CustomerProfile2;
import app.model.GiftDynamic;
import app.model.RateInfo;
import app.model.TopicList;

import io.reactivex.Observable;

import app.dialog.NoOpConfirmListener;

import app.chat.message.UserInfoCache;

import io.reactivex.functions.Consumer;

import app.dispatch.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.loader.LocalMediaPageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * One adapter serves many owners; each constructor stores a tag and the owner, and every
 * callback casts the owner to the type that its tag implies. Calling a callback whose owner does not fit
 * the cast throws ClassCastException.
 */
public final class MultiOwnerCallback implements BaseQuickAdapter.RequestLoadMoreListener, CompanySelectDialog.Builder.OnCompanySelectedListener,
        BindPhoneDialog.ConfirmListener, OnConfirmListener, Consumer, GiftStoreDialog.Builder.OnGiftSelectedListener,
        OnSelectListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback,
        BaseQuickAdapter.OnItemClickListener, OnCancelListener, VideoSetView.ConfigListener {
    // Tells which kind of owner is held and so which branch each callback takes
    public final int tag;
    /**
     * The owner that every callback forwards to; its runtime type must match the tag.
     */
    public final Object owner;

    /**
     * Handles the picker result for a ReleaseMomentsActivity owner, whatever the tag. The object
     * is the chosen Uri, and null means nothing was picked.
     */
    @Override
    public void onActivityResult(Object obj) {
        ReleaseMomentsActivity releaseMomentsActivity = (ReleaseMomentsActivity) owner;
        Uri uri = (Uri) obj;
        // Throws NullPointerException at once if this callback was built with a null owner.
        Objects.requireNonNull(releaseMomentsActivity);
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            String[] strArr = {"_data"};
            // The query asks only for the "_data" column; without that column or a row there is
            // no file to add.
            Cursor managedQuery = releaseMomentsActivity.activity.managedQuery(uri, strArr, null, null, null);
            // getColumnIndex returns -1 when the column is absent, and a null cursor is mapped to
            // -1 as well, so one check covers both cases.
            int columnIndexOrThrow = managedQuery != null ? managedQuery.getColumnIndex("_data") : -1;
            // moveToFirst is false on an empty result. The short-circuit keeps it from running on
            // a null or column-less cursor.
            if (columnIndexOrThrow < 0 || !managedQuery.moveToFirst()) {
                return;
            }
            // Inserting at index 1 keeps whatever sits at index 0 in first place, so later picks
            // appear right after it, newest first.
            releaseMomentsActivity.albumPaths.add(1, managedQuery.getString(columnIndexOrThrow));
            // The adapter is handed the same list again so it redraws with the new entry.
            releaseMomentsActivity.albumAdapter.setNewData(releaseMomentsActivity.albumPaths);
            return;
        }
        Log.d("PhotoPicker", "No media selected");
    }

    /**
     * Receives a permission result as a Boolean and picks the owner by tag. A null value would
     * throw when unboxed.
     */
    @Override
    public void accept(Object obj) {
        switch (tag) {
            case 9:
                {
                    SharePosterFragment sharePosterFragment = (SharePosterFragment) owner;
                    Boolean bool = (Boolean) obj;
                    Objects.requireNonNull(sharePosterFragment);
                    if (bool.booleanValue()) {
                        // The poster layout is rendered to a bitmap, which is then written to the
                        // gallery with the fragment's context.
                        Bitmap bitmap = ImageSaver.captureView(sharePosterFragment.mLayoutPoster);
                        Context hostContext = sharePosterFragment.context;
                        hostContext.getString(R.string.hv);
                        ImageSaver.saveBitmapToGallery(hostContext, bitmap);
                    } else {
                        // A refused permission only shows a toast, and nothing is saved.
                        AppUtils.showToastRes(R.string.vr);
                    }
                    return;
                }
            case 10:
                {
                    ShareTiktokFragment shareTiktokFragment = (ShareTiktokFragment) owner;
                    Boolean bool = (Boolean) obj;
                    Objects.requireNonNull(shareTiktokFragment);
                    if (bool.booleanValue()) {
                        // Same flow as the poster case, but the view is mFlLayout and the save
                        // uses the fragment's activity as its context.
                        Bitmap bitmap = ImageSaver.captureView(shareTiktokFragment.mFlLayout);
                        androidx.fragment.app.FragmentActivity activity = shareTiktokFragment.activity;
                        shareTiktokFragment.context.getString(R.string.f4);
                        ImageSaver.saveBitmapToGallery(activity, bitmap);
                    } else {
                        AppUtils.showToastRes(R.string.vr);
                    }
                    return;
                }
            case 22:
                {
                    CameraRecordActivity cameraRecordActivity = (CameraRecordActivity) owner;
                    Boolean bool = (Boolean) obj;
                    int requestCode = CameraRecordActivity.REQUEST_CODE;
                    Objects.requireNonNull(cameraRecordActivity);
                    if (bool.booleanValue()) {
                        // chooseMode is set on the config obtained from SelectorProviders before
                        // the loader is built from it.
                        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
                        config.chooseMode = 2;
                        // The page load's results go to an AlbumSelectCallback bound to this
                        // activity.
                        new LocalMediaPageLoader(cameraRecordActivity.activity, config).loadPageMediaData(-1L, 1, 20, new AlbumSelectCallback(cameraRecordActivity));
                    } else {
                        AppUtils.showToastRes(R.string.vr);
                    }
                    return;
                }
            case 23:
                {
                    InviteVideoActivity inviteVideoActivity = (InviteVideoActivity) owner;
                    Boolean bool = (Boolean) obj;
                    int defaultCode = InviteVideoActivity.DEFAULT_CODE;
                    Objects.requireNonNull(inviteVideoActivity);
                    if (bool.booleanValue()) {
                        // With no profile cached in AppGlobals.user, the balance check is skipped
                        // and the video request is sent directly.
                        CustomerProfile2 customerProfile2 = AppGlobals.user;
                        if (customerProfile2 != null) {
                            double rechargeBal = customerProfile2.rechargeBal;
                            // With an empty fee string, the target's user info is loaded and no
                            // dialog is shown from here.
                            if (TextUtils.isEmpty(inviteVideoActivity.videoFee)) {
                                inviteVideoActivity.loadUserInfo(inviteVideoActivity.targetId);
                            } else {
                                // The comparison is strict, so a balance equal to the fee counts
                                // as not enough. For example, balance 10.0 and fee "10" give
                                // false, which selects the low-balance text and button.
                                // parseDouble throws NumberFormatException on a fee that is not a
                                // number.
                                boolean enoughBalance = rechargeBal > Double.parseDouble(inviteVideoActivity.videoFee);
                                // In debug mode this branch shows no dialog and does nothing else.
                                if (!AppGlobals.debugMode) {
                                    // The chosen string goes through StringUtil.decodeString and
                                    // is then used as a format string with the fee as its
                                    // argument.
                                    String message = StringUtil.decodeString(inviteVideoActivity.getString(enoughBalance ? R.string.a0z : R.string.a0p));
                                    // The confirm button runs an InviteDialogListener that carries
                                    // the same enoughBalance result used to pick the texts.
                                    PopupDialogs.showConfirmWithButtons(inviteVideoActivity.activity, String.format(message, inviteVideoActivity.videoFee),
                                            inviteVideoActivity.getString(enoughBalance ? R.string.vg : R.string.nt), inviteVideoActivity.getString(R.string.mw),
                                            new InviteDialogListener(inviteVideoActivity, enoughBalance), NoOpConfirmListener.INSTANCE);
                                }
                            }
                        } else {
                            inviteVideoActivity.requestVideo(inviteVideoActivity.targetId);
                        }
                    } else {
                        AppUtils.showToastRes(R.string.vr);
                    }
                    return;
                }
            default:
                {
                    // Any tag not listed above is taken to mean a MatchFragment2 owner.
                    MatchFragment2 matchFragment2 = (MatchFragment2) owner;
                    Boolean bool = (Boolean) obj;
                    int noFlag = MatchFragment2.NO_FLAG;
                    Objects.requireNonNull(matchFragment2);
                    // On a grant, the topic bar, tabs and match icon are hidden (8 is View.GONE)
                    // and the back icon is shown (0 is View.VISIBLE). The hand image and tip text
                    // are then set, and matching starts.
                    if (bool.booleanValue()) {
                        matchFragment2.mLlMatchTopc.setVisibility(8);
                        matchFragment2.tabLayout.setVisibility(8);
                        matchFragment2.matchIcon.setVisibility(8);
                        matchFragment2.mIvMatchBack.setVisibility(0);
                        EasyGlide.loadImage(matchFragment2.context, R.drawable.jt, matchFragment2.mIvHandGif);
                        matchFragment2.mTvTipsHands.setText(R.string.tp);
                        matchFragment2.startMatch(matchFragment2.actionType, matchFragment2.actionPathType);
                        matchFragment2.pendingRefresh = true;
                        // The timer lives in a singleton, so one delayed task is shared by every
                        // MatchFragment2, and a new grant restarts the 4-second wait.
                        DataSourceHolder delayTimer = DataSourceHolder.SingletonHolder.instance;
                        MatchFragmentRunnable matchFragmentRunnable = new MatchFragmentRunnable(matchFragment2);
                        Disposable disposable = delayTimer.dataSource;
                        // Drop a pending delay before scheduling a new one
                        if (disposable != null && !disposable.isDisposed()) {
                            delayTimer.dataSource.dispose();
                        }
                        // The timer emits once after 4 seconds on the io scheduler. It is observed
                        // on the main thread, where RunnableConsumer receives the holder and the
                        // runnable.
                        delayTimer.dataSource = Observable.timer(4L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RunnableConsumer(delayTimer, matchFragmentRunnable));
                    } else {
                        // On refusal a dialog is shown whose confirm action is a
                        // PermissionRedirectAction for this fragment.
                        PopupDialogs.showConfirmWithCancel(matchFragment2.context, matchFragment2.getString(R.string.vr), matchFragment2.getString(R.string.vj), new PermissionRedirectAction(matchFragment2));
                    }
                    return;
                }
        }
    }

    /**
     * Handles a menu pick for a MomentsFragment owner. Position 0 opens ReleaseMomentsActivity,
     * position 1 asks for camera, audio and media permissions, and other positions do nothing. The
     * text argument is not used.
     */
    @Override
    public void onSelect(int position, String text) {
        MomentsFragment momentsFragment = (MomentsFragment) owner;
        Objects.requireNonNull(momentsFragment);
        if (position != 0) {
            if (position == 1) {
                // On Android 13 and above, the two storage permissions are replaced by
                // READ_MEDIA_VIDEO and READ_MEDIA_IMAGES. Camera and audio are requested in both
                // cases.
                String[] strArr = app.util.AppUtils.isAndroid13OrAbove()
                        ? new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}
                        : new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                // The subscription joins the fragment's disposables, and CameraPermissionConsumer
                // receives the grant result.
                momentsFragment.addDisposable(new RxPermissions(momentsFragment.activity).request(strArr).subscribe(new CameraPermissionConsumer(momentsFragment)));
            }
        } else {
            momentsFragment.startActivity(new Intent(momentsFragment.context, ReleaseMomentsActivity.class));
        }
    }

    /**
     * Forwards the beauty switch and options straight to the owner's rtcEngine. The owner must be
     * a VideoSettingActivity.
     */
    @Override
    public void onConfigChanged(boolean enabled, BeautyOptions beautyOptions) {
        ((VideoSettingActivity) owner).rtcEngine.setBeautyEffectOptions(enabled, beautyOptions);
    }

    /**
     * Saves the chosen gift against the owner's dynamicId, then closes the gift dialog at once
     * without waiting for the server reply.
     */
    @Override
    public void onGiftSelected(AppGiftBean giftEntity) {
        MomentGiftRankActivity momentGiftRankActivity = (MomentGiftRankActivity) owner;
        BaseActivity2 activity = momentGiftRankActivity.activity;
        // The gift id string is parsed to an int, so a non-numeric id throws NumberFormatException
        // before any request is made. The request is kept in the activity's disposables, and its
        // outcome goes to MomentGiftRankObserver.
        activity.addDisposable(activity.api.saveGift(new GiftDynamic(Integer.parseInt(giftEntity.getGiftId()), momentGiftRankActivity.dynamicId)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new MomentGiftRankObserver(momentGiftRankActivity, momentGiftRankActivity.activity)));
        momentGiftRankActivity.giftStoreDialog.dismiss();
    }

    /**
     * Only sets the cached flag on the fragment's userInfo. onConfirm reaches it for tag 7.
     */
    public void onBindPhoneConfirmed() {
        ((MeFragment2) owner).userInfo.phoneBind = true;
    }

    @Override
    public void onCompanySelected(int index) {
        // Tag 6: the period picked in CompanySelectDialog (0 day, 1 week, 2 month, 3 all) becomes
        // the fragment's time type "3", "2", "1" or "0", its label, and a reload.
        CompanyFragment companyFragment = (CompanyFragment) owner;
        // Example: index 1 gives "2". Any index outside 0 to 2, including 3 or a negative one,
        // gives "0".
        companyFragment.rankingDateType = index == 0 ? "3" : index == 1 ? "2" : index == 2 ? "1" : "0";
        int[] labels = {R.string.o0, R.string.o2, R.string.o1, R.string.nz};
        // The bounds check keeps an out-of-range index from throwing. The ranking type is still
        // set and the reload still happens.
        if (index >= 0 && index < labels.length) {
            companyFragment.mTvSelect.setText(labels[index]);
        }
        companyFragment.loadRanking(true);
    }

    @Override
    public void onConfirm() {
        // Tag 7 marks the phone as bound; tags 8 and 15 only finish the owning activity; any other
        // tag clears the P2P chat.
        switch (tag) {
            case 7:
                onBindPhoneConfirmed();
                return;
            case 8:
                ((ReportSubscriber) owner).activity.finish();
                return;
            case 15:
                ((android.app.Activity) ((ReleaseMomentsSubmitObserver) owner).context).finish();
                return;
            default:
                {
                    // The default branch expects the ChatActivity.ClearHistoryListener owner,
                    // which its constructor gives tag 17.
                    ChatActivity.ClearHistoryListener clearHistoryListener = (ChatActivity.ClearHistoryListener) owner;
                    Objects.requireNonNull(clearHistoryListener);
                    MsgService msgService = NIMClient.getService(MsgService.class);
                    String sessionId = clearHistoryListener.chatActivity.sessionId;
                    SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
                    // Chat history is cleared first, then the recent-contact entry is deleted for
                    // the same P2P session id, and the chat screen is finished last.
                    msgService.clearChattingHistory(sessionId, sessionTypeEnum);
                    NIMClient.getService(MsgService.class).deleteRecentContact2(clearHistoryListener.chatActivity.sessionId, sessionTypeEnum);
                    clearHistoryListener.chatActivity.activity.finish();
                    return;
                }
        }
    }

    /**
     * Cancel on a VideoIndexFragment owner only turns off keep-screen-on.
     */
    @Override
    public void onCancel() {
        VideoIndexFragment videoIndexFragment = (VideoIndexFragment) owner;
        int noValue = VideoIndexFragment.NO_VALUE;
        videoIndexFragment.setKeepScreenOn(false);
    }

    /**
     * Turns a tapped row into the owner's action, chosen by tag. Position indexes either the
     * adapter's items or a list held by the owner, so that list must match the displayed order.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (tag) {
            case 16:
                {
                    TopicListActivity topicListActivity = (TopicListActivity) owner;
                    int requestCode = TopicListActivity.REQUEST_CODE;
                    Objects.requireNonNull(topicListActivity);
                    // The cast fails if the adapter holds anything other than TopicList.TopicItem,
                    // and a null item throws on item.id.
                    TopicList.TopicItem item = (TopicList.TopicItem) baseQuickAdapter.getItem(position);
                    TopicDetailActivity.start(topicListActivity.activity, item.id);
                    return;
                }
            case 18:
                {
                    HistoryListFragment historyListFragment = (HistoryListFragment) owner;
                    // The row is read from the fragment's records list, not from the adapter.
                    HomepageActivity.startWithChat(historyListFragment.context, historyListFragment.records.get(position).customerCommonViewDto.customerId, false);
                    return;
                }
            case 19:
                {
                    MyTeamActivity myTeamActivity = (MyTeamActivity) owner;
                    Comparator<Team> comparator = MyTeamActivity.memberCountComparator;
                    // The team id from the adapter row opens a chat with Team as the session type.
                    ChatActivity.startChat(myTeamActivity.activity, ((Team) myTeamActivity.adapter.getItem(position)).getId(), SessionTypeEnum.Team.getValue());
                    return;
                }
            case 20:
                {
                    TestTeamActivity testTeamActivity = (TestTeamActivity) owner;
                    // Unlike tag 19, the team comes from the activity's teams list rather than the
                    // adapter.
                    ChatActivity.startChat(testTeamActivity.activity, testTeamActivity.teams.get(position).getId(), SessionTypeEnum.Team.getValue());
                    return;
                }
            case 24:
                {
                    LiveRateActivity liveRateActivity = (LiveRateActivity) owner;
                    RateInfo item = liveRateActivity.rateItems.get(position);
                    // contains and remove rely on RateInfo equality, so tapping a selected item
                    // unselects it.
                    if (liveRateActivity.selectedItems.contains(item)) {
                        liveRateActivity.selectedItems.remove(item);
                    } else {
                        // At most two items stay selected; the oldest one gives way
                        if (liveRateActivity.selectedItems.size() == 2) {
                            // Example: with A and B selected, tapping C removes A at index 0 and
                            // appends C, leaving B then C.
                            liveRateActivity.selectedItems.remove(0);
                        }
                        liveRateActivity.selectedItems.add(item);
                    }
                    // The whole list is redrawn so both the added and the dropped selection show.
                    baseQuickAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    // Without a dismissListener the tap is ignored and the dialog stays open.
                    TeamMemberDialog teamMemberDialog = (TeamMemberDialog) owner;
                    if (teamMemberDialog.dismissListener != null) {
                        String account = ((TeamMember) teamMemberDialog.adapter.getItem(position)).getAccount();
                        UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(account);
                        // A known user is inserted as the name plus a trailing space. An unknown
                        // account is inserted as the raw account with no space.
                        String str = userInfo != null ? userInfo.getName() + " " : account;
                        // The dismiss listener is cast to AuthTipDialogListener, and its target to
                        // MentionTextWatcher. Its count field gives the insert point.
                        AuthTipDialogListener mentionListener = (AuthTipDialogListener) teamMemberDialog.dismissListener;
                        MentionTextWatcher mentionTextWatcher = (MentionTextWatcher) mentionListener.target;
                        int cursorPosition = mentionListener.count;
                        // Inserting at count + 1 leaves the character at offset count ahead of the
                        // name. For example, count 4 inserts at offset 5.
                        mentionTextWatcher.activity.mEditTextMessage.getEditableText().insert(cursorPosition + 1, str);
                        teamMemberDialog.dismiss();
                    }
                    return;
                }
        }
    }

    /**
     * Each load-more event calls loadFriends again on an AddFriendActivity owner.
     */
    @Override
    public void onLoadMoreRequested() {
        AddFriendActivity addFriendActivity = (AddFriendActivity) owner;
        addFriendActivity.loadFriends();
    }

    /**
     * Pull-to-refresh by tag: 13 reloads the moment list, 21 restarts the visitor list, and any
     * other tag reloads a VideoMomentFragment.
     */
    @Override
    public void onRefresh() {
        switch (tag) {
            case 13:
                {
                    MomentsIndexFragment momentsIndexFragment = (MomentsIndexFragment) owner;
                    int defaultType = MomentsIndexFragment.DEFAULT_TYPE;
                    momentsIndexFragment.refreshMomentList();
                    return;
                }
            case 21:
                {
                    VisitorFragment visitorFragment = (VisitorFragment) owner;
                    // lastItemId is reset to 0 before loadData runs, so loading starts again from
                    // that value.
                    visitorFragment.lastItemId = 0;
                    visitorFragment.loadData();
                    // The spinner is stopped as soon as loadData returns, not when a reply
                    // arrives.
                    visitorFragment.mSwpView.setRefreshing(false);
                    return;
                }
            default:
                {
                    VideoMomentFragment videoMomentFragment = (VideoMomentFragment) owner;
                    int defaultType = VideoMomentFragment.DEFAULT_TYPE;
                    videoMomentFragment.loadData();
                    return;
                }
        }
    }

    public MultiOwnerCallback(ReportSubscriber reportSubscriber) {
        tag = 8;
        owner = reportSubscriber;
    }

    /**
     * Tag 5 is a case in no switch. onLoadMoreRequested casts to AddFriendActivity without reading
     * it.
     */
    public MultiOwnerCallback(AddFriendActivity addFriendActivity) {
        tag = 5;
        owner = addFriendActivity;
    }

    /**
     * Tag 6 is a case in no switch. onCompanySelected casts the owner directly.
     */
    public MultiOwnerCallback(CompanyFragment companyFragment) {
        tag = 6;
        owner = companyFragment;
    }

    /**
     * Tag 7 makes onConfirm mark the phone as bound.
     */
    public MultiOwnerCallback(MeFragment2 meFragment2) {
        tag = 7;
        owner = meFragment2;
    }

    public MultiOwnerCallback(SharePosterFragment sharePosterFragment) {
        tag = 9;
        owner = sharePosterFragment;
    }

    public MultiOwnerCallback(ShareTiktokFragment shareTiktokFragment) {
        tag = 10;
        owner = shareTiktokFragment;
    }

    public MultiOwnerCallback(MomentGiftRankActivity momentGiftRankActivity) {
        tag = 11;
        owner = momentGiftRankActivity;
    }

    public MultiOwnerCallback(MomentsFragment momentsFragment) {
        tag = 12;
        owner = momentsFragment;
    }

    public MultiOwnerCallback(MomentsIndexFragment momentsIndexFragment) {
        tag = 13;
        owner = momentsIndexFragment;
    }

    /**
     * Tag 14 is a case in no switch. onActivityResult casts the owner directly.
     */
    public MultiOwnerCallback(ReleaseMomentsActivity releaseMomentsActivity) {
        tag = 14;
        owner = releaseMomentsActivity;
    }

    public MultiOwnerCallback(TopicListActivity topicListActivity) {
        tag = 16;
        owner = topicListActivity;
    }

    public MultiOwnerCallback(ChatActivity.ClearHistoryListener clearHistoryListener) {
        tag = 17;
        owner = clearHistoryListener;
    }

    public MultiOwnerCallback(HistoryListFragment historyListFragment) {
        tag = 18;
        owner = historyListFragment;
    }

    public MultiOwnerCallback(MyTeamActivity myTeamActivity) {
        tag = 19;
        owner = myTeamActivity;
    }

    public MultiOwnerCallback(TestTeamActivity testTeamActivity) {
        tag = 20;
        owner = testTeamActivity;
    }

    public MultiOwnerCallback(VisitorFragment visitorFragment) {
        tag = 21;
        owner = visitorFragment;
    }

    public MultiOwnerCallback(CameraRecordActivity cameraRecordActivity) {
        tag = 22;
        owner = cameraRecordActivity;
    }

    public MultiOwnerCallback(InviteVideoActivity inviteVideoActivity) {
        tag = 23;
        owner = inviteVideoActivity;
    }

    public MultiOwnerCallback(LiveRateActivity liveRateActivity) {
        tag = 24;
        owner = liveRateActivity;
    }

    /**
     * Tag 25 reaches the default branch of accept.
     */
    public MultiOwnerCallback(MatchFragment2 matchFragment2) {
        tag = 25;
        owner = matchFragment2;
    }

    /**
     * Tag 26 is a case in no switch. onCancel casts the owner directly.
     */
    public MultiOwnerCallback(VideoIndexFragment videoIndexFragment) {
        tag = 26;
        owner = videoIndexFragment;
    }

    /**
     * Tag 27 reaches the default branch of onRefresh.
     */
    public MultiOwnerCallback(VideoMomentFragment videoMomentFragment) {
        tag = 27;
        owner = videoMomentFragment;
    }

    public MultiOwnerCallback(VideoSettingActivity videoSettingActivity) {
        tag = 28;
        owner = videoSettingActivity;
    }

    /**
     * onConfirm's case 15 casts this observer and finishes the Activity held in its context.
     */
    public MultiOwnerCallback(ReleaseMomentsSubmitObserver releaseMomentsSubmitObserver) {
        tag = 15;
        owner = releaseMomentsSubmitObserver;
    }

    /**
     * Tag 29 reaches the default branch of onItemClick.
     */
    public MultiOwnerCallback(TeamMemberDialog teamMemberDialog) {
        tag = 29;
        owner = teamMemberDialog;
    }
}
