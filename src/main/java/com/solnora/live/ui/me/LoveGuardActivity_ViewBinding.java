/*
 * Binds LoveGuardActivity's layout to its fields and sends clicks on the two avatars, the gift
 * icon, the send button and the back arrow to its onClick, using ButterKnife's helpers. The
 * constructor finds and casts each required view and keeps the raw View of every click-bound id.
 * unbind later uses those views to remove the listeners, after clearing the activity's fields.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.imageview.HeadImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds one View per click-bound id; they are kept so that unbind can detach the listeners.
 */
public class LoveGuardActivity_ViewBinding implements Unbinder {
    public LoveGuardActivity target;
    public View viewIvLeft;
    public View viewIvRight;
    public View viewIvGift;
    public View viewBtnSend;
    public View viewIvBack;

    /**
     * findRequiredView throws IllegalStateException naming the field when an id is missing from
     * source, and castView throws on a view of another class, so a layout without any of these ids
     * fails here.
     */
    public LoveGuardActivity_ViewBinding(final LoveGuardActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View before = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = Utils.castView(before, R.id.iv_left, "field 'mIvLeft'", HeadImageView.class);
        this.viewIvLeft = before;
        // Each debouncing listener drops a click that comes too soon after the previous one, then
        // calls the activity's onClick, which tells the views apart by id.
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(before, R.id.iv_right, "field 'mIvRight'", HeadImageView.class);
        this.viewIvRight = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The center image, the list, the refresh layout and the empty container have no click
        // handling, so only the target field is set.
        target.mIvCenter = Utils.castView(Utils.findRequiredView(source, R.id.iv_center, "field 'mIvCenter'"), R.id.iv_center, "field 'mIvCenter'", ImageView.class);
        before = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
        target.mIvGift = Utils.castView(before, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        this.viewIvGift = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
        target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
        before = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = Utils.castView(before, R.id.btn_send, "field 'mBtnSend'", CommonShapeButton.class);
        this.viewBtnSend = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLlEmptyContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_container, "field 'mLlEmptyContainer'"), R.id.ll_empty_container, "field 'mLlEmptyContainer'", LinearLayout.class);
        // iv_back has no field in the activity and is found only for its click listener.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.viewIvBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoveGuardActivity target = this.target;
        // target acts as the bound flag: it is cleared first, and a second unbind finds it null
        // and throws instead of touching views already set to null.
        if (target != null) {
            this.target = null;
            target.mTvTitle = null;
            target.mIvLeft = null;
            target.mIvRight = null;
            target.mIvCenter = null;
            target.mIvGift = null;
            target.mRcvList = null;
            target.mSwpView = null;
            target.mBtnSend = null;
            target.mLlEmptyContainer = null;
            // Removing the listeners drops their hold on the activity, so these views no longer
            // keep it alive.
            this.viewIvLeft.setOnClickListener(null);
            this.viewIvLeft = null;
            this.viewIvRight.setOnClickListener(null);
            this.viewIvRight = null;
            this.viewIvGift.setOnClickListener(null);
            this.viewIvGift = null;
            this.viewBtnSend.setOnClickListener(null);
            this.viewBtnSend = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
