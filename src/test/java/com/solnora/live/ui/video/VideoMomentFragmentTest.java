package com.solnora.live.ui.video;

import static org.junit.Assert.assertEquals;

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
        Steps.post(this, ann, "no video", null, -1);
        MainActivity main = startLoggedIn(register("Bob", 1));
        main.onTabSelect(MainActivity.TAB_MOMENTS);
        waitIdle();
        MomentsFragment moments = (MomentsFragment) main.fragments.get(MainActivity.TAB_MOMENTS);

        Steps.clickTab(moments.mVideoTabs, 1);

        VideoMomentFragment videos = (VideoMomentFragment) moments.fragments.get(1);
        waitUntil("videos listed", () -> videos.momentList != null);
        assertEquals(2, videos.adapter.getItemCount());
        assertEquals("https://cdn.example/v2.mp4", videos.adapter.dynamics.get(0).videoUrl);
    }
}
