/*
 * Posts moments as one account and opens Moments then Videos as another, checking that only
 * moments with a video URL are listed, newest first. The feed grows across tests, so the checks
 * look at the top entries this test posted and require that every listed item has a video. Refresh
 * is tested by calling loadData directly and waiting for the list field to be replaced.
 */
package com.solnora.live.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solnora.live.MainActivity;
import com.solnora.live.ui.moment.MomentsFragment;

import org.junit.Test;

import support.AppTestCase;
import support.Steps;

/** Moments -> Videos: the video moments that were posted. */
public class VideoMomentFragmentTest extends AppTestCase {

    @Test
    public void videosTabListsPostedVideoMoments() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "first", "https://cdn.example/v1.mp4", -1);
        Steps.post(this, ann, "", "https://cdn.example/v2.mp4", -1);
        // A moment with no video must not appear in the Videos tab.
        Steps.post(this, ann, "no video", null, -1);

        VideoMomentFragment videos = openVideosTab();

        assertVideosNewestFirst(videos, "https://cdn.example/v2.mp4", "https://cdn.example/v1.mp4");
    }

    @Test
    public void pullToRefreshListsTheVideosAgain() {
        Account ann = register("Ann", 0);
        Steps.post(this, ann, "third", "https://cdn.example/v3.mp4", -1);
        Steps.post(this, ann, "fourth", "https://cdn.example/v4.mp4", -1);
        VideoMomentFragment videos = openVideosTab();
        waitIdle();
        // Keeping the first list instance lets the wait below spot a reload by reference change
        // rather than by content.
        Object firstPage = videos.momentList;
        int listed = videos.adapter.getItemCount();

        videos.loadData();

        waitUntil("videos reloaded", () -> videos.momentList != firstPage);
        waitIdle();
        // The reloaded page holds as many items as the first, since nothing was posted between the
        // two loads.
        assertEquals(listed, videos.adapter.getItemCount());
        assertVideosNewestFirst(videos, "https://cdn.example/v4.mp4", "https://cdn.example/v3.mp4");
    }

    /** A new account opens Moments and chooses its Videos tab, as a user would. */
    private VideoMomentFragment openVideosTab() {
        MainActivity main = startLoggedIn(register("Bob", 1));
        // Selecting the tab through the activity creates the Moments fragment before it is looked
        // up.
        main.onTabSelect(MainActivity.TAB_MOMENTS);
        waitIdle();
        MomentsFragment moments = (MomentsFragment) main.fragments.get(MainActivity.TAB_MOMENTS);
        Steps.clickTab(moments.mVideoTabs, 1);
        VideoMomentFragment videos = (VideoMomentFragment) moments.fragments.get(1);
        waitUntil("videos listed", () -> videos.momentList != null);
        return videos;
    }

    /** The feed is shared by every test in the run: the newest entries are this test's posts. */
    private static void assertVideosNewestFirst(VideoMomentFragment videos, String... urls) {
        for (int i = 0; i < urls.length; i++) {
            // Positions 0 to n-1 must match the URLs in order, so the URL posted last is passed
            // first.
            assertEquals(urls[i], videos.adapter.dynamics.get(i).videoUrl);
        }
        for (int i = 0; i < videos.adapter.getItemCount(); i++) {
            // Every listed item, older ones included, must carry a video URL.
            assertNotNull(videos.adapter.dynamics.get(i).videoUrl);
        }
    }
}
