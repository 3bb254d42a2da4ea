/*
 * Checks that the topic list, opened from the moments feed's header, leads to a topic page showing
 * only that topic's moments. Ann first posts a moment under topic id 3, then Bob logs in and the
 * test waits for the feed's first child fragment and its topic header. It opens the list, finds
 * topic 3's position by scanning, and opens that row.
 */
package com.solnora.live.ui.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnora.live.MainActivity;

import org.junit.Test;

import app.model.DynamicItem;
import support.AppTestCase;
import support.Steps;

/** The topics, from the moments feed's header, and one topic's page. */
public class TopicListActivityTest extends AppTestCase {

    @Test
    public void topicListOpensTopicWithItsMoments() {
        Account ann = register("Ann", 0);
        // Topic id 3 is the one the test looks for later.
        Steps.post(this, ann, "Noodles tonight", null, 3);
        MainActivity main = startLoggedIn(register("Bob", 1));
        main.onTabSelect(MainActivity.TAB_MOMENTS);
        MomentsFragment moments = (MomentsFragment) main.fragments.get(MainActivity.TAB_MOMENTS);
        // The more button exists only once the first feed fragment's topic header holder is set.
        waitUntil("feed", () -> !moments.fragments.isEmpty()
                && ((MomentsIndexFragment) moments.fragments.get(0)).topicHeaderHolder != null);

        ((MomentsIndexFragment) moments.fragments.get(0)).topicHeaderHolder.mIvTopicMore.performClick();
        TopicListActivity list = (TopicListActivity) next(main);
        waitUntil("topics", () -> !list.topics.isEmpty());
        int food = 0;
        // If no topic has id 3, the scan runs past the end and get throws, which fails the test.
        while (list.topics.get(food).id != 3) {
            food++;
        }
        Steps.clickRow(list.mTopicListRecycler, food, 0);
        TopicDetailActivity topic = (TopicDetailActivity) next(list);

        waitUntil("topic moments", () -> topic.adapter.getData().size() > 0);
        // "#Food" is the name that topic 3 is expected to show.
        assertEquals("#Food", topic.headerHolder.mTvTopicName.getText().toString());
        DynamicItem first = (DynamicItem) topic.adapter.getData().get(0);
        assertEquals("Noodles tonight", first.dynamicText);
        // Every listed moment must carry topic 3, not just the first.
        for (Object item : topic.adapter.getData()) {
            assertTrue(((DynamicItem) item).topicId == 3);
        }
    }
}
