/*
 * Confirm callback that sends deleteDynamic for momentId through the fragment's api, applies
 * RxUtil's scheduler and result transformers, and registers the subscription with the fragment
 * through addDisposable so it can be disposed with it.
 */
package com.solnora.live.ui.moment;

import com.solnora.live.http.rx.RxUtil;

import app.net.BasePresenter;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class MomentsIndexDeleter implements com.lxj.xpopup.interfaces.OnConfirmListener {
  public final MomentsIndexFragment fragment;
  public final String momentId;
  public final int position;

  public MomentsIndexDeleter(MomentsIndexFragment fragment, String momentId, int position) {
    this.fragment = fragment;
    this.momentId = momentId;
    this.position = position;
  }

  @Override
  public void onConfirm() {
    Flowable observable = fragment.api.deleteDynamic(momentId).
      compose(RxUtil.rxSchedulerHelper()).
      compose(RxUtil.handleResult());

    fragment.addDisposable((Disposable) observable.subscribeWith(new BasePresenter<Object>(fragment.context) {
      @Override
      public void onNext(Object o) {
        // Runs only on a successful result, removing the index captured when this deleter was
        // built.
        fragment.momentsAdapter.remove(position);
      }
    }));
  }
}
