/*
 * Shows the fixed pop_inv_tips layout with no data bound; its only button closes the popup.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.solnora.live.R;

/**
 * The rules of inviting friends for match cards; the button closes it.
 */
public class InvTipsPopView extends CenterPopupView {

    /**
     * Any Context works here, since this class never casts it or reads from it.
     */
    public InvTipsPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_inv_tips;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.btn_inv_tips_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
