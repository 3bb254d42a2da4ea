/*
 * Positions a guide tip 30 units below the highlighted switch, starting at the switch's horizontal
 * centre; the next button turns the SwitchView on, removes the guide and posts StepInfo(1) on
 * EventBus.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.solnora.live.R;
import com.solnora.live.widget.SwitchView;

import java.util.Locale;

import app.model2.StepInfo;
import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class GuideSwitchPainter implements OnHighlightDrewListener {
    public final SwitchView switchView;

    public GuideSwitchPainter(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onHighlightDrew(Canvas canvas, RectF rectF, View guidePageView, Controller controller) {
        // 设置提示容器的位置
        View container = guidePageView.findViewById(R.id.ll_container);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.topMargin = (int) (rectF.bottom + 30);
        // Right minus half the width is the target's centre x: a target spanning 100 to 300 gives
        // a left margin of 200.
        containerParams.leftMargin = (int)(rectF.right - (rectF.width() / 2));
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // In right-to-left locales the start margin becomes the screen width minus this centre
            // x.
            containerParams.setMarginStart(AppGlobals.getScreenWidth() - containerParams.leftMargin);
        }
        container.setLayoutParams(containerParams);

        rectF.toString();

        guidePageView.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchView.setChecked(true);
                controller.remove();
                EventBus.Holder.INSTANCE.subject.onNext(new StepInfo(1));
            }
        });
    }
}
