/*
 * A confirm listener with no effect: the constructor keeps nothing from the login listener it
 * receives, and onConfirm does nothing.
 */
package com.solnora.live.ui.init;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class LoginConfirmCallback implements OnConfirmListener {

	public LoginConfirmCallback(LoginActivity.LoginListener listener) {
	}

	@Override
	public void onConfirm() {
		// Nothing to do on confirm.
	}
}
