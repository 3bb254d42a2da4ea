// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: shows a guide's pages
// one at a time as GuideLayout overlays on the activity's window and keeps the show count per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * The show count in sp is never read or written and alwaysShow is ignored in this stub, unlike
 * NewbieGuide, which counts each show.
 */
public class Controller {
    public final Activity activity;
    /** Key of the show count in {@link #sp}. */
    public final String label;
    public final boolean alwaysShow;
    public final List<GuidePage> guidePages;
    /** The view the pages are added to. */
    public final ViewGroup parentView;
    public final SharedPreferences sp;
    public boolean isShowing;
    /** Index of the page shown now. */
    public int current;
    private GuideLayout currentLayout;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> guidePages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.guidePages = guidePages;
        this.parentView = (ViewGroup) activity.getWindow().getDecorView();
        this.sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /** Shows the page at {@link #current}. */
    public void showGuidePage() {
        GuideLayout layout = new GuideLayout(activity, guidePages.get(current), this);
        currentLayout = layout;
        parentView.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Ends the guide: the page shown now goes and no further page follows. */
    public void remove() {
        GuideLayout layout = currentLayout;
        currentLayout = null;
        isShowing = false;
        if (layout != null) {
            layout.remove();
        }
    }

    /** A page was dismissed: the next one follows, or the guide ends after the last. */
    void onPageRemoved(GuideLayout layout) {
        if (layout != currentLayout) {
            return;
        }
        currentLayout = null;
        if (current < guidePages.size() - 1) {
            current++;
            showGuidePage();
        } else {
            isShowing = false;
        }
    }
}
