/*
 * Confirm listener that does nothing on confirm. The constructor ignores its owner argument.
 */
package com.solnora.live.ui.video;

public class NoOpCallback implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public NoOpCallback(MatchFragment2.MatchCallback owner) {}

    @Override
    public void onConfirm() {}
}
