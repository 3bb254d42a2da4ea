/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view under source by id, casts it to its field's type and stores
 * it on the target. For the five clickable views it also installs a listener that forwards to
 * target.onClick, keeping those views in fields. unbind clears the target's view fields and
 * removes the listeners, and a second call throws.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatchCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    public MatchCardActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners.
     */
    public View tvInvUView;
    public View btnWeekRankView;
    public View btnMyInvView;
    public View ivReturnView;
    public View ivTipsView;

    public MatchCardActivity_ViewBinding(MatchCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the quoted description
        // names the field or method in that error.
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleSub = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_sub, "field 'mTvTitleSub'"), R.id.tv_title_sub, "field 'mTvTitleSub'", TextView.class);
        // This view is both a field and a click target, so the same lookup is cast into the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_inv_u, "field 'mTvInvU' and method 'onClick'");
        target.mTvInvU = Utils.castView(view, R.id.tv_inv_u, "field 'mTvInvU'", TextView.class);
        tvInvUView = view;
        // The debouncing listener suppresses rapid repeated clicks and then calls the activity's
        // single onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvMyCard = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_card, "field 'mTvMyCard'"), R.id.tv_my_card, "field 'mTvMyCard'", TextView.class);
        target.mRcvListWeek = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list_week, "field 'mRcvListWeek'"), R.id.rcv_list_week, "field 'mRcvListWeek'", RecyclerView.class);
        target.mRcvListInv = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list_inv, "field 'mRcvListInv'"), R.id.rcv_list_inv, "field 'mRcvListInv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_week_rank, "field 'mBtnWeekRank' and method 'onClick'");
        target.mBtnWeekRank = Utils.castView(view, R.id.btn_week_rank, "field 'mBtnWeekRank'", Button.class);
        btnWeekRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_inv, "field 'mBtnMyInv' and method 'onClick'");
        target.mBtnMyInv = Utils.castView(view, R.id.btn_my_inv, "field 'mBtnMyInv'", Button.class);
        btnMyInvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFlTopContainer = Utils.castView(Utils.findRequiredView(source, R.id.fl_top_container, "field 'mFlTopContainer'"), R.id.fl_top_container, "field 'mFlTopContainer'", FrameLayout.class);
        // The return and tips views have no field on the activity; they are looked up only to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        ivReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onClick'");
        ivTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MatchCardActivity target = this.target;
        // Reading target into a local first lets the fields be cleared after this.target is
        // nulled, so a second call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTitleSub = null;
        target.mTvInvU = null;
        target.mTvMyCard = null;
        target.mRcvListWeek = null;
        target.mRcvListInv = null;
        target.mBtnWeekRank = null;
        target.mBtnMyInv = null;
        target.mFlTopContainer = null;

        // Each anonymous listener captures the activity, so removing it stops the view from
        // holding a reference to it.
        tvInvUView.setOnClickListener(null);
        tvInvUView = null;
        btnWeekRankView.setOnClickListener(null);
        btnWeekRankView = null;
        btnMyInvView.setOnClickListener(null);
        btnMyInvView = null;
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        ivTipsView.setOnClickListener(null);
        ivTipsView = null;
    }
}
