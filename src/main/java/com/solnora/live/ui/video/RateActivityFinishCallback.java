/*
 * Confirm listener that finishes the rate callback's activity, so confirming the popup closes that
 * screen.
 */
package com.solnora.live.ui.video;

public class RateActivityFinishCallback implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final LiveRateActivity.RateCallback owner;

    public RateActivityFinishCallback(LiveRateActivity.RateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }
}
