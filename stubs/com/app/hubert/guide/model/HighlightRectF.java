// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: a highlight over a
// rectangle given in window coordinates (as getGlobalVisibleRect gives them).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighlightRectF implements HighLight {
    private final RectF rectF;
    private final Shape shape;
    private final int round;
    private final HighlightOptions options;

    public HighlightRectF(RectF rectF, Shape shape, int round, HighlightOptions options) {
        this.rectF = rectF;
        this.shape = shape;
        this.round = round;
        this.options = options;
    }

    @Override
    public RectF getRectF(View target) {
        int[] targetAt = new int[2];
        target.getLocationInWindow(targetAt);
        RectF rect = new RectF(rectF);
        rect.offset(-targetAt[0], -targetAt[1]);
        return rect;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }
}
