/*
 * Binds AddFriendActivity's five view fields from the inflated layout and sends taps on the back
 * and search icons to its onClick. Utils.findRequiredView throws if an id is missing from the
 * layout. unbind() reverses every step: it nulls the target's fields, detaches both click
 * listeners and marks the binding cleared, so a second call throws.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFriendActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public AddFriendActivity target;

    /**
     * Both clickable views are kept so unbind can detach the listeners that hold a reference to
     * target.
     */
    public View backView;

    public View searchView;

    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEdtInput = Utils.castView(Utils.findRequiredView(source, R.id.edt_input, "field 'mEdtInput'"), R.id.edt_input, "field 'mEdtInput'", EditText.class);
        target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
        target.mLlSearchTop = Utils.castView(Utils.findRequiredView(source, R.id.ll_search_top, "field 'mLlSearchTop'"), R.id.ll_search_top, "field 'mLlSearchTop'", LinearLayout.class);
        target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Butterknife's debouncing listener drops rapid repeat clicks, so one tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddFriendActivity target = this.target;
        // A second unbind fails loudly instead of dereferencing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets AddFriendActivity code detect unbound views, as its team-member
        // callback does with mRcvList.
        target.mTvTitle = null;
        target.mEdtInput = null;
        target.mRcvList = null;
        target.mLlSearchTop = null;
        target.mSwpView = null;

        // Detaching the listeners breaks their reference to the activity, so the views cannot keep
        // it alive.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
