// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a small centred card with a
// progress indicator and an optional title; built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    public Style loadingStyle = Style.ProgressBar;
    public CharSequence title;
    public TextView tv_title;
    protected ProgressBar progressBar;
    protected int bindLayoutId;

    /** bindLayoutId: the app always passes 0, and the card is built in code. */
    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        Context context = getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC222222"));
        background.setCornerRadius(dp(10));
        card.setBackground(background);
        progressBar = new ProgressBar(context);
        card.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        tv_title = new TextView(context);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(15);
        tv_title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(12);
        card.addView(tv_title, titleParams);
        centerPopupContainer.addView(card, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setup();
    }

    /** Applies title and loadingStyle to the card once it exists; callers call it after a change. */
    public void setup() {
        if (tv_title == null) {
            return;
        }
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        // Both loadingStyle values get this same indeterminate ProgressBar; XPopup shows a
        // different indicator for Spinner.
        progressBar.setIndeterminate(true);
    }
}
