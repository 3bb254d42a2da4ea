/*
 * Handles a click on a common tab layout tab, reading the index from the view's Integer tag.
 * Changing tabs calls setCurrentTab and then onTabSelect, and clicking the current tab calls
 * onTabReselect.
 */
package app.tab;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.solnora.live.MainActivity;

public class TabClickListener implements View.OnClickListener {
    public final CommonTabLayout tabLayout;

    public TabClickListener(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void onClick(View view) {
        // A missing or non-Integer tag makes this line throw before anything changes.
        int position = (Integer) view.getTag();
        if (tabLayout.getCurrentTab() != position) {
            tabLayout.setCurrentTab(position);
            if (tabLayout.mListener != null) {
                tabLayout.mListener.onTabSelect(position);
            }
        } else if (tabLayout.mListener != null) {
            tabLayout.mListener.onTabReselect(position);
        }
    }
}
