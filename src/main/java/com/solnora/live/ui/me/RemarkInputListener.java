/*
 * Input-dialog listener that saves a remark for the profile shown in HomepageInfoFragment. A
 * non-empty remark is sent through the fragment's api. On code 0 it updates the nickname view,
 * caches a RemarkBean and publishes it on the EventBus subject; on any other code it shows the
 * server message.
 */
package com.solnora.live.ui.me;

import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.greendao.RemarkBean;
import com.solnora.live.http.rx.RxUtil;

import app.model.ApiResponse;
import app.net.BasePresenter;
import app.util.EventBus;
import app.util.RemarkCache;

import app.dialog.NoOpConfirmListener;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class RemarkInputListener implements OnInputConfirmListener {
    public final HomepageInfoFragment owner;

    public RemarkInputListener(HomepageInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onConfirm(final String remark) {
        // An empty remark sends no request and gives no feedback.
        if (!TextUtils.isEmpty(remark)) {
            HomepageInfoFragment fragment = this.owner;
            // The subscription is registered through addDisposable on the fragment, so it belongs
            // to the fragment's disposable set.
            fragment.addDisposable(fragment.api.saveRemark(fragment.customerId, remark).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                @Override
                public void onNext(ApiResponse<Object> response) {
                    if (response.getCode() == 0) {
                        AppUtils.showToastRes(R.string.wo);
                        RemarkInputListener.this.owner.mTvNickname.setText(remark);
                        // The bean pairs the customer ID with the new remark, so the cache and
                        // EventBus subscribers receive the same record.
                        RemarkBean bean = new RemarkBean();
                        bean.markCustomerId = RemarkInputListener.this.owner.customerId;
                        bean.remark = remark;
                        RemarkCache.instance.cacheRemark(bean);
                        EventBus.Holder.INSTANCE.subject.onNext(bean);
                    } else {
                        HomepageInfoFragment current = RemarkInputListener.this.owner;
                        // The no-op listener means confirming the error dialog only closes it.
                        PopupDialogs.showConfirmWithCallback(current.context, response.getMessage(), NoOpConfirmListener.INSTANCE);
                    }

                }
            }));
        }
    }
}
