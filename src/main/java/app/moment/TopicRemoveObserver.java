/*
 * After a successful black-list request from TopicDetailActivity, shows a toast, removes the row
 * at the stored position from the adapter, and shows a second toast. The boolean goes straight to
 * the BasePresenter constructor.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.moment.TopicDetailActivity;

import app.dispatch.AppUtils;
import app.net.BasePresenter;

public class TopicRemoveObserver extends BasePresenter<Object> {
  public final int position;
  public final TopicDetailActivity activity;

  public TopicRemoveObserver(TopicDetailActivity activity, Context context, boolean b, int position) {
    super(context, b);
    this.activity = activity;
    this.position = position;
  }

  @Override
public void onNext(Object o) {
    AppUtils.showToastText(this.activity.getString(R.string.a1z));
    // position was captured when the option was picked, so a removal in between that shifts rows
    // changes which row this removes.
    activity.adapter.remove(position);
    AppUtils.showToastText("success!");
  }
}
