/*
 * Binds a RelationshipListActivity's views from a layout root and later releases them. The
 * constructor finds three required views by id, casts each into the activity's fields and routes
 * back-button clicks to the activity's onClick. unbind clears those fields and the click listener.
 * It can only succeed once; a second call throws IllegalStateException.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RelationshipListActivity_ViewBinding implements Unbinder {
    public RelationshipListActivity target;

    /**
     * Kept here so unbind can detach the click listener after the activity's own mIvBack field has
     * been nulled.
     */
    public View backView;

    public RelationshipListActivity_ViewBinding(final RelationshipListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when source lacks this id. The description string names the field
        // and method for that error, so a missing view shows up at bind time rather than as a
        // later null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // A debounced listener stops a burst of rapid taps from calling onClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick();
            }
        });
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RelationshipListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared before the fields, so a repeated unbind hits the exception above
            // instead of touching the activity again.
            this.target = null;

            target.mIvBack = null;
            target.mTvTitle = null;
            target.mRecycler = null;

            backView.setOnClickListener(null);
            backView = null;

        }
    }
}
