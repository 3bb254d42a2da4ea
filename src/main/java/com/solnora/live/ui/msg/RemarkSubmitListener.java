/*
 * Saves the remark typed into the input popup as this session's name on the server. On success it
 * updates the chat title and the local remark cache, and publishes on the app event bus so other
 * subscribers see the new name. A refusal shows the server's message in a confirm dialog.
 */
package com.solnora.live.ui.msg;

import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.greendao.RemarkBean;
import com.solnora.live.http.rx.RxUtil;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;
import app.util.EventBus;
import app.util.RemarkCache;

import app.chat.listener.NoOpConfirmListener;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class RemarkSubmitListener implements OnInputConfirmListener {
    public final ChatActivity activity;

    public RemarkSubmitListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onConfirm(final String customerName) {
        // An empty entry sends no request.
        if (TextUtils.isEmpty(customerName)) {
            return;
        }
        // The request is added to the activity's disposables, so it is tracked together with the
        // screen's other subscriptions.
        activity.addDisposable(activity.api.saveRemark(activity.sessionId, customerName)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                            @Override
                            public void onNext(ApiResponse<Object> apiResponse) {
                                if (apiResponse.getCode() == 0) {
                                    AppUtils.showToastRes(R.string.wo);
                                    activity.mTvTitle.setText(customerName);
                                    RemarkBean remarkBean = new RemarkBean();
                                    remarkBean.markCustomerId = activity.sessionId;
                                    remarkBean.remark = customerName;
                                    RemarkCache.instance.cacheRemark(remarkBean);
                                    // Publishing the same RemarkBean that was cached lets
                                    // subscribers elsewhere refresh their display of this
                                    // session's name.
                                    EventBus.Holder.INSTANCE.subject.onNext(remarkBean);
                                } else {
                                    PopupDialogs.showConfirmWithCallback(activity.activity, apiResponse.getMessage(), new NoOpConfirmListener(activity));
                                }
                            }
                        }));
    }
}
