package app.tab;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.MainActivity;

/**
 * Here the position comes from the view's index in the container, not from a tag.
 */
public class SlidingTabClickListener implements View.OnClickListener {

    public final SlidingTabLayout slidingTabLayout;

    public SlidingTabClickListener(SlidingTabLayout slidingTabLayout) {
        this.slidingTabLayout = slidingTabLayout;
    }

    @Override
    public void onClick(View v) {
        int position = slidingTabLayout.c.indexOfChild(v);
        // A view that is not a child of the container gives -1 and the click is ignored.
        if (position != -1) {
            if (slidingTabLayout.b.getCurrentItem() != position) {
                // This flag chooses a jump without the page scroll animation.
                if (slidingTabLayout.U) {
                    slidingTabLayout.b.setCurrentItem(position, false);
                } else {
                    slidingTabLayout.b.setCurrentItem(position);
                }
                if (slidingTabLayout.a0 != null) {
                    ((MainActivity) slidingTabLayout.a0).switchTab(position);
                }
            } else {
                if (slidingTabLayout.a0 != null) {
                    ((MainActivity) slidingTabLayout.a0).refreshTabContent(position);
                }
            }
        }
    }
}
