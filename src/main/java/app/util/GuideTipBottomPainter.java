/*
 * Shows a guide tip above the highlighted target, its right edge aligned with the target's centre,
 * and on the next button closes the guide and publishes StepInfo(6) to EventBus subscribers.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.solnora.live.R;

import java.util.Locale;

import app.model2.StepInfo;
import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class GuideTipBottomPainter implements OnHighlightDrewListener {
    @Override
    public void onHighlightDrew(Canvas canvas, RectF rectF, View guidePageView, Controller controller) {
        // 设置提示容器的位置
        View container = guidePageView.findViewById(R.id.ll_container);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        float offs = AppUtils.getScreenHeight() - rectF.top;
        // The margin from the screen bottom is the space below the target's top plus one more
        // target height, leaving that gap above the target: screen 1920, top 1200, height 120
        // gives 840.
        containerParams.bottomMargin = (int) (offs + rectF.height());
        containerParams.rightMargin = (int)(AppGlobals.getScreenWidth() - rectF.left - rectF.width() / 2);

        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // Right-to-left locales use the end margin instead, set to the screen width minus the
            // computed right margin.
            containerParams.setMarginEnd(AppGlobals.getScreenWidth() - containerParams.rightMargin);
        }

        container.setLayoutParams(containerParams);

        rectF.toString();
        guidePageView.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.remove();
                EventBus.Holder.INSTANCE.subject.onNext(new StepInfo(6));
            }
        });
    }
}
