// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: a row of equal tabs,
// each an icon over a title from a CustomTabEntity, with selection reported to a listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {
    private static final int SELECTED_COLOR = 0xFF222222;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();
    private int mCurrentTab;
    /** Public because the app's own tab click handler (app.tab.TabClickListener) reads it. */
    public OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, which reads its tl_ styling attributes from attrs, this stub only hands
     * attrs to FrameLayout, so XML styling has no effect: there is no indicator, and title colors
     * and icon size are fixed.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntitys.clear();
        this.tabEntitys.addAll(tabEntitys);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntitys.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setTag(i);
            ImageView icon = new ImageView(getContext());
            int iconSize = dp(24);
            tab.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabEntitys.get(i).getTabTitle());
            tab.addView(title, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(this::onTabClick);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= tabEntitys.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void onTabClick(View v) {
        int position = (Integer) v.getTag();
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            CustomTabEntity entity = tabEntitys.get(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
