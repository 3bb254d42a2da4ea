/*
 * Binds VisitorActivity's title and list fields from the inflated layout and routes back-button
 * taps to its onClick through a debouncing listener. unbind clears those fields and the listener.
 * A second call throws IllegalStateException because target is already null.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class VisitorActivity_ViewBinding implements Unbinder {
    public View backView;
    public VisitorActivity target;

    public VisitorActivity_ViewBinding(final VisitorActivity visitorActivity, View view) {
        this.target = visitorActivity;
        visitorActivity.mTvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        visitorActivity.mRecycler = Utils.castView(Utils.findRequiredView(view, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // The back view has no field in the activity; it is kept here only so unbind can remove
        // its listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                visitorActivity.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: non-null means unbind has not run yet.
        VisitorActivity visitorActivity = this.target;
        if (visitorActivity != null) {
            this.target = null;
            visitorActivity.mTvTitle = null;
            visitorActivity.mRecycler = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
