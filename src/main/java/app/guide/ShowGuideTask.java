/*
 * Runnable posted by GuideBuilder that starts the guide at page 0 and stores one more display
 * under the controller's label.
 */
package app.guide;

import com.app.hubert.guide.core.Controller;

public class ShowGuideTask implements Runnable {

    public final Controller controller;

    public final int savedIndex;

    public ShowGuideTask(Controller controller, int savedIndex) {
        this.controller = controller;
        this.savedIndex = savedIndex;
    }

    @Override
    public void run() {
        if (controller.guidePages == null || controller.guidePages.size() == 0) {
            throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
        }
        controller.current = 0;
        controller.showGuidePage();
        // Writes savedIndex + 1, so a first display (0) stores 1, and later builds skip the guide
        // unless alwaysShow is set.
        controller.sp.edit().putInt(controller.label, savedIndex + 1).apply();
    }
}
