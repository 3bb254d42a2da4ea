/*
 * An adapter for topic group items. The int argument becomes the item layout id, and each row's
 * tx_topic_name view shows the item's title. The holder argument is not stored.
 */
package app.moment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentTopicHeaderHolder;

import java.util.List;

import app.model.TopicGroupList;

public class TopicHeaderAdapter extends BaseQuickAdapter {


    public TopicHeaderAdapter(MomentTopicHeaderHolder topicHeaderHolder, int tx_topic_name, List<TopicGroupList.TopicGroupItem> list) {
        super(tx_topic_name, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Every item must be a TopicGroupItem, or this cast fails.
        helper.setText(R.id.tx_topic_name, ((TopicGroupList.TopicGroupItem)item).title);
    }
}
