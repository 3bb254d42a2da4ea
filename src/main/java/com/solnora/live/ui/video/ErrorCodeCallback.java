/*
 * Confirm handler bound to one ApiResponse. Confirming opens the recharge popup only when that
 * response's code is 5001.
 */
package com.solnora.live.ui.video;

import app.model.ApiResponse;
import app.util.AppUtils;

public class ErrorCodeCallback implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final VideoIndexFragment.ResponseHandler owner;

    public final ApiResponse response;

    public ErrorCodeCallback(VideoIndexFragment.ResponseHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onConfirm() {
        // For any other code, confirming does nothing here.
        if (response.getCode() == 5001) {
            AppUtils.showRechargePopup(owner.activity.context);
        }
    }
}
