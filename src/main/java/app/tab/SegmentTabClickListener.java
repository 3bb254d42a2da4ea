/*
 * Handles a click on a segment tab, reading the tab index from the view's tag. A different tab
 * becomes current and fires onTabSelect, while a click on the current tab fires onTabReselect.
 */
package app.tab;

import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.solnora.live.MainActivity;

public class SegmentTabClickListener implements View.OnClickListener {

    public final SegmentTabLayout segmentTabLayout;

    public SegmentTabClickListener(SegmentTabLayout segmentTabLayout) {
        this.segmentTabLayout = segmentTabLayout;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer. A missing tag throws NullPointerException on unboxing.
        int tabIndex = (int) v.getTag();
        if (segmentTabLayout.getCurrentTab() != tabIndex) {
            // The tab is switched before the listener runs, so onTabSelect already sees the new
            // current tab.
            segmentTabLayout.setCurrentTab(tabIndex);
            if (segmentTabLayout.mListener != null) {
                segmentTabLayout.mListener.onTabSelect(tabIndex);
            }
        } else {
            if (segmentTabLayout.mListener != null) {
                segmentTabLayout.mListener.onTabReselect(tabIndex);
            }
        }
    }
}
