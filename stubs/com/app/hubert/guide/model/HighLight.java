// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: one area a guide page
// leaves uncovered, with its shape and options.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    /** The area in the coordinates of {@code target}, the guide layout. */
    RectF getRectF(View target);

    Shape getShape();

    int getRound();

    HighlightOptions getOptions();
}
