package app.guide;

import android.app.Activity;
import android.text.TextUtils;

import com.app.hubert.guide.core.a_2;

import java.util.ArrayList;
import java.util.List;

import app.guidepage.GuidePage;

/**
 * Collects the pages and settings for one guide flow; build() rejects a missing label.
 */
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
    public a_2 build() {
        // The label names the stored show count, so an empty label would leave nothing to key the
        // count on.
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        a_2 controller = new a_2(this);
        int showed = controller.h.getInt(controller.b, 0);
        // 未展示过或设置了总是展示，且当前没有正在展示
        if ((controller.c || showed < 1) && !controller.j) {
            controller.j = true;
            controller.g.post(new ShowGuideTask(controller, showed));
        }
        return controller;
    }
}
