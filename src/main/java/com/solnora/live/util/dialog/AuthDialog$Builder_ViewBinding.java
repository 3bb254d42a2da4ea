/*
 * Binds AuthDialog.Builder to its inflated layout. The constructor finds the captcha image, the
 * refresh text and the confirm button, stores them in the builder's fields, and routes clicks on
 * the confirm button and on the refresh row to Builder.onClick. unbind reverses this exactly once
 * by clearing those fields and detaching both click listeners.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;

public class AuthDialog$Builder_ViewBinding implements Unbinder {

    public AuthDialog.Builder target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    public View cspButtonView;
    public View reCapView;

    public AuthDialog$Builder_ViewBinding(final AuthDialog.Builder target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout, and the error names the
        // field, so a layout mismatch fails at bind time.
        target.mIvAuth = Utils.castView(Utils.findRequiredView(source, R.id.iv_auth, "field 'mIvAuth'"), R.id.iv_auth, "field 'mIvAuth'", ImageView.class);
        target.mTvReCap = Utils.castView(Utils.findRequiredView(source, R.id.tv_re_cap, "field 'mTvReCap'"), R.id.tv_re_cap, "field 'mTvReCap'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.csp_btn, "field 'mCspBtn' and method 'onClick'");
        target.mCspBtn = Utils.castView(view, R.id.csp_btn, "field 'mCspBtn'", CommonShapeButton.class);
        cspButtonView = view;
        // A debouncing listener drops clicks that come too soon after the previous one, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The refresh row is bound only for its click and has no field in the builder.
        view = Utils.findRequiredView(source, R.id.ll_re_cap, "method 'onClick'");
        reCapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthDialog.Builder target = this.target;
        // A second unbind fails fast instead of acting on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAuth = null;
        target.mTvReCap = null;
        target.mCspBtn = null;
        cspButtonView.setOnClickListener(null);
        cspButtonView = null;
        reCapView.setOnClickListener(null);
        reCapView = null;
    }
}
