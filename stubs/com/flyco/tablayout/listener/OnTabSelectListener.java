// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: hears a tap on a
// new tab (onTabSelect) or on the tab already selected (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
