/*
 * Binds each dynamic item to a full video row. First it configures the SampleCoverVideo player for
 * looping inline playback with the item's cover image. It then fills in the author's nickname, sex
 * and avatar, the text, the like and comment counts, and the like, follow and video-entry states.
 * Sex and the video entry share the same isMale value and hasCall flag each bind, so a recycled
 * row is reset from the new item.
 */
package com.solnora.live.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.SampleCoverVideo;

import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.StringUtil;

import app.model.DynamicItem;

import com.solnora.live.util.easyglide.EasyGlide;

public class VideoMomentAdapter2 extends BaseQuickAdapter<DynamicItem, BaseViewHolder> {

    protected VideoMomentAdapter2() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicItem itemData) {
        SampleCoverVideo videoPlayer = helper.getView(R.id.detail_player);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        ImageView addFollow = helper.getView(R.id.iv_add_follow);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        ImageView ivMomentLike = helper.getView(R.id.iv_moment_like);
        LinearLayout ageLayout = helper.getView(R.id.layout_age_sex);
        LinearLayout llVideo = helper.getView(R.id.ll_video);

        String videoUrl = itemData.videoUrl;
        // The play tag is the adapter's TAG, shared by every row of this adapter.
        videoPlayer.setPlayTag(TAG);
        videoPlayer.setBottomProgressBarDrawable(mContext.getResources().getDrawable(R.drawable.ua));
        // Skipping setUpLazy while the player is playing keeps a rebind from replacing the URL
        // under the running video.
        if (!videoPlayer.getCurrentPlayer().isInPlayingState()) {
            videoPlayer.setUpLazy(videoUrl, true, null, null, "");
        }
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //设置旋转
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLooping(true);
        //设置隐藏的时间
        videoPlayer.setDismissControlTime(0);
        videoPlayer.setNeedShowWifiTip(false);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        //是否显示暂停的时候图片,暂停全屏后，封面显示
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setCoverImage(itemData.videoBackgroundImageUrl, R.drawable.ua);


        // customerInfoDto must not be null, since the nickname, sex and photo are all read from
        // it.
        helper.setText(R.id.tv_nickname, itemData.customerInfoDto.nickName)
                .setText(R.id.tv_content, itemData.dynamicText)
                .setText(R.id.tv_like_count, StringUtil.formatCount(itemData.likeCount))
                .setText(R.id.tv_msg_count, StringUtil.formatCount(itemData.reviewCount));

        boolean isMale = "1".equals(itemData.customerInfoDto.sex);
        ivSex.setImageResource(isMale ? R.drawable.kd : R.drawable.kc);
        ageLayout.setBackgroundResource(isMale ? R.drawable.tj : R.drawable.tl);

        // likeMySelf true picks ko, false picks kp.
        ivMomentLike.setImageResource(itemData.likeMySelf ? R.drawable.ko : R.drawable.kp);

        // The avatar loads the URL that AppUtils.toThumbnailUrl makes from the author's photo.
        EasyGlide.loadImage(mContext, AppUtils.toThumbnailUrl(itemData.customerInfoDto.photo), ivHeader, R.color.jl);

        // The follow button is hidden when followMySelf is true and shown otherwise.
        addFollow.setVisibility(itemData.followMySelf ? View.GONE : View.VISIBLE);

        if (isMale) {
            if (AppGlobals.serviceReady) {
                llVideo.setVisibility(View.VISIBLE);
            } else {
                llVideo.setVisibility(View.GONE);
            }
        }
        // hasCall true hides the video entry and false shows it.
        llVideo.setVisibility(itemData.hasCall ? View.GONE : View.VISIBLE);

    }
}
