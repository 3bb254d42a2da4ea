// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: a highlight around a
// view, grown by a padding on each side.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighlightView implements HighLight {
    private final View hole;
    private final Shape shape;
    private final int round;
    private final int padding;
    private HighlightOptions options;

    public HighlightView(View hole, Shape shape, int round, int padding) {
        this.hole = hole;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public void setOptions(HighlightOptions options) {
        this.options = options;
    }

    @Override
    public RectF getRectF(View target) {
        int[] holeAt = new int[2];
        int[] targetAt = new int[2];
        hole.getLocationInWindow(holeAt);
        target.getLocationInWindow(targetAt);
        float left = holeAt[0] - targetAt[0];
        float top = holeAt[1] - targetAt[1];
        return new RectF(left - padding, top - padding,
                left + hole.getWidth() + padding, top + hole.getHeight() + padding);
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
