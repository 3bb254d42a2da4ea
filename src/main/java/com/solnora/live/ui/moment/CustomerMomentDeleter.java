/*
 * Confirm callback that sends deleteDynamic for momentId through the activity's api, applies
 * RxUtil's scheduler and result transformers, and registers the subscription with the activity
 * through addDisposable so it can be disposed with it.
 */
package com.solnora.live.ui.moment;

import com.solnora.live.http.rx.RxUtil;

import app.net.BasePresenter;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class CustomerMomentDeleter implements com.lxj.xpopup.interfaces.OnConfirmListener {
  public final CustomerMomentActivity activity;
  public final String momentId;
  public final int position;

  public CustomerMomentDeleter(CustomerMomentActivity activity, String momentId, int position) {
    this.activity = activity;
    this.momentId = momentId;
    this.position = position;
  }

  @Override
  public void onConfirm() {
    Flowable observable = activity.api.deleteDynamic(momentId).
      compose(RxUtil.rxSchedulerHelper()).
      compose(RxUtil.handleResult());
    activity.addDisposable((Disposable) observable.subscribeWith(new BasePresenter<Object>(activity.activity) {
      @Override
      public void onNext(Object o) {
        // Runs only on a successful result, removing the index captured when this deleter was
        // built.
        activity.momentsAdapter.remove(position);
      }
    }));
  }
}
