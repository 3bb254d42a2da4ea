/*
 * Confirm callback that passes topicId to deleteDynamic through the detail activity's api, applies
 * RxUtil's scheduler and result transformers, and registers the subscription with the activity via
 * addDisposable.
 */
package com.solnora.live.ui.moment;

import com.solnora.live.http.rx.RxUtil;

import app.net.BasePresenter;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * Sends a delete request, then removes the entry at position from the activity's adapter.
 */
public class TopicMomentDeleter implements com.lxj.xpopup.interfaces.OnConfirmListener {
  public final TopicDetailActivity activity;
  public final String topicId;
  public final int position;

  public TopicMomentDeleter(TopicDetailActivity activity, String topicId, int position) {
    this.activity = activity;
    this.topicId = topicId;
    this.position = position;
  }

  @Override
  public void onConfirm() {
    Flowable observable = activity.api.deleteDynamic(topicId).
      compose(RxUtil.rxSchedulerHelper()).
      compose(RxUtil.handleResult());

    activity.addDisposable((Disposable) observable.subscribeWith(new BasePresenter<Object>(activity.activity) {
      @Override
      public void onNext(Object o) {
        // Runs only on a successful result, using the index captured when this deleter was built.
        activity.adapter.remove(position);
      }
    }));
  }
}
