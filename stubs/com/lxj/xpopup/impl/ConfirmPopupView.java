// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a centred card with title,
// content, and cancel/confirm buttons that fire the listeners; built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds a white rounded card in code (title, content, a hidden EditText, cancel and confirm
 * buttons), which onCreate fills from the public fields, so set them before the popup is created.
 * Empty title or content hides that view; cancel always dismisses, and confirm dismisses unless
 * popupInfo.autoDismiss is FALSE.
 */
public class ConfirmPopupView extends CenterPopupView {
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_cancel;
    public TextView tv_confirm;
    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;
    public CharSequence cancelText;
    public CharSequence confirmText;
    public EditText et_input;
    public boolean isHideCancel = false;
    protected int bindLayoutId;

    /** bindLayoutId: the app always passes 0, and the card is built in code. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        Context context = getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(20), dp(20), dp(20), dp(12));
        GradientDrawable background = new GradientDrawable();
        // popupInfo.isDarkTheme is never read, so the card stays white with fixed text colours,
        // unlike XPopup, whose ConfirmPopupView applies dark colours when it is set.
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        card.setBackground(background);

        tv_title = new TextView(context);
        tv_title.setTextSize(18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setTextColor(Color.parseColor("#222222"));
        tv_title.setGravity(Gravity.CENTER);
        card.addView(tv_title, matchWrap(0));

        tv_content = new TextView(context);
        tv_content.setTextSize(15);
        tv_content.setTextColor(Color.parseColor("#555555"));
        tv_content.setGravity(Gravity.CENTER);
        card.addView(tv_content, matchWrap(dp(10)));

        et_input = new EditText(context);
        et_input.setSingleLine(true);
        et_input.setVisibility(GONE);
        card.addView(et_input, matchWrap(dp(10)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tv_cancel = button(context, Color.parseColor("#666666"));
        tv_confirm = button(context, XPopup.getPrimaryColor());
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        card.addView(buttons, matchWrap(dp(16)));

        centerPopupContainer.addView(card, new FrameLayout.LayoutParams(getPopupWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private TextView button(Context context, int color) {
        TextView button = new TextView(context);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        return button;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tv_content.setText(content);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        tv_cancel.setText(cancelText != null ? cancelText : "Cancel");
        tv_confirm.setText(confirmText != null ? confirmText : "OK");
        tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
    }

    protected void onCancelClick() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) {
            dismiss();
        }
    }
}
