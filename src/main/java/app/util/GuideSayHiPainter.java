/*
 * Places the guide's tip and advances the guide: each time the highlight is drawn, the tip
 * container is moved to sit centred just below the highlighted area, and the next button removes
 * the guide and posts StepInfo(4) on the shared EventBus subject.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.solnora.live.R;

import app.model2.StepInfo;

/**
 * Guide step 3 (the say-hi button of the first video card): places the tip just below the
 * highlighted button and, on next, closes the guide and publishes step 4.
 */
public class GuideSayHiPainter implements OnHighlightDrewListener {
    @Override
    public void onHighlightDrew(Canvas canvas, RectF rectF, View guidePageView, Controller controller) {
        View container = guidePageView.findViewById(R.id.ll_container);
        // The cast only holds when the container's parent lays it out with FrameLayout params;
        // otherwise the tip keeps its layout position.
        if (container != null && container.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
            params.gravity = android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL;
            // The cast truncates to whole pixels: a highlight bottom of 540.7 gives a top margin
            // of 540.
            params.topMargin = (int) rectF.bottom;
            container.setLayoutParams(params);
        }
        View next = guidePageView.findViewById(R.id.btn_next);
        if (next != null) {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current guide is removed before step 4 is published.
                    controller.remove();
                    EventBus.Holder.INSTANCE.subject.onNext(new StepInfo(4));
                }
            });
        }
    }
}
