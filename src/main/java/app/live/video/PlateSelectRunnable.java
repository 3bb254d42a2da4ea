/*
 * Selects the video tab matching the user's plateType. It scans the fragment's videoTypes and, for
 * each index whose type equals plateType, sets maleSelected and moves the pager to that index.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoFragment;

import app.util.AppGlobals;

public class PlateSelectRunnable implements Runnable {
    public final VideoFragment fragment;

    public PlateSelectRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = AppGlobals.user.plateType;
        int i2 = 0;
        while (true) {
            VideoFragment videoFragment = this.fragment;
            int[] iArr = videoFragment.videoTypes;
            if (i2 < iArr.length) {
                // Every match is applied, so with duplicate types the last matching index wins. If
                // nothing matches, neither the pager nor the flag changes.
                if (iArr[i2] == i) {
                    videoFragment.maleSelected = true;
                    videoFragment.mViewPager.setCurrentItem(i2);
                }
                i2++;
            } else {
                return;
            }
        }
    }
}
