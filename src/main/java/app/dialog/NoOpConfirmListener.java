package app.dialog;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The shared listener for confirm popups whose buttons only close them: both callbacks do nothing
 * (the popup dismisses itself). Use INSTANCE.
 */
public final class NoOpConfirmListener implements OnConfirmListener, OnCancelListener {
    /**
     * Stateless, so one instance can serve any number of popups at once.
     */
    public static final NoOpConfirmListener INSTANCE = new NoOpConfirmListener();

    /**
     * Private, so INSTANCE is the only one.
     */
    private NoOpConfirmListener() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
