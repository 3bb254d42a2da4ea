/*
 * Connects HomepageVideoFragment's view fields and click handler to views found under a source
 * view, and undoes this in unbind. The constructor looks up each id with Utils.findRequiredView
 * and casts the result to the field's type. For the four clickable ids it attaches a
 * DebouncingOnClickListener that forwards to target.onClick. Those four views are kept in fields
 * only so unbind can detach their listeners. unbind clears the target's fields and the listeners,
 * and can run only once per binding.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.SampleCoverVideo;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomepageVideoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    public HomepageVideoFragment target;

    /**
     * Views that carry click listeners, held so unbind can remove them.
     */
    public View viewBack;
    public View viewMore;
    public View viewAddFollow;
    public View viewHomepage;

    public HomepageVideoFragment_ViewBinding(final HomepageVideoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source, and castView throws when
        // the view has another type; the description string names the field in either error.
        target.mVideoPlayer = Utils.castView(Utils.findRequiredView(source, R.id.detail_player, "field 'mVideoPlayer'"), R.id.detail_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
        target.mLayoutTitle = Utils.castView(Utils.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'", FrameLayout.class);
        // One lookup serves both the field and the listener, so the description names both uses
        // for a missing view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewBack = view;
        // The clicked view is passed to target.onClick, which switches on its id; the debouncing
        // base class suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mIvHeader = Utils.castView(Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'"), R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mIvSex = Utils.castView(Utils.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'"), R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mItemTvAge = Utils.castView(Utils.findRequiredView(source, R.id.item_tv_age, "field 'mItemTvAge'"), R.id.item_tv_age, "field 'mItemTvAge'", TextView.class);
        target.mLayoutAgeSex = Utils.castView(Utils.findRequiredView(source, R.id.layout_age_sex, "field 'mLayoutAgeSex'"), R.id.layout_age_sex, "field 'mLayoutAgeSex'", LinearLayout.class);
        target.mTvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_follow, "field 'mIvAddFollow' and method 'onClick'");
        target.mIvAddFollow = Utils.castView(view, R.id.iv_add_follow, "field 'mIvAddFollow'", ImageView.class);
        viewAddFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mIvEnter = Utils.castView(Utils.findRequiredView(source, R.id.iv_enter, "field 'mIvEnter'"), R.id.iv_enter, "field 'mIvEnter'", ImageView.class);
        target.mTvOnline = Utils.castView(Utils.findRequiredView(source, R.id.tv_online, "field 'mTvOnline'"), R.id.tv_online, "field 'mTvOnline'", TextView.class);
        // layout_homepage has a click handler but no field, so it is only stored, not cast.
        view = Utils.findRequiredView(source, R.id.layout_homepage, "method 'onClick'");
        viewHomepage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied and nulled before the views are cleared, so a second unbind call
        // hits the null check and throws.
        HomepageVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the bound views.
        target.mVideoPlayer = null;
        target.mLayoutTitle = null;
        target.mIvBack = null;
        target.mIvMore = null;
        target.mIvHeader = null;
        target.mIvSex = null;
        target.mItemTvAge = null;
        target.mLayoutAgeSex = null;
        target.mTvNickname = null;
        target.mIvAddFollow = null;
        target.mIvEnter = null;
        target.mTvOnline = null;

        // Each listener holds the fragment as target, so removing them stops the views from
        // keeping it reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewAddFollow.setOnClickListener(null);
        viewAddFollow = null;
        viewHomepage.setOnClickListener(null);
        viewHomepage = null;
    }
}
