/*
 * Adapts a title and two icon ints to the CustomTabEntity interface, so a tab layout reads them
 * through the three getters.
 */
package app.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabItem implements CustomTabEntity {
    public String title;
    public int iconUnSel;
    public int iconSel;

    /**
     * The argument order is unselected icon first, then selected icon.
     */
    public TabItem(String title, int iconUnSel, int iconSel) {
        this.title = title;
        this.iconUnSel = iconUnSel;
        this.iconSel = iconSel;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return iconSel;
    }

    @Override
    public int getTabUnselectedIcon() {
        return iconUnSel;
    }

}
