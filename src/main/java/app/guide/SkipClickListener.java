/*
 * Click handler that dismisses the given guide layout through remove(), just as NextClickListener
 * does.
 */
package app.guide;

import android.view.View;

import com.app.hubert.guide.core.GuideLayout;

public class SkipClickListener implements View.OnClickListener {
    /**
     * 引导布局
     */
    public final GuideLayout layout;

    public SkipClickListener(GuideLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.remove();
    }
}
