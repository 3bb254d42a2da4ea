/*
 * Handles a click on a sliding tab. It finds the clicked view's index among the tab container's
 * children, moves the view pager to that page, and tells the layout's listener whether this was a
 * select or a reselect.
 */
package app.tab;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.MainActivity;

public class SlidingTabClickListener implements View.OnClickListener {

    public final SlidingTabLayout slidingTabLayout;

    public SlidingTabClickListener(SlidingTabLayout slidingTabLayout) {
        this.slidingTabLayout = slidingTabLayout;
    }

    @Override
    public void onClick(View v) {
        int position = slidingTabLayout.mTabsContainer.indexOfChild(v);
        // A view that is not in the container gives -1, and the click is ignored.
        if (position != -1) {
            if (slidingTabLayout.mViewPager.getCurrentItem() != position) {
                // With snapping on, the pager jumps to the page without the smooth scroll
                // animation.
                if (slidingTabLayout.mSnapOnTabClick) {
                    slidingTabLayout.mViewPager.setCurrentItem(position, false);
                } else {
                    slidingTabLayout.mViewPager.setCurrentItem(position);
                }
                if (slidingTabLayout.mListener != null) {
                    slidingTabLayout.mListener.onTabSelect(position);
                }
            } else {
                if (slidingTabLayout.mListener != null) {
                    slidingTabLayout.mListener.onTabReselect(position);
                }
            }
        }
    }
}
