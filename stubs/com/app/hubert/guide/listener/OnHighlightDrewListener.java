// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: told after each
// highlight is drawn, with the guide layout and its controller (the four-argument form the app uses).
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF, View guideView, Controller controller);
}
