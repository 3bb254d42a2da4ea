/*
 * Keeps the video release screen's topic choice in step with the flow layout. On every selection
 * change it rebuilds activity.topicTags from the selected positions and updates the editor's
 * current topic.
 */
package app.moment;

import com.alibaba.fastjson.JSON;
import com.solnora.live.ui.moment.ReleaseVideoMomentActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import app.model.TopicGroupList;

public class ReleaseVideoTagListener implements TagFlowLayout.OnSelectListener {

    private final ReleaseVideoMomentActivity activity;
    private final TopicGroupList tagData;
    public ReleaseVideoTagListener(ReleaseVideoMomentActivity activity, TopicGroupList topicGroupList){
        this.activity = activity;
        this.tagData = topicGroupList;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // A new list replaces the old one each time, so deselected topics drop out. An empty set
        // leaves topicTags empty and the editor's topic unchanged.
        activity.topicTags = new ArrayList<>();
        for (Integer pos : selectPosSet) {
            if (pos >= 0) {
                activity.topicTags.add(tagData.list.get(pos));
                // With several positions, the last one visited sets the current topic. A negative
                // position clears the topic without adding a tag.
                activity.mEdtContent.setCurrentTopicBean(tagData.list.get(pos));
            }else {
                activity.mEdtContent.setCurrentTopicBean(null);
            }
        }
        JSON.toJSONString(activity.topicTags);
    }
}
