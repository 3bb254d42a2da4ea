/*
 * A centred XPopup panel with three actions: opening MatchCardActivity to get more cards, showing
 * the recharge popup, or closing itself. When AppGlobals.imReady is false at creation, the
 * get-more-card button is hidden, leaving only recharge and close.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.ui.video.MatchCardActivity;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.AppGlobals;
import app.util.AppUtils;

public class CardLessPopView extends CenterPopupView {
    public Context context;

    public CardLessPopView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gj;
    }

    @Override
    public void onCreate() {
        // The popup is both the binding target and the view tree searched for ids.
        ButterKnife.bind(this, this);
        // Read only once, at creation, so a later change does not bring the button back.
        if (!AppGlobals.imReady) {
            findViewById(R.id.btn_get_more_card).setVisibility(GONE);
        }
    }

    @OnClick({R.id.btn_get_more_card, R.id.btn_recharge, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_more_card:
                context.startActivity(new Intent(context, MatchCardActivity.class));
                break;
            case R.id.btn_recharge:
                AppUtils.showRechargePopup(context);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
