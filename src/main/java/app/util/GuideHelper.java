package app.util;

import com.solnora.live.MainActivity;

/**
 * Holds the main screen while it is alive, so the pages inside it can build newbie-guide overlays
 * over the whole activity. MainActivity sets mainActivity when created and clears it when
 * destroyed.
 */
public final class GuideHelper {
    /**
     * Starts as null until something sets it, so every reader must check it before building an
     * overlay.
     */
    public MainActivity mainActivity;

    private GuideHelper() {
    }

    public static final class Holder {
        public static final GuideHelper INSTANCE = new GuideHelper();
    }
}
