/*
 * Places a guide tip above the highlighted target, with its right edge at the target's horizontal
 * centre; the next button removes the guide and posts StepInfo(2) on EventBus.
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

public class GuideBottomPainter implements OnHighlightDrewListener {
    @Override
    public void onHighlightDrew(Canvas canvas, RectF rectF, View guidePageView, Controller controller) {
        // 设置提示容器的位置
        View container = guidePageView.findViewById(R.id.ll_container);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        float offs = AppUtils.getScreenHeight() - rectF.top;
        // Bottom margin is the distance from the target's top to the screen bottom plus the
        // target's height: screen height 2000, top 1500, height 100 gives 600, so the container
        // ends one target height above the target.
        containerParams.bottomMargin = (int) (offs + rectF.height());
        // Right margin puts the container's right edge at the target's centre: screen width 1080,
        // left 200, target width 100 gives 830.
        containerParams.rightMargin = (int)(AppGlobals.getScreenWidth() - rectF.left - rectF.width() / 2);

        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            containerParams.setMarginEnd(AppGlobals.getScreenWidth() - containerParams.rightMargin);
        }

        container.setLayoutParams(containerParams);

        rectF.toString();

        guidePageView.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.remove();
                EventBus.Holder.INSTANCE.subject.onNext(new StepInfo(2));
            }
        });
    }
}
