package app.guide;

import com.app.hubert.guide.core.a_2;

/**
 * Runs on the posted handler, so the page check happens at show time rather than at build time.
 */
public class ShowGuideTask implements Runnable {

    public final a_2 controller;

    public final int savedIndex;

    public ShowGuideTask(a_2 controller, int savedIndex) {
        this.controller = controller;
        this.savedIndex = savedIndex;
    }

    @Override
    public void run() {
        // Pages may be added after build(), so an empty list is only caught here.
        if (controller.d == null || controller.d.size() == 0) {
            throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
        }
        controller.e = 0;
        controller.b();
        // Records one more showing, so a guide without always-show set runs only while the stored
        // count is below 1.
        controller.h.edit().putInt(controller.b, savedIndex + 1).apply();
    }
}
