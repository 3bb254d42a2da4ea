/*
 * Fills ReleaseMomentsActivity's six view fields from the layout and hooks the back and post
 * buttons to its onClick(View). unbind() reverses both and throws if it is run twice.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds ReleaseMomentsActivity's views and sends the back and post taps to its onClick.
 */
public class ReleaseMomentsActivity_ViewBinding implements Unbinder {
    public ReleaseMomentsActivity target;
    public View backView;
    public View saveView;

    public ReleaseMomentsActivity_ViewBinding(final ReleaseMomentsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field text, when the id is missing
        // or the view is not the stated class, so a layout mismatch fails at bind time.
        target.mEdtContent = Utils.castView(Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'"), R.id.edt_content, "field 'mEdtContent'", AitEditTextView.class);
        target.mEdtTvSum = Utils.castView(Utils.findRequiredView(source, R.id.edt_tv_sum, "field 'mEdtTvSum'"), R.id.edt_tv_sum, "field 'mEdtTvSum'", TextView.class);
        target.mIvMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'"), R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTagFlowLayout = Utils.castView(Utils.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'"), R.id.tagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.mAlbumRecycler = Utils.castView(Utils.findRequiredView(source, R.id.album_recycler, "field 'mAlbumRecycler'"), R.id.album_recycler, "field 'mAlbumRecycler'", RecyclerView.class);
        // One debouncing listener serves both buttons and passes the tapped view to onClick, so
        // the one handler can tell them apart; quick repeat taps are dropped until the main loop
        // runs again.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        // backView and saveView are kept only so unbind() can detach the listener; the activity
        // has no fields for these two views.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(click);
        saveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        ReleaseMomentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() fail at the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.mEdtContent = null;
        target.mEdtTvSum = null;
        target.mIvMenu = null;
        target.mTvTitle = null;
        target.mTagFlowLayout = null;
        target.mAlbumRecycler = null;

        // Detaching the listener stops the views from keeping the activity reachable through it.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
