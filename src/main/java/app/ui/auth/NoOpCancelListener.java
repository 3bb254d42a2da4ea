/*
 * A dialog cancel listener that does nothing; the constructor ignores the observer it receives.
 */
package app.ui.auth;

import com.lxj.xpopup.interfaces.OnCancelListener;

// No-op dialog cancel listener
public class NoOpCancelListener implements OnCancelListener {
    @Override
    public void onCancel() {
    }

    public NoOpCancelListener(PhoneRegisterCodeObserver observer) {
    }
}
