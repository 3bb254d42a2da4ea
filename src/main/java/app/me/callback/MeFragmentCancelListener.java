/*
 * Cancel handler for a popup on the "me" fragment; it ignores the fragment and does nothing.
 */
package app.me.callback;

import com.lxj.xpopup.interfaces.OnCancelListener;

import com.solnora.live.ui.me.MeFragment2;

public class MeFragmentCancelListener implements OnCancelListener {
    public MeFragmentCancelListener(MeFragment2 meFragment2) {

    }

    @Override
    public void onCancel() {

    }
}
