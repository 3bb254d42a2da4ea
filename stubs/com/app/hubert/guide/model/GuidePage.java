// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: one page of a guide,
// its highlights, the layout drawn over them and how it is dismissed.
package com.app.hubert.guide.model;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    /** A tap anywhere on the page dismisses it. */
    public boolean everywhereCancelable = true;
    /** Layout inflated over the page; 0 for none. */
    public int layoutResId;
    /** Views of that layout whose click dismisses the page. */
    public int[] clickToDismissIds;
    public List<HighLight> highLights = new ArrayList<>();

    public GuidePage addHighLightWithOptions(RectF rectF, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighlightRectF(rectF, shape, 0, options));
        return this;
    }
}
