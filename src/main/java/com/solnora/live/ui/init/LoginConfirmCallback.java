package com.solnora.live.ui.init;

import callback.ActionCallback;

/**
 * The listener argument is not stored, and confirming has no effect.
 */
public class LoginConfirmCallback implements ActionCallback {

	public LoginConfirmCallback(LoginActivity.LoginListener listener) {
	}

	@Override
	public void onConfirm() {
		// Nothing to do on confirm.
	}
}
