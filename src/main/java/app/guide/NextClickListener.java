/*
 * Click handler that closes the given guide layout by calling its remove() when the bound view is
 * tapped.
 */
package app.guide;

import android.view.View;

import com.app.hubert.guide.core.GuideLayout;

public class NextClickListener implements View.OnClickListener {
    /**
     * 引导布局
     */
    public final GuideLayout layout;

    public NextClickListener(GuideLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.remove();
    }
}
