/*
 * Account deletion screen. After two confirmation popups it posts a deregistration request. On
 * success it announces a logged-out state on the app event bus and closes. Back finishes the
 * screen without sending anything.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.model2.LoginState;
import app.net.BasePresenter;
import app.util.EventBus;
import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import app.dispatch.AppUtils;

public class AccountDelActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.ai;
    }


    @Override
    public void initView() {
        mTvTitle.setText(R.string.oi);
    }


    @OnClick({R.id.iv_back, R.id.btn_cf_del_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cf_del_account: {

                // Two confirmations are required before the deregistration request is sent.
                PopupDialogs.showConfirmWithCallback(activity, getString(R.string.og), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This popup is nested inside the first confirm, so it appears only after
                        // the first is accepted. Cancelling either popup sends no request.
                        PopupDialogs.showConfirmWithCallback(activity, getString(R.string.oh), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // There is no handleResult step here, so the raw ApiResponse
                                // reaches onNext and its code is checked by hand. The body is
                                // built with an empty payload.
                                addDisposable(api.service.postNoResult(api.buildRequestBody("customer/riskControl/applyDeregister",""))
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                                            @Override
                                            public void onNext(ApiResponse<Object> o) {
                                                ApiResponse<Object> result = (ApiResponse<Object>) o;
                                                // Code 0 means success: LoginState(false) goes to
                                                // the EventBus subject for any subscribers, then
                                                // this screen finishes. Any other code shows the
                                                // server's message as a toast.
                                                if (result.getCode() == 0) {
                                                    EventBus.Holder.INSTANCE.subject.onNext(new LoginState(false));
                                                    AccountDelActivity.this.finish();
                                                } else {
                                                    AppUtils.showToastText(result.getMessage());
                                                }
                                            }
                                        }));
                            }
                        });
                    }
                });
            }
            // The delete case has no break and falls into this default, which only breaks.
            default:
                break;
        }
    }
}
