/*
 * Binds ReportActivity's views from a layout root. Each of its eleven annotated fields is found by
 * id, cast to its declared type and assigned. The back and save views get debounced click
 * listeners that call onBackClick and onClick. Every lookup is required, so a layout lacking any
 * of these ids fails at construction instead of leaving a null field. unbind nulls the fields and
 * detaches both listeners, and throws IllegalStateException once target has already been cleared.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;

    /**
     * Held apart from mIvBack so unbind can remove the listener after the activity's fields are
     * nulled.
     */
    public View backView;

    /**
     * Same role for the save button, letting unbind detach its listener.
     */
    public View saveView;

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        // The back view serves both as the mIvBack field and as the click source, so it is looked
        // up once and reused for both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onBackClick();
            }
        });
        // Views without click handlers are found, cast and assigned in one expression each.
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvTitle = Utils.castView(Utils.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'"), R.id.iv_title, "field 'mIvTitle'", ImageView.class);
        target.mTvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mIvMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'"), R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
        target.mRlLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'"), R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
        target.mEdtContent = Utils.castView(Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'"), R.id.edt_content, "field 'mEdtContent'", EditText.class);
        target.mEdtTvSum = Utils.castView(Utils.findRequiredView(source, R.id.edt_tv_sum, "field 'mEdtTvSum'"), R.id.edt_tv_sum, "field 'mEdtTvSum'", TextView.class);
        target.mFlowLayout = Utils.castView(Utils.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'"), R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mComplainRecycler = Utils.castView(Utils.findRequiredView(source, R.id.complain_recycler, "field 'mComplainRecycler'"), R.id.complain_recycler, "field 'mComplainRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", CommonShapeButton.class);
        saveView = view;
        // Debounced so rapid taps on save do not call onClick several times in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is nulled first, so a second unbind throws above instead of clearing fields
            // again.
            this.target = null;

            target.mIvBack = null;
            target.mTvTitle = null;
            target.mIvTitle = null;
            target.mTvRight = null;
            target.mIvMenu = null;
            target.mRlLayout = null;
            target.mEdtContent = null;
            target.mEdtTvSum = null;
            target.mFlowLayout = null;
            target.mComplainRecycler = null;
            target.mBtnSave = null;

            // Detaching the listeners means the views no longer hold the anonymous listeners,
            // which capture the activity.
            backView.setOnClickListener(null);
            backView = null;
            saveView.setOnClickListener(null);
            saveView = null;

        }
    }
}
