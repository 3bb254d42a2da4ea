/*
 * Binds the fragment's layout to its view fields and routes clicks from seven views to the
 * fragment's single onClick, then undoes all of it on unbind. The constructor looks up each
 * required view in the given source and casts it into the matching fragment field. For each
 * clickable view it also keeps the view in this binding, so its listener can be removed later.
 * unbind works once: it clears the target first, nulls every field it set and detaches each stored
 * listener, and a second call throws.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solnora.live.R;
import com.solnora.live.widget.SampleCoverVideo;

public class VideoMomentIndexFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind nulls it and treats an already-null value as a second call.
     */
    public VideoMomentIndexFragment target;
    /**
     * Each clickable view is held here only so unbind can detach its listener; llReportView has no
     * matching fragment field.
     */
    public View ivHeaderView;
    public View ivAddFollowView;
    public View llMsgView;
    public View llVideoView;
    public View llLikeView;
    public View llSendGiftView;
    public View llReportView;

    /**
     * Every lookup is required, so a missing id throws from Utils.findRequiredView with the quoted
     * description, before any later field is set.
     */
    public VideoMomentIndexFragment_ViewBinding(final VideoMomentIndexFragment fragment, View source) {
        this.target = fragment;
        // castView checks the found view against the expected class, here SampleCoverVideo, and
        // throws naming the field if the type differs.
        fragment.mVideoPlayer = Utils.castView(Utils.findRequiredView(source, R.id.detail_player, "field 'mVideoPlayer'"), R.id.detail_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
        // The description names both the field and the click method because this one view serves
        // both roles.
        View ivHeader = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onClick'");
        fragment.mIvHeader = Utils.castView(ivHeader, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        this.ivHeaderView = ivHeader;
        // Each clickable view gets its own debouncing listener, but all of them call the same
        // onClick, which must tell them apart by view id.
        ivHeader.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        fragment.mIvSex = Utils.castView(Utils.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'"), R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        fragment.mItemTvAge = Utils.castView(Utils.findRequiredView(source, R.id.item_tv_age, "field 'mItemTvAge'"), R.id.item_tv_age, "field 'mItemTvAge'", TextView.class);
        fragment.mLayoutAgeSex = Utils.castView(Utils.findRequiredView(source, R.id.layout_age_sex, "field 'mLayoutAgeSex'"), R.id.layout_age_sex, "field 'mLayoutAgeSex'", LinearLayout.class);
        fragment.mTvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        View ivAddFollow = Utils.findRequiredView(source, R.id.iv_add_follow, "field 'mIvAddFollow' and method 'onClick'");
        fragment.mIvAddFollow = Utils.castView(ivAddFollow, R.id.iv_add_follow, "field 'mIvAddFollow'", ImageView.class);
        this.ivAddFollowView = ivAddFollow;
        ivAddFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        fragment.mTvOnline = Utils.castView(Utils.findRequiredView(source, R.id.tv_online, "field 'mTvOnline'"), R.id.tv_online, "field 'mTvOnline'", TextView.class);
        fragment.mTvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'", TextView.class);
        View llMsg = Utils.findRequiredView(source, R.id.ll_msg, "field 'mLlMsg' and method 'onClick'");
        fragment.mLlMsg = Utils.castView(llMsg, R.id.ll_msg, "field 'mLlMsg'", LinearLayout.class);
        this.llMsgView = llMsg;
        llMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        fragment.mIvVideo = Utils.castView(Utils.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'"), R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        View llVideo = Utils.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onClick'");
        fragment.mLlVideo = Utils.castView(llVideo, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
        this.llVideoView = llVideo;
        llVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        fragment.mLayoutVideoMsg = Utils.castView(Utils.findRequiredView(source, R.id.layout_video_msg, "field 'mLayoutVideoMsg'"), R.id.layout_video_msg, "field 'mLayoutVideoMsg'", LinearLayout.class);
        fragment.mIvMomentLike = Utils.castView(Utils.findRequiredView(source, R.id.iv_moment_like, "field 'mIvMomentLike'"), R.id.iv_moment_like, "field 'mIvMomentLike'", ImageView.class);
        fragment.mTvLikeCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_like_count, "field 'mTvLikeCount'"), R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
        View llLike = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onClick'");
        fragment.mLlLike = Utils.castView(llLike, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
        this.llLikeView = llLike;
        llLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        fragment.mTvMsgCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg_count, "field 'mTvMsgCount'"), R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
        // The gift icon must be a LottieAnimationView, not a plain ImageView, or the cast fails.
        fragment.mIvGift = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'"), R.id.iv_gift, "field 'mIvGift'", LottieAnimationView.class);
        View llSendGift = Utils.findRequiredView(source, R.id.ll_send_gift, "field 'mLlSendGift' and method 'onClick'");
        fragment.mLlSendGift = Utils.castView(llSendGift, R.id.ll_send_gift, "field 'mLlSendGift'", LinearLayout.class);
        this.llSendGiftView = llSendGift;
        llSendGift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        (this.llReportView = Utils.findRequiredView(source, R.id.ll_report, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The report view is bound for clicks only, so this binding's reference is the only
            // one kept for it.
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
    }

    /**
     * Releases everything the constructor set, in two passes: fragment fields first, then the
     * stored click views.
     */
    @Override
    public void unbind() {
        VideoMomentIndexFragment fragment = this.target;
        if (fragment == null) {
            // A second unbind lands here, because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any other work, so even if a later step threw, a repeat call
        // would still hit the guard above.
        this.target = null;
        fragment.mVideoPlayer = null;
        fragment.mIvHeader = null;
        fragment.mIvSex = null;
        fragment.mItemTvAge = null;
        fragment.mLayoutAgeSex = null;
        fragment.mTvNickname = null;
        fragment.mIvAddFollow = null;
        fragment.mTvOnline = null;
        fragment.mTvContent = null;
        fragment.mLlMsg = null;
        fragment.mIvVideo = null;
        fragment.mLlVideo = null;
        fragment.mLayoutVideoMsg = null;
        fragment.mIvMomentLike = null;
        fragment.mTvLikeCount = null;
        fragment.mLlLike = null;
        fragment.mTvMsgCount = null;
        fragment.mIvGift = null;
        fragment.mLlSendGift = null;
        // Listeners are set to null before dropping each reference, so the views stop holding the
        // debouncing listeners that capture the fragment.
        this.ivHeaderView.setOnClickListener(null);
        this.ivHeaderView = null;
        this.ivAddFollowView.setOnClickListener(null);
        this.ivAddFollowView = null;
        this.llMsgView.setOnClickListener(null);
        this.llMsgView = null;
        this.llVideoView.setOnClickListener(null);
        this.llVideoView = null;
        this.llLikeView.setOnClickListener(null);
        this.llLikeView = null;
        this.llSendGiftView.setOnClickListener(null);
        this.llSendGiftView = null;
        this.llReportView.setOnClickListener(null);
        this.llReportView = null;
    }
}
