/*
 * Binds MomentPopMsgView's fields to views found by id in the source view and sends clicks on
 * view_temp, trend_tv_send, tv_gift_count and iv_gift to target.onClick through debouncing
 * listeners. Binding fails at construction if any required id is missing from the layout. unbind
 * clears those fields and detaches the four listeners, and it may be called only once.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MomentPopMsgView_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind uses it to detect a second call.
     */
    public MomentPopMsgView target;

    /**
     * These four views are kept so unbind can remove their click listeners after the target's
     * fields have been nulled.
     */
    public View viewTemp;
    public View viewTrendTvSend;
    public View viewTvGiftCount;
    public View viewIvGift;

    public MomentPopMsgView_ViewBinding(final MomentPopMsgView target, View source) {
        this.target = target;

        View view;
        target.mRecyclerMsgMoment = Utils.castView(Utils.findRequiredView(source, R.id.recycler_msg_moment, "field 'mRecyclerMsgMoment'"), R.id.recycler_msg_moment, "field 'mRecyclerMsgMoment'", RecyclerView.class);
        target.mLayoutSw = Utils.castView(Utils.findRequiredView(source, R.id.layout_sw, "field 'mLayoutSw'"), R.id.layout_sw, "field 'mLayoutSw'", SwipeRefreshLayout.class);
        // view_temp is stored as a plain View, so no cast is needed. Its clicks reach onClick,
        // which hides the panel.
        view = Utils.findRequiredView(source, R.id.view_temp, "field 'mViewTemp' and method 'onClick'");
        target.mViewTemp = view;
        viewTemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTrendEdit = Utils.castView(Utils.findRequiredView(source, R.id.trend_edit, "field 'mTrendEdit'"), R.id.trend_edit, "field 'mTrendEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.trend_tv_send, "field 'mTrendTvSend' and method 'onClick'");
        target.mTrendTvSend = Utils.castView(view, R.id.trend_tv_send, "field 'mTrendTvSend'", TextView.class);
        viewTrendTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gift_count, "field 'mTvGiftCount' and method 'onClick'");
        target.mTvGiftCount = Utils.castView(view, R.id.tv_gift_count, "field 'mTvGiftCount'", TextView.class);
        viewTvGiftCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerGift = Utils.castView(Utils.findRequiredView(source, R.id.recycler_gift, "field 'mRecyclerGift'"), R.id.recycler_gift, "field 'mRecyclerGift'", RecyclerView.class);
        target.mTvAllReviews = Utils.castView(Utils.findRequiredView(source, R.id.tv_all_reviews, "field 'mTvAllReviews'"), R.id.tv_all_reviews, "field 'mTvAllReviews'", TextView.class);
        target.mTvGiftNone = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_none_tips, "field 'mTvGiftNone'"), R.id.tv_gift_none_tips, "field 'mTvGiftNone'", TextView.class);
        target.mLayoutPop = Utils.castView(Utils.findRequiredView(source, R.id.layout_pop, "field 'mLayoutPop'"), R.id.layout_pop, "field 'mLayoutPop'", RelativeLayout.class);
        // iv_gift has no field on the target. It is looked up only so its clicks can reach
        // onClick.
        view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onClick'");
        viewIvGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MomentPopMsgView target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerMsgMoment = null;
        target.mLayoutSw = null;
        target.mViewTemp = null;
        target.mTrendEdit = null;
        target.mTrendTvSend = null;
        target.mTvGiftCount = null;
        target.mRecyclerGift = null;
        target.mTvAllReviews = null;
        target.mTvGiftNone = null;
        target.mLayoutPop = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the target after unbind.
        viewTemp.setOnClickListener(null);
        viewTemp = null;
        viewTrendTvSend.setOnClickListener(null);
        viewTrendTvSend = null;
        viewTvGiftCount.setOnClickListener(null);
        viewTvGiftCount = null;
        viewIvGift.setOnClickListener(null);
        viewIvGift = null;
    }
}
