/*
 * On confirm, sends a delete request for the moment with momentId through the shared scheduler and
 * result-handling transformers. On success, it publishes a DynamicRef carrying that id on the app
 * event bus for subscribers.
 */
package com.solnora.live.ui.video;

import com.solnora.live.http.rx.RxUtil;

import app.model2.DynamicRef;
import app.net.BasePresenter;
import app.util.EventBus;

public class FetchMomentCallback implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final VideoMomentIndexFragment fragment;

    public final String momentId;

    public FetchMomentCallback(VideoMomentIndexFragment fragment, String momentId) {
        this.fragment = fragment;
        this.momentId = momentId;
    }

    @Override
    public void onConfirm() {
        // Registering the subscription with the fragment lets the fragment dispose of it with its
        // other subscriptions.
        fragment.addDisposable(fragment.api.deleteDynamic(momentId)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<Object>(fragment.context) {
                    @Override
                    public void onNext(Object ret) {
                        // Published only from onNext, so a request that ends in an error sends no
                        // event.
                        EventBus.Holder.INSTANCE.subject.onNext(new DynamicRef(momentId));
                    }
                }));
    }
}
