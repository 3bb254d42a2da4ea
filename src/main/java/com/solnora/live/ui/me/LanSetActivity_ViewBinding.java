/*
 * Binds the views of LanSetActivity's layout to the activity's fields and sends their clicks to
 * its onClick method, using ButterKnife's internal helpers. The constructor looks up each required
 * view in source by id and casts it to the field's type. For each clickable view it also keeps the
 * raw View in a field of this binding and attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this: it clears the target's fields, removes every
 * listener it added and drops the kept views, so it can succeed only once per binding.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.SwitchItemView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target plus one View per click-bound id; these view fields exist so that unbind can
 * detach the listeners later.
 */
public class LanSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public LanSetActivity target;
    public View viewSwiAuto;
    public View viewSwiEn;
    public View viewSwiZh;
    public View viewSwiZhHk;
    public View viewSwiEs;
    public View viewSwiPt;
    public View viewSwiTl;
    public View viewSwiUk;
    public View viewSwiVi;
    public View viewSwiAr;
    public View viewSwiIn;
    /**
     * The menu view is both a target field (mIvMenu) and click-bound, while viewIvBack below is
     * click-bound only and has no field in the activity.
     */
    public View viewIvMenu;
    public View viewIvBack;

    /**
     * Must run after the layout is inflated into source. findRequiredView throws
     * IllegalStateException naming the field when an id is missing, and castView throws when the
     * view is of another class, so a layout change fails here rather than leaving a null field for
     * later.
     */
    public LanSetActivity_ViewBinding(final LanSetActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // before is reused for each click-bound view in turn: it is cast into the target field,
        // stored in this binding and given a listener, and only then reassigned to the next id.
        View before = Utils.findRequiredView(source, R.id.swi_auto, "field 'mSwiAuto' and method 'onClick'");
        target.mSwiAuto = Utils.castView(before, R.id.swi_auto, "field 'mSwiAuto'", SwitchItemView.class);
        this.viewSwiAuto = before;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // fast double tap on a language switch reaches onClick once; every switch shares the same
        // onClick, which tells them apart by the view passed in.
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The same pattern repeats for each switch: the id, the field name in the error text and
        // the kept view field change together, so a new switch needs all three plus matching lines
        // in unbind.
        before = Utils.findRequiredView(source, R.id.swi_en, "field 'mSwiEn' and method 'onClick'");
        target.mSwiEn = Utils.castView(before, R.id.swi_en, "field 'mSwiEn'", SwitchItemView.class);
        this.viewSwiEn = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_zh, "field 'mSwiZh' and method 'onClick'");
        target.mSwiZh = Utils.castView(before, R.id.swi_zh, "field 'mSwiZh'", SwitchItemView.class);
        this.viewSwiZh = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_zh_hk, "field 'mSwiZhHk' and method 'onClick'");
        target.mSwiZhHk = Utils.castView(before, R.id.swi_zh_hk, "field 'mSwiZhHk'", SwitchItemView.class);
        this.viewSwiZhHk = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_es, "field 'mSwiEs' and method 'onClick'");
        target.mSwiEs = Utils.castView(before, R.id.swi_es, "field 'mSwiEs'", SwitchItemView.class);
        this.viewSwiEs = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_pt, "field 'mSwiPt' and method 'onClick'");
        target.mSwiPt = Utils.castView(before, R.id.swi_pt, "field 'mSwiPt'", SwitchItemView.class);
        this.viewSwiPt = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_tl, "field 'mSwiTl' and method 'onClick'");
        target.mSwiTl = Utils.castView(before, R.id.swi_tl, "field 'mSwiTl'", SwitchItemView.class);
        this.viewSwiTl = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_uk, "field 'mSwiUk' and method 'onClick'");
        target.mSwiUk = Utils.castView(before, R.id.swi_uk, "field 'mSwiUk'", SwitchItemView.class);
        this.viewSwiUk = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_vi, "field 'mSwiVi' and method 'onClick'");
        target.mSwiVi = Utils.castView(before, R.id.swi_vi, "field 'mSwiVi'", SwitchItemView.class);
        this.viewSwiVi = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_ar, "field 'mSwiAr' and method 'onClick'");
        target.mSwiAr = Utils.castView(before, R.id.swi_ar, "field 'mSwiAr'", SwitchItemView.class);
        this.viewSwiAr = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        before = Utils.findRequiredView(source, R.id.swi_in, "field 'mSwiIn' and method 'onClick'");
        target.mSwiIn = Utils.castView(before, R.id.swi_in, "field 'mSwiIn'", SwitchItemView.class);
        this.viewSwiIn = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These two views have no click handling, so only the target field is set.
        target.mTvTranTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_tran_title, "field 'mTvTranTitle'"), R.id.tv_tran_title, "field 'mTvTranTitle'", TextView.class);
        target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
        // The menu icon follows the same pattern as the switches, with ImageView as the cast type.
        before = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onClick'");
        target.mIvMenu = Utils.castView(before, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
        this.viewIvMenu = before;
        before.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The description names only the method because iv_back is found just to attach the click
        // listener.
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
        // Copies target into a local before nulling the field, so the activity's fields can still
        // be cleared afterwards.
        LanSetActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling the activity's view fields stops them from holding the old view tree after
            // unbind.
            target.mTvTitle = null;
            target.mSwiAuto = null;
            target.mSwiEn = null;
            target.mSwiZh = null;
            target.mSwiZhHk = null;
            target.mSwiEs = null;
            target.mSwiPt = null;
            target.mSwiTl = null;
            target.mSwiUk = null;
            target.mSwiVi = null;
            target.mSwiAr = null;
            target.mSwiIn = null;
            target.mTvTranTitle = null;
            target.mRcvList = null;
            target.mIvMenu = null;
            // Each listener removed here was created in the constructor and holds the activity;
            // clearing it keeps the views from keeping the activity alive.
            this.viewSwiAuto.setOnClickListener(null);
            this.viewSwiAuto = null;
            this.viewSwiEn.setOnClickListener(null);
            this.viewSwiEn = null;
            this.viewSwiZh.setOnClickListener(null);
            this.viewSwiZh = null;
            this.viewSwiZhHk.setOnClickListener(null);
            this.viewSwiZhHk = null;
            this.viewSwiEs.setOnClickListener(null);
            this.viewSwiEs = null;
            this.viewSwiPt.setOnClickListener(null);
            this.viewSwiPt = null;
            this.viewSwiTl.setOnClickListener(null);
            this.viewSwiTl = null;
            this.viewSwiUk.setOnClickListener(null);
            this.viewSwiUk = null;
            this.viewSwiVi.setOnClickListener(null);
            this.viewSwiVi = null;
            this.viewSwiAr.setOnClickListener(null);
            this.viewSwiAr = null;
            this.viewSwiIn.setOnClickListener(null);
            this.viewSwiIn = null;
            this.viewIvMenu.setOnClickListener(null);
            this.viewIvMenu = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        // A second unbind finds target already null and throws instead of calling
        // setOnClickListener on views that were set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
