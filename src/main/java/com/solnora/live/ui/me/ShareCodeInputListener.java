/*
 * Input-dialog listener that binds a share code from the settings screen. A non-empty code is sent
 * as a form body to "customer/share/bindShareAfterInit", with a JSON parameter map keyed
 * "shareCode". On code 0 it confirms with the mn string and hides the invite-code row; otherwise
 * it shows the server message.
 */
package com.solnora.live.ui.me;

import android.text.TextUtils;
import android.view.View;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import java.util.HashMap;

import app.api.ApiClient;
import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppGlobals;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import app.chat.message.ParamMapBuilder;

public class ShareCodeInputListener implements OnInputConfirmListener {
    public final SetActivity owner;

    public ShareCodeInputListener(SetActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onConfirm(String shareCode) {
        // An empty code sends no request, and the dialog result is dropped without feedback.
        if (!TextUtils.isEmpty(shareCode)) {
            SetActivity setActivity = this.owner;
            ApiClient apiClient = setActivity.api;
            HashMap map = ParamMapBuilder.buildParams(apiClient, "shareCode", shareCode);
            // The presenter receives the owner's activity, and the subscription is added to the
            // activity's disposables.
            setActivity.addDisposable(apiClient.service.postNoResult(apiClient.buildFormBody("customer/share/bindShareAfterInit", AppGlobals.toJson2(map))).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<Object>>(this.owner.activity) {
                @Override
                public void onNext(ApiResponse<Object> response) {
                    if (response.getCode() == 0) {
                        SetActivity current = ShareCodeInputListener.this.owner;
                        PopupDialogs.showConfirm(current.activity, current.getString(R.string.mn));
                        // Hiding mRlInvCode after a successful bind removes the entry point, so
                        // the same screen cannot offer the code input again.
                        ShareCodeInputListener.this.owner.mRlInvCode.setVisibility(View.GONE);
                    } else {
                        SetActivity current = ShareCodeInputListener.this.owner;
                        PopupDialogs.showConfirm(current.activity, response.getMessage());
                    }

                }

                @Override
                public void showError(ApiException exception) {
                    // Errors go straight to BasePresenter's default handling; no extra UI is added
                    // here.
                    super.showError(exception);
                }
            }));
        }
    }
}
