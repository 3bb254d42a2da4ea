/*
 * Runs the random video-match page. A tap on the background asks for camera and microphone access.
 * startMatch posts the match request and, once an anchor is assigned, asks for a channel key
 * handled by MatchCardSubscriber. Failures roll the page back through resetMatchUi and
 * showMatchError, and resetMatchUi also posts a stop request when no match id is held. The
 * fragment borrows the tab bar and match icon from MainActivity, and the tab bar being GONE gates
 * background taps and the resume logic. The canStart, matchFound, pendingRefresh and
 * timerDisposable fields carry state between network callbacks, event-bus events and the resume
 * and pause callbacks, and match-card counts are refreshed when the page is shown or resumed.
 */
package com.solnora.live.ui.video;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.WebviewActivity;
import com.solnora.live.util.dialog.CardLessPopView;
import com.solnora.live.util.dialog.MatchSexPopView;
import com.solnora.live.widget.CommonShapeButton;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import app.dialog.NoOpConfirmListener;
import app.dialog.PopupDialogs;
import app.model2.EmptyMarkerB;
import com.solnora.live.util.easyglide.EasyGlide;
import app.live.video.MatchCardSubscriber;
import app.live.video.MatchFragmentConsumer;
import app.live.video.MatchFragmentSubscriber;
import app.chat.message.ImManager;
import app.chat.message.ParamMapBuilder;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.AppInitItem;
import app.model.MatchCardSummary;
import app.model.VideoMatchInfo;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.DataSourceHolder;
import app.util.EventBus;
import app.util.StatusBarUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MatchFragment2 extends BaseFragment {
    public static final int NO_FLAG = 0;

    @BindView(R.id.iv_match_bg)
    public ImageView mIvMatchBg;
    @BindView(R.id.iv_hand_gif)
    public ImageView mIvHandGif;
    @BindView(R.id.tv_tips_hand)
    public TextView mTvTipsHands;
    @BindView(R.id.tv_match_title)
    public TextView mTvMatchTitle;

    @BindView(R.id.iv_math_card)
    public ImageView mIvMathCard;
    @BindView(R.id.tv_math_card_num)
    public TextView mTvMathCardNum;
    @BindView(R.id.iv_math_rule)
    public ImageView mIvMathRule;
    @BindView(R.id.fl_match_top_c)
    public FrameLayout mLlMatchTopc;
    @BindView(R.id.fl_match_top)
    public FrameLayout mFlMatchTop;
    @BindView(R.id.iv_match_back)
    public ImageView mIvMatchBack;

    @BindView(R.id.v_btn_sel)
    public CommonShapeButton mCBtnSel;

    public ImageView matchIcon;
    public CommonTabLayout tabLayout;
    /**
     * Set true by any EmptyMarkerB event on the app event bus and cleared by resetMatchUi;
     * onResume reads it to choose between starting the four-second timer and setting
     * pendingRefresh.
     */
    public boolean matchFound;
    /**
     * Kept so showMatchError can dismiss a still-showing popup of the same kind before showing a
     * new one, so repeated errors do not stack popups.
     */
    public BasePopupView errorPopup, cardPopup;
    /**
     * Empty until a start request returns an id, and set back to empty on any start error;
     * resetMatchUi sends the stop request only while it is empty, and onNext parses it as a long
     * for the channel-key request.
     */
    public String videoMatchId = "";
    public String anchorId;
    public int matchSourceType;
    /**
     * When true, onResume asks for the match-card count again.
     */
    public boolean needsCardRefresh = false;
    /**
     * Holds the four-second delay started in onResume; it is disposed in onPause and before a new
     * one starts, so at most one such delay is pending.
     */
    public Disposable timerDisposable;
    /**
     * Set in onResume when the tab bar is GONE and no match was found, and cleared by onPause,
     * resetMatchUi and a start result that carries an anchor.
     */
    public boolean pendingRefresh;
    /**
     * Action and path types for the next start; a background tap sets both to 1, and error code
     * 10070 switches them to 1 and 2 before retrying.
     */
    public int actionType, actionPathType;
    /**
     * Starts at 2; it is sent with every start request and passed to MatchSexPopView as the
     * current choice.
     */
    public int sexType = 2;
    /**
     * Re-entry guard for startMatch. It is cleared when a request goes out and set again in both
     * the error and result callbacks, so a second call while a request is in flight does nothing.
     */
    public boolean canStart = true;


    /**
     * Posts videoMatch/v4/start with the current videoMatchId, the two action types and sexType,
     * then stores the returned match and anchor ids.
     */
    public final void startMatch(int videoMatchActionType, int videoMatchActionPathType) {
        if (!canStart) return;
        canStart = false;
        HashMap<String, Object> data = ParamMapBuilder.buildParams(api, "videoMatchId", videoMatchId);
        data.put("videoMatchActionType", videoMatchActionType);
        data.put("videoMatchActionPathType", videoMatchActionPathType);
        data.put("sexType", sexType);
        addSubscription(api.service.getVideoMatch(api.buildRequestBody("videoMatch/v4/start", AppGlobals.getGson().toJson(data)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<VideoMatchInfo>() {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        // The guard must be released before the retry below, otherwise the
                        // recursive startMatch would return at its first line.
                        canStart = true;
                        // Clearing the id means the retry starts without the failed id, and
                        // resetMatchUi will post the stop request if the tab bar is GONE.
                        videoMatchId = "";
                        // on this code the match is started again right away
                        if (e.code == 10070) {
                            // The retry uses action type 1 and path type 2 whatever the failed
                            // call used.
                            actionType = 1;
                            actionPathType = 2;
                            startMatch(actionType, actionPathType);
                        } else {
                            // Any other code first restores the idle page, then shows the popup
                            // chosen by error code.
                            resetMatchUi(MatchFragment2.this);
                            showMatchError(MatchFragment2.this, e);
                        }
                    }


                    @Override
                    public void onNext(VideoMatchInfo videoMatchInfo) {
                        if (videoMatchInfo != null) {
                            // Both ids are stored even when the anchor is empty, so a later
                            // startMatch sends this match id back to the server.
                            videoMatchId = videoMatchInfo.videoMatchId;
                            anchorId = videoMatchInfo.anchorId;
                            if (!TextUtils.isEmpty(anchorId)) {
                                matchSourceType = videoMatchInfo.matchSourceType;
                                pendingRefresh = false;
                                // videoMatchId must hold decimal digits here because it is parsed
                                // as a long for the channel-key request; the result goes to
                                // MatchCardSubscriber, which is given this fragment.
                                addSubscription(api.getChannelKey(AppGlobals.accessId, anchorId, 3, Long.parseLong(videoMatchId))
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .compose(RxUtil.handleResult())
                                        .subscribeWith(new MatchCardSubscriber(MatchFragment2.this)));
                            }

                        }
                        // The guard is released even when the result is null or has no anchor, so
                        // the user can start again.
                        canStart = true;
                    }
                }));
    }

    /**
     * Picks the popup by error code: 5001 shows a CardLessPopView, and any other code shows a
     * confirm dialog with the server's display message. In both cases a still-showing popup of the
     * same kind is dismissed first, and the new one replaces the stored reference.
     */
    public static void showMatchError(MatchFragment2 fragment, ApiException apiException) {
        if (apiException.code == 5001) {
            if (fragment.cardPopup != null && fragment.cardPopup.isShow())
                fragment.cardPopup.dismiss();
            com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
            BasePopupView popupView = new CardLessPopView(fragment.context);
            popupView.popupInfo = popupInfo;
            popupView.show();
            fragment.cardPopup = popupView;
        } else {
            if (fragment.errorPopup != null && fragment.errorPopup.isShow()) {
                fragment.errorPopup.dismiss();
            }
            fragment.errorPopup = PopupDialogs.showConfirmWithFlag(fragment.context,
                    apiException.displayMessage, AppGlobals.getString2(R.string.vg)
                    , NoOpConfirmListener.INSTANCE, false);
        }
    }

    /**
     * Puts the page back to its idle look and clears matchFound and pendingRefresh. matchIcon and
     * tabLayout are used without null checks, and initView assigns them only when the host is
     * MainActivity.
     */
    public static void resetMatchUi(MatchFragment2 fragment) {
        fragment.matchIcon.setVisibility(View.VISIBLE);
        fragment.mIvMatchBack.setVisibility(View.GONE);
        EasyGlide.loadImage(fragment.context, R.drawable.jv, fragment.mIvHandGif);
        fragment.mTvTipsHands.setText(R.string.tk);
        fragment.mLlMatchTopc.setVisibility(View.VISIBLE);
        fragment.matchFound = false;
        fragment.pendingRefresh = false;
        // The stop request goes out only when the tab bar was not VISIBLE and no match id is held.
        // For example, a start error clears videoMatchId just before calling this, so a hidden tab
        // bar here leads to a videoMatch/v4/stop post handled by MatchFragmentSubscriber.
        if (fragment.tabLayout.getVisibility() != View.VISIBLE) {
            fragment.tabLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(fragment.videoMatchId)) {
                fragment.addSubscription(fragment.api.service.postNoResult(fragment.api.buildPostBody("videoMatch/v4/stop", ""))
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new MatchFragmentSubscriber(fragment)));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.e1;
    }

    @Override
    public void initView() {
        EasyGlide.loadImage(context, R.drawable.jo, mIvMatchBg);
        EasyGlide.loadImage(context, R.drawable.jv, mIvHandGif);
        EasyGlide.loadImage(context, R.drawable.jp, mIvMathCard);
        EasyGlide.loadImage(context, R.drawable.k0, mIvMathRule);
        // tabLayout and matchIcon stay null under any other host activity; onClick and onResume
        // check tabLayout for null, but resetMatchUi does not.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            tabLayout = mainActivity.mCtbView;
            matchIcon = mainActivity.mIvMatch;
        }
        // The rule icon is hidden in debug mode here and again after the delayed refresh below.
        if (AppGlobals.debugMode) {
            mIvMathRule.setVisibility(View.GONE);
        }
        // Any EmptyMarkerB posted on the bus marks a match as found, and onResume acts on that
        // flag.
        addSubscription(
                EventBus.Holder.INSTANCE.subject.ofType(EmptyMarkerB.class).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<EmptyMarkerB>() {
                    @Override
                    public void onNext(EmptyMarkerB data) {
                        matchFound = true;
                    }
                }));
        // The gender preference is keyed per account by appending accessId. Only the value "1"
        // shows the card icon and the sex selector and hides the title; any other or missing value
        // leaves these views untouched.
        String tempGender = AppPreferences.getInstance().getString("tx_gender" + AppGlobals.accessId, "");
        if ("1".equals(tempGender)) {
            mIvMathCard.setVisibility(View.VISIBLE);
            mTvMatchTitle.setVisibility(View.GONE);
            mCBtnSel.setVisibility(View.VISIBLE);
        }
        // While AppGlobals.user is null at view setup, the title state and card count are
        // refreshed once, three seconds later, on the main thread.
        if (AppGlobals.user == null) {
            addSubscription(Observable.just(1).delay(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            updateTitleState();
                            queryMatchCardCount();
                            if (AppGlobals.debugMode) {
                                mIvMathRule.setVisibility(View.GONE);
                            }
                        }
                    }));
        }
    }

    /**
     * Shows either the title or the sex-selector button, never both: the title when serviceReady
     * is true, the selector otherwise.
     */
    public final void updateTitleState() {
        if (AppGlobals.serviceReady) {
            mTvMatchTitle.setVisibility(View.VISIBLE);
            mCBtnSel.setVisibility(View.GONE);
        } else {
            mTvMatchTitle.setVisibility(View.GONE);
            mCBtnSel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts an IM login first if the status is not LOGINED, then requests microphone and camera
     * together; the answer goes to MultiOwnerCallback, which is given this fragment.
     */
    public final void requestRecordPermissions() {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            ImManager.SingletonHolder.instance.loginIm();
        }
        addSubscription(new RxPermissions(activity).request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
                .subscribe(new com.google.android.exoplayer2.offline.MultiOwnerCallback(this)));
    }


    /**
     * Fetches the match-card summary from videoMatchCard/info and sets the card icon and count
     * label from it.
     */
    public final void queryMatchCardCount() {
        addSubscription(api.service.getMatchCardSummary(api.buildRequestBody("videoMatchCard/info", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MatchCallback() {
                    @Override
                    public void onNext(MatchCardSummary data) {
                        int matchCardCount = data.matchCardCount;
                        if (matchCardCount == 0) {//匹配次数为0
                            mTvMathCardNum.setVisibility(View.GONE);
                        } else {
                            mIvMathCard.setVisibility(View.VISIBLE);
                            mTvMathCardNum.setVisibility(View.VISIBLE);
                            // A count of 3, for example, shows the icon with the label "X 3".
                            mTvMathCardNum.setText("X " + matchCardCount);
                            // The tip flag is per account and is reset to false before the dialog
                            // opens, so the dialog shows once each time the flag is found true.
                            boolean tipsMale = AppPreferences.getInstance().getBoolean("TIPS_MALE_REG_CARD" + AppGlobals.accessId, false);
                            if (tipsMale) {
                                AppPreferences.getInstance().put("TIPS_MALE_REG_CARD" + AppGlobals.accessId, false);
                                PopupDialogs.showConfirmWithCallback(MatchFragment2.this.context, getString(R.string.xx),
                                        new NoOpCallback(this));
                            }
                        }
                        AppGlobals.versionCode = matchCardCount;
                        // This runs last and overrides the visibility set above. Without imReady,
                        // both icon and label are hidden whatever the count. With imReady, the
                        // icon is shown even for a count of 0, whose label stays hidden.
                        if (AppGlobals.imReady) {
                            mIvMathCard.setVisibility(View.VISIBLE);
                        } else {
                            mTvMathCardNum.setVisibility(View.GONE);
                            mIvMathCard.setVisibility(View.GONE);
                        }
                    }
                }));
    }


    /**
     * Takes the match-card count; its helpers reach the page through it.
     */
    public abstract class MatchCallback extends BasePresenter<MatchCardSummary> {
    }

    /**
     * Receives clicks from the five views wired in MatchFragment2_ViewBinding.
     */
    @OnClick({R.id.iv_match_bg, R.id.iv_math_card, R.id.iv_math_rule, R.id.iv_match_back
            , R.id.v_btn_sel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_match_bg:
                // A background tap is ignored while the borrowed tab bar is GONE; with no
                // MainActivity host, tabLayout is null and the tap goes through.
                if (tabLayout != null && tabLayout.getVisibility() == View.GONE) {
                    return;
                }
                actionType = 1;
                actionPathType = 1;
                requestRecordPermissions();
                break;
            case R.id.iv_match_back:
                ConfirmDialogTask dialogFragment = new ConfirmDialogTask(this);
                AppGlobals.mainHandler.postDelayed(dialogFragment, 200);
                break;
            case R.id.iv_math_card:
                // When serviceReady is true, the card page is not opened; a dialog with an empty
                // confirm action is shown instead.
                if (AppGlobals.serviceReady) {
                    PopupDialogs.showConfirmWithCancel(context, getString(R.string.ti)
                            , getString(R.string.vg)
                            , new com.lxj.xpopup.interfaces.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                    return;
                }
                Intent intent = new Intent(context, MatchCardActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_math_rule:
                // Fetches the app config on each tap and opens videoMatchRuleUrlFemale when
                // serviceReady is true, videoMatchRuleUrlMale otherwise; nothing opens when the
                // config or its appInitHttpItemVO is null.
                addSubscription(api.initApp()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                            @Override
                            public void onNext(ApiResponse<AppConfig> apiResponse) {
                                AppConfig data = apiResponse.getData();
                                if (data != null) {
                                    AppInitItem vo = data.appInitHttpItemVO;
                                    if (vo != null) {
                                        WebviewActivity.start(MatchFragment2.this.context, AppGlobals.serviceReady ? vo.videoMatchRuleUrlFemale : vo.videoMatchRuleUrlMale);
                                    }
                                }
                            }
                        }));
                break;
            case R.id.v_btn_sel:
                // With serviceReady, the button only hides itself and brings the title back, the
                // same state updateTitleState sets.
                if (AppGlobals.serviceReady) {
                    mTvMatchTitle.setVisibility(View.VISIBLE);
                    mCBtnSel.setVisibility(View.GONE);
                    return;
                }
                com.lxj.xpopup.core.PopupInfo config = new com.lxj.xpopup.core.PopupInfo();
                // The picker is given the current sexType as its starting choice.
                MatchSexPopView matchView = new MatchSexPopView(context, sexType, new MatchSexPopView.OnSexSelectedListener() {
                });
                matchView.popupInfo = config;
                matchView.show();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is a shared singleton, so this disposes whatever source was last stored there
        // if it is still live.
        DataSourceHolder dataSourceHolder = DataSourceHolder.SingletonHolder.instance;
        if (dataSourceHolder.dataSource != null && !dataSourceHolder.dataSource.isDisposed()) {
            dataSourceHolder.dataSource.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bound views are all null after MatchFragment2_ViewBinding.unbind; checking
        // mIvMathCard stands for all of them.
        if (mIvMathCard == null) return;
        if (!hidden) {
            StatusBarUtil.applyStatusBarWithDarkText(activity, Color.TRANSPARENT, mFlMatchTop, true);
            // This is the same imReady rule as at the end of queryMatchCardCount, applied now so
            // the icon is right before the request returns.
            if (AppGlobals.imReady) {
                queryMatchCardCount();
                mIvMathCard.setVisibility(View.VISIBLE);
            } else {
                mTvMathCardNum.setVisibility(View.GONE);
                mIvMathCard.setVisibility(View.GONE);
            }
            updateTitleState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page drops pendingRefresh and cancels any pending four-second timer, so
        // MatchFragmentConsumer does not fire while paused.
        pendingRefresh = false;
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsCardRefresh) {
            queryMatchCardCount();
        }
        // With a match found and the tab bar GONE, a fresh four-second delay replaces any earlier
        // one and then calls MatchFragmentConsumer on the main thread. With no match found and the
        // tab bar GONE, only pendingRefresh is set.
        if (matchFound) {
            if (tabLayout != null && tabLayout.getVisibility() == View.GONE) {
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                addSubscription(timerDisposable = Observable.just(1).delay(4, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MatchFragmentConsumer(this)));
                timerDisposable.isDisposed();
            }
        } else {
            if (tabLayout != null && tabLayout.getVisibility() == View.GONE) {
                pendingRefresh = true;
            }
        }
    }
}
