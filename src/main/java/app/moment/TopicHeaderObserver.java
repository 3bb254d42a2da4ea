/*
 * Each TopicGroupList response replaces the header holder's adapter data with its list, so rows
 * from an earlier response are dropped, not merged.
 */
package app.moment;

import com.solnora.live.ui.moment.MomentTopicHeaderHolder;

import app.model.TopicGroupList;
import app.net.BasePresenter;

public class TopicHeaderObserver extends BasePresenter<TopicGroupList> {

    public final MomentTopicHeaderHolder holder;

  public TopicHeaderObserver(MomentTopicHeaderHolder holder) {
    this.holder = holder;
  }

  @Override
    public void onNext(TopicGroupList topicGroupList) {
      holder.adapter.setNewData(topicGroupList.list);
    }
}
