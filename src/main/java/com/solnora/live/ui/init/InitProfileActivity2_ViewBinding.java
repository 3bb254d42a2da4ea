/*
 * Binds InitProfileActivity2's views and click handlers for Butter Knife. The constructor looks up
 * each view by id in source, casts seven of them into the activity's public fields, and routes
 * clicks on five views to the activity's single onClick. unbind reverses this by clearing the
 * fields and listeners, and it may run only once because the first call nulls target.
 */
package com.solnora.live.ui.init;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class InitProfileActivity2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value is how unbind detects a second
     * call.
     */
    public InitProfileActivity2 target;

    /**
     * These five views are kept only so unbind can remove their listeners; none of them is stored
     * in the activity.
     */
    public View ivBackView;
    public View rlAgeSelView;
    public View llMaleContainerView;
    public View llFemaleContainerView;
    public View btnSubmitView;

    public InitProfileActivity2_ViewBinding(final InitProfileActivity2 target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view has another type; the quoted text names the field in that error.
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAge = Utils.castView(Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge'"), R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvMale = Utils.castView(Utils.findRequiredView(source, R.id.tv_male, "field 'mTvMale'"), R.id.tv_male, "field 'mTvMale'", TextView.class);
        target.mIvMaleSel = Utils.castView(Utils.findRequiredView(source, R.id.iv_male_sel, "field 'mIvMaleSel'"), R.id.iv_male_sel, "field 'mIvMaleSel'", ImageView.class);
        target.mTvFemale = Utils.castView(Utils.findRequiredView(source, R.id.tv_female, "field 'mTvFemale'"), R.id.tv_female, "field 'mTvFemale'", TextView.class);
        target.mIvFemaleSel = Utils.castView(Utils.findRequiredView(source, R.id.iv_female_sel, "field 'mIvFemaleSel'"), R.id.iv_female_sel, "field 'mIvFemaleSel'", ImageView.class);
        target.mEdtCode = Utils.castView(Utils.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'"), R.id.edt_code, "field 'mEdtCode'", EditText.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the first one's re-enable step
        // has run on the main thread, so rapid repeat taps, such as a double tap on submit, do not
        // all reach onClick.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        rlAgeSelView = Utils.findRequiredView(source, R.id.rl_age_sel, "method 'onClick'");
        rlAgeSelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llMaleContainerView = Utils.findRequiredView(source, R.id.ll_male_container, "method 'onClick'");
        llMaleContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        llFemaleContainerView = Utils.findRequiredView(source, R.id.ll_female_container, "method 'onClick'");
        llFemaleContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InitProfileActivity2 target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvAge = null;
        target.mTvMale = null;
        target.mIvMaleSel = null;
        target.mTvFemale = null;
        target.mIvFemaleSel = null;
        target.mEdtCode = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener and the activity it captured.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlAgeSelView.setOnClickListener(null);
        rlAgeSelView = null;
        llMaleContainerView.setOnClickListener(null);
        llMaleContainerView = null;
        llFemaleContainerView.setOnClickListener(null);
        llFemaleContainerView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
