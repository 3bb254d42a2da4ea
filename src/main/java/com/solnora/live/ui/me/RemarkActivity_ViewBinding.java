/*
 * Binds RemarkActivity's title, list and swipe-refresh views from a layout root by id and type,
 * and routes back-view clicks to onClick through a debounced listener. The back view is bound only
 * for its click and is not stored in the activity. unbind nulls the three fields and removes the
 * listener. Calling unbind a second time throws IllegalStateException.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemarkActivity_ViewBinding implements Unbinder {
    public RemarkActivity target;

    /**
     * The only reference to the back view; unbind needs it to detach the listener.
     */
    public View backView;

    public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcView = Utils.castView(Utils.findRequiredView(source, R.id.rc_view, "field 'mRcView'"), R.id.rc_view, "field 'mRcView'", RecyclerView.class);
        target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
        // The description names only the method, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RemarkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a repeated unbind fails at the check above.
            this.target = null;

            target.mTvTitle = null;
            target.mRcView = null;
            target.mSwpView = null;

            backView.setOnClickListener(null);
            backView = null;

        }
    }
}
