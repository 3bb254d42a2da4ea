/*
 * Lays out one step of a highlight guide below the highlighted target: the tip container goes 10
 * units under the target's bottom edge and the arrow is positioned horizontally from the target's
 * edges. Its next button removes the guide and posts a customer/center/flag request whose response
 * is ignored; unlike the other guide painters, it publishes no StepInfo.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.hubert.guide.core.Controller;
import com.solnora.live.App;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import java.util.Locale;

import app.api.ApiClient;
import app.model.ApiResponse;
import app.net.BasePresenter;
import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class GuideArrowPainter implements OnHighlightDrewListener {
    public boolean guided;

    @Override
    public void onHighlightDrew(Canvas canvas, RectF rectF, View guidePageView, Controller controller) {
        // The layout runs on the first draw only; later redraws with the same painter return here,
        // so a new instance is needed to lay out again.
        if (guided) return;
        guided = true;

        // 设置提示容器的位置
        View container = guidePageView.findViewById(R.id.ll_container);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.topMargin = (int) (rectF.bottom + 10);
        container.setLayoutParams(containerParams);

        rectF.toString();

        // 设置箭头的位置
        View arrow = guidePageView.findViewById(R.id.iv_arrow);
        LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        // The arrow's left margin comes from MathUtils.interpolate using the target's right and left edges
        // and a factor of 2.
        arrowParams.leftMargin = (int)MathUtils.interpolate(rectF.right, rectF.left, 2, rectF.left);
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // In a right-to-left locale the start margin, which then sits on the right, takes over
            // from the left margin: with a screen width of 1080 and a left margin of 300 it
            // becomes 780.
            arrowParams.setMarginStart(AppGlobals.getScreenWidth() - arrowParams.leftMargin);
        }
        arrow.setLayoutParams(arrowParams);

        guidePageView.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.remove();
                ApiClient apiClient = App.getInstance().getApiClient();
                apiClient.service.postNoResult(apiClient.buildRequestBody("customer/center/flag", "")).compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                    @Override
                    public void onNext(ApiResponse<Object> response) {
                        // 结果无需处理
                    }
                });
            }
        });
    }
}
