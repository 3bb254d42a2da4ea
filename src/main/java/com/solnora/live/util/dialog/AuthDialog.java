/*
 * Shows a captcha dialog anchored to the bottom of the screen. Builder.show inflates the layout,
 * binds its views into the builder and links the dialog and builder in both directions.
 * showCaptcha then loads the captcha image with Glide and reveals the refresh text. Clicks go back
 * to the caller through AuthCallback: confirm with the held code, or refresh when no code is held.
 */
package com.solnora.live.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;

import com.bumptech.glide.Glide;

public class AuthDialog extends Dialog {

    public Builder builder;

    public AuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Requires Builder.show to have run first, because builder and its bound views are set there.
     * The same string is stored as the code and passed to Glide as the image source.
     */
    public void showCaptcha(String captchaCode) {
        builder.captchaCode = captchaCode;
        Glide.with(builder.context).asBitmap()
                .load(builder.captchaCode).into(builder.mIvAuth);
        builder.mTvReCap.setVisibility(View.VISIBLE);

    }

    public static class Builder {

        public AuthDialog dialog;

        @BindView(R.id.iv_auth)
        public ImageView mIvAuth;

        @BindView(R.id.tv_re_cap)
        public TextView mTvReCap;

        @BindView(R.id.csp_btn)
        public CommonShapeButton mCspBtn;

        public Context context;

        public String captchaCode;

        public AuthCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        @OnClick(value = {R.id.csp_btn, R.id.ll_re_cap})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.csp_btn:
                    // With no code held yet, confirm asks for a new captcha instead; for example,
                    // a null or "" captchaCode calls onRefresh and returns without calling
                    // onConfirm.
                    if (TextUtils.isEmpty(captchaCode)) {
                        if (callback != null)
                            callback.onRefresh();
                        return;
                    }
                    // callback is optional; with none set, both clicks do nothing.
                    if (callback != null)
                        callback.onConfirm(captchaCode);
                    break;
                case R.id.ll_re_cap:
                    if (callback != null)
                        callback.onRefresh();
                    break;
            }
        }

        public AuthDialog show() {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new AuthDialog(context, R.style.uy);
            Window window = dialog.getWindow();
            // Clearing the decor padding and using MATCH_PARENT width makes the dialog span the
            // full screen width at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            View layout = layoutInflater.inflate(R.layout.d4, null);
            // Binding here fills mIvAuth and mTvReCap, which showCaptcha later writes to.
            ButterKnife.bind(this,layout);
            dialog.setCancelable(true);
            dialog.setContentView(layout);

            // Set before dialog.show so that showCaptcha, called on the returned dialog, can reach
            // this builder's context and views.
            dialog.builder = this;
            dialog.show();

            return dialog;
        }

        public interface AuthCallback {
            void onRefresh();

            void onConfirm(String captchaCode);
        }
    }
}
