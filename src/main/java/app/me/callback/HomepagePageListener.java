/*
 * Starts and pauses media as the homepage ViewPager switches pages, using the activity's fragments
 * list. Selecting page 0 starts playback in the first fragment, whichever of the two types it is.
 * Selecting page 1 pauses the first fragment's video if it is playing and starts voice in the
 * second fragment.
 */
package app.me.callback;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.HomepageInfoFragment;
import com.solnora.live.ui.me.HomepageVideoFragment;

public class HomepagePageListener implements ViewPager.OnPageChangeListener {
    public final HomepageActivity activity;

    public HomepagePageListener(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            Fragment fragment = activity.fragments.get(0);
            if (fragment instanceof HomepageVideoFragment) {
                ((HomepageVideoFragment) fragment).playVideo();
            }
            if (fragment instanceof HomepageInfoFragment) {
                ((HomepageInfoFragment) fragment).playVoice();
            }
        } else if (position == 1) {
            // This branch casts directly, so it expects a video fragment at index 0 and an info
            // fragment at index 1.
            HomepageVideoFragment f1 = (HomepageVideoFragment) activity.fragments.get(0);
            // Pausing only when the player exists and is playing avoids acting on a player that
            // has not been created.
            if (f1.mVideoPlayer != null && f1.mVideoPlayer.isInPlayingState()) {
                f1.mVideoPlayer.onVideoPause();
            }
            HomepageInfoFragment f2 = (HomepageInfoFragment) activity.fragments.get(1);
            f2.playVoice();
        }
    }

    /**
     * Scroll progress and scroll state changes are ignored; only the final page selection drives
     * playback.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
