package com.solnora.live.ui.video;

/**
 * Closes the rate activity when the dialog callback fires.
 */
public class RateActivityFinishCallback implements l9.c_2 {

    public final LiveRateActivity.RateCallback owner;

    public RateActivityFinishCallback(LiveRateActivity.RateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void f() {
        owner.activity.finish();
    }
}
