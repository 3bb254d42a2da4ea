/*
 * Plays a profile's head video inside HomepageActivity's pager and keeps the follow button in step
 * with follow events. onCreate parses the profile from the "homePageBean" JSON argument. loadData
 * sets up the player with that profile's cover and video URLs, starts playback and subscribes to
 * FollowState on the shared EventBus subject. canPlay is cleared in onPause and set again in
 * onResume, so playVideo does nothing while the fragment is paused. Clicks are passed to the host
 * activity's pager, to its info fragment's follow toggle, or posted on the bus as a
 * ProfileUpdateEvent.
 */
package com.solnora.live.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseFragment;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.model.CustomerInfo2;

import app.model2.FollowState;
import app.model2.ProfileUpdateEvent;

import app.net.AppUtils;
import app.net.BasePresenter;

import app.util.EventBus;

import com.solnora.live.R;
import com.solnora.live.widget.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import com.solnora.live.util.easyglide.EasyGlide;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomepageVideoFragment extends BaseFragment {

    @BindView(R.id.detail_player)
    public SampleCoverVideo mVideoPlayer;
    @BindView(R.id.layout_title)
    public FrameLayout mLayoutTitle;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.iv_more)
    public ImageView mIvMore;
    @BindView(R.id.iv_header)
    public ImageView mIvHeader;
    @BindView(R.id.iv_sex)
    public ImageView mIvSex;
    @BindView(R.id.item_tv_age)
    public TextView mItemTvAge;
    @BindView(R.id.layout_age_sex)
    public LinearLayout mLayoutAgeSex;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.iv_add_follow)
    public ImageView mIvAddFollow;
    @BindView(R.id.iv_enter)
    public ImageView mIvEnter;
    @BindView(R.id.tv_online)
    public TextView mTvOnline;
    public static final int INITIAL_VALUE = 0;
    /**
     * Set in loadData by casting getActivity(), so the host must be a HomepageActivity; onClick
     * checks it for null because it is unset before loadData runs.
     */
    public HomepageActivity activity3;
    /**
     * loadData reads baseInfo from this without a check, so the argument must parse to a profile
     * whose baseInfo is set.
     */
    public CustomerInfo2 homePage;

    @Override
    public int getLayoutId() {
        return R.layout.dx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle holding a "homePageBean" string; a fragment created without
        // arguments fails here on getArguments().
        homePage = JSON.parseObject(getArguments().getString("homePageBean"), CustomerInfo2.class);
    }

    @Override
    public void loadData() {
        activity3 = (HomepageActivity) getActivity();
        EasyGlide.loadImage(context, R.drawable.i6, mIvEnter);
        // The layout params object is changed in place to add the status bar height to the
        // existing top margin, so the title bar sits below the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + AppUtils.getStatusBarHeight(context), layoutParams.rightMargin, layoutParams.bottomMargin);
        //设置视频进度条样式
        mVideoPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.ua));
        // The state is read before setUpLazy so that a player that is already playing is not given
        // its URL again; the cover image is loaded either way.
        boolean isPlaying = mVideoPlayer.getCurrentPlayer().isInPlayingState();
        mVideoPlayer.loadCoverImage(homePage.baseInfo.headVideoPreUrl, R.drawable.ua);
        if (!isPlaying) {
            mVideoPlayer.setUpLazy(homePage.baseInfo.headVideoUrl, true, null, null, "");
        }
        // Hides the title, back and fullscreen controls, then turns off auto-rotation, the Wi-Fi
        // prompt and touch gestures, loops the video, keeps playing when audio focus is lost and
        // shows the cover while paused.
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mVideoPlayer.setRotateViewAuto(false);
        mVideoPlayer.setDismissControlTime(0);
        mVideoPlayer.setNeedShowWifiTip(false);
        mVideoPlayer.setLooping(true);
        mVideoPlayer.setReleaseWhenLossAudio(false);
        mVideoPlayer.setIsTouchWiget(false);
        mVideoPlayer.setShowPauseCover(true);
        // Empty callback: none of the GSYSampleCallBack hooks are overridden.
        mVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
        });
        // Because of the canPlay check inside, this start does nothing if the fragment is already
        // paused.
        playVideo();
        // addDisposable hands the subscription to BaseFragment. On the main thread, each
        // FollowState hides the follow button when isFollow is true and shows it otherwise.
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(FollowState.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<FollowState>() {
                    @Override
                    public void onNext(FollowState object) {
                        FollowState followState = (FollowState) object;
                        mIvAddFollow.setVisibility(followState.isFollow ? View.GONE : View.VISIBLE);
                    }
                }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Gate for playVideo: false from onPause until the next onResume.
     */
    public boolean canPlay = true;

    /**
     * Resumes a paused player with onVideoResume(false). From any other state except playing it
     * starts over with startPlayLogic. When the player is already playing, or canPlay is false, it
     * does nothing.
     */
    public void playVideo() {
        if (!canPlay) return;
        if (mVideoPlayer != null) {
            if (mVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                mVideoPlayer.onVideoResume(false);
            } else if (mVideoPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                mVideoPlayer.startPlayLogic();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before pausing, so a playVideo call that comes while the fragment is in the
        // background cannot restart the video.
        canPlay = false;
        if (mVideoPlayer != null) {
            if (mVideoPlayer.isInPlayingState())
                mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only allows playback again; nothing starts until playVideo is next called.
        canPlay = true;
    }


    /**
     * HomepageVideoFragment_ViewBinding attaches these four ids through debouncing listeners that
     * forward here.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.layout_homepage, R.id.iv_add_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_more:
                // Only posts the event on the shared subject; what it does depends on whichever
                // subscriber listens for ProfileUpdateEvent.
                EventBus.Holder.INSTANCE.subject.onNext(new ProfileUpdateEvent());
                break;
            case R.id.layout_homepage:
                if (activity3 != null) {
                    // Smooth-scrolls the host pager to page 1.
                    activity3.mViewPager.setCurrentItem(1, true);
                }
                break;
            case R.id.iv_add_follow:
                // This fragment changes the follow button's visibility only through the
                // FollowState subscription in loadData, not here.
                if (activity3 != null && activity3.infoFragment != null) {
                    activity3.infoFragment.toggleFollow();
                }
                break;
        }
    }
}
