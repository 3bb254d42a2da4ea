/*
 * View binding for WebviewActivity, in Butter Knife's format. The constructor looks up three
 * required views by ID, casts them into the target's fields and wires the back button to
 * target.onClick through a debouncing listener. unbind reverses all of this once and rejects a
 * second call.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    public WebviewActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    public View backView;

    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is missing from the layout, and the quoted field
        // description appears in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_layout, "field 'mLayout'"), R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
        target.mRlTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rl_layout, "field 'mRlTitle'"), R.id.rl_layout, "field 'mRlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mLayout = null;
        target.mRlTitle = null;

        // Detaching the listener drops the anonymous class's reference to the target activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
