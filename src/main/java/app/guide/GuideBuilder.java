/*
 * Collects an activity, guide pages, a label and an always-show flag, then build() creates a
 * Controller from them. If the guide was never shown under that label, or always-show is set, and
 * the controller is not already showing, it posts a ShowGuideTask to the controller's parent view.
 * The label is required because it keys the stored display count.
 */
package app.guide;

import android.app.Activity;
import android.text.TextUtils;

import com.app.hubert.guide.core.Controller;

import java.util.ArrayList;
import java.util.List;

import com.app.hubert.guide.model.GuidePage;

public class GuideBuilder {
    public Activity activity;
    public List<GuidePage> pages;
    public String label;
    public boolean alwaysShow;

    public GuideBuilder(Activity activity) {
        pages = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * 创建指引管理者对象，需要时展示引导流程
     *
     * @return 指引管理者
     */
    public Controller build() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        Controller controller = new Controller(activity, label, alwaysShow, pages);
        // Count of earlier displays stored under the label, 0 when the guide was never shown.
        int showed = controller.sp.getInt(controller.label, 0);
        // 未展示过或设置了总是展示，且当前没有正在展示
        if ((controller.alwaysShow || showed < 1) && !controller.isShowing) {
            controller.isShowing = true;
            controller.parentView.post(new ShowGuideTask(controller, showed));
        }
        return controller;
    }
}
