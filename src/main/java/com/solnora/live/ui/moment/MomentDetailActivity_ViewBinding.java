/*
 * Binds the detail screen's layout views to MomentDetailActivity's fields and sends clicks on
 * seven of them to its onClick, in the usual ButterKnife form. The constructor finds each view by
 * id in the source view and casts it to the field's type. For the clickable ones it also keeps the
 * view in a field of its own and attaches a debouncing listener that forwards to target.onClick.
 * unbind reverses all of this and may run only once.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.zhouwei.mzbanner.MZBannerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity and the seven clickable views, so unbind can detach their listeners
 * later.
 */
public class MomentDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    public MomentDetailActivity target;
    /**
     * Each clickable view is kept only so unbind can remove its listener.
     */
    public View ivBackView;
    public View ivHeaderView;
    public View ivAddFollowView;
    public View llLikeView;
    public View llMsgView;
    public View llSendGiftView;
    public View llVideoView;

    /**
     * findRequiredView fails with an exception when an id is missing from source, and castView
     * fails when the view has another type. In both cases the message uses the description string,
     * which names the field and method.
     */
    public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
        this.target = target;
        // The banner is bound without a click listener.
        target.mBannerView = Utils.castView(Utils.findRequiredView(source, R.id.banner_view, "field 'mBannerView'"), R.id.banner_view, "field 'mBannerView'", MZBannerView.class);
        View view;
        // Each clickable view follows the same steps: find it, cast it into the field, keep the
        // view, then attach a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick switches on v.getId(), so every listener can forward to the one method.
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onClick'");
        target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        ivHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        // Display-only views are found and cast with no listener.
        target.mIvSex = Utils.castView(Utils.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'"), R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mItemTvAge = Utils.castView(Utils.findRequiredView(source, R.id.item_tv_age, "field 'mItemTvAge'"), R.id.item_tv_age, "field 'mItemTvAge'", TextView.class);
        target.mLayoutAgeSex = Utils.castView(Utils.findRequiredView(source, R.id.layout_age_sex, "field 'mLayoutAgeSex'"), R.id.layout_age_sex, "field 'mLayoutAgeSex'", LinearLayout.class);
        target.mTvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_follow, "field 'mIvAddFollow' and method 'onClick'");
        target.mIvAddFollow = Utils.castView(view, R.id.iv_add_follow, "field 'mIvAddFollow'", ImageView.class);
        ivAddFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        target.mTvOnline = Utils.castView(Utils.findRequiredView(source, R.id.tv_online, "field 'mTvOnline'"), R.id.tv_online, "field 'mTvOnline'", TextView.class);
        target.mTvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvMomentLike = Utils.castView(Utils.findRequiredView(source, R.id.iv_moment_like, "field 'mIvMomentLike'"), R.id.iv_moment_like, "field 'mIvMomentLike'", ImageView.class);
        target.mTvLikeCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_like_count, "field 'mTvLikeCount'"), R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onClick'");
        target.mLlLike = Utils.castView(view, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
        llLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        target.mTvMsgCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg_count, "field 'mTvMsgCount'"), R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'mLlMsg' and method 'onClick'");
        target.mLlMsg = Utils.castView(view, R.id.ll_msg, "field 'mLlMsg'", LinearLayout.class);
        llMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_send_gift, "field 'mLlSendGift' and method 'onClick'");
        target.mLlSendGift = Utils.castView(view, R.id.ll_send_gift, "field 'mLlSendGift'", LinearLayout.class);
        llSendGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onClick'");
        target.mLlVideo = Utils.castView(view, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
        llVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        // The comment panel is bound last and has no listener.
        target.mMomentPopMsgView = Utils.castView(Utils.findRequiredView(source, R.id.moment_pop, "field 'mMomentPopMsgView'"), R.id.moment_pop, "field 'mMomentPopMsgView'", MomentPopMsgView.class);
    }

    @Override
    public void unbind() {
        final MomentDetailActivity target = this.target;
        // A second unbind throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so the check above catches a repeat call.
        this.target = null;
        target.mBannerView = null;
        target.mIvBack = null;
        target.mIvHeader = null;

        target.mIvSex = null;
        target.mItemTvAge = null;

        target.mLayoutAgeSex = null;
        target.mTvNickname = null;
        target.mIvAddFollow = null;
        target.mTvOnline = null;

        target.mTvContent = null;

        target.mIvMomentLike = null;
        target.mTvLikeCount = null;
        target.mLlLike = null;

        target.mTvMsgCount = null;
        target.mLlMsg = null;

        target.mLlSendGift = null;
        target.mLlVideo = null;
        target.mMomentPopMsgView = null;
        // Listeners are removed through the kept view references, because the activity's fields
        // were already set to null above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        ivAddFollowView.setOnClickListener(null);
        ivAddFollowView = null;
        llLikeView.setOnClickListener(null);
        llLikeView = null;
        llMsgView.setOnClickListener(null);
        llMsgView = null;
        llSendGiftView.setOnClickListener(null);
        llSendGiftView = null;
        llVideoView.setOnClickListener(null);
        llVideoView = null;
    }
}
