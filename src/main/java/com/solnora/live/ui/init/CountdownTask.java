/*
 * Runs a per-tick countdown on a text view, keeping the count in the owner's activity. Each run
 * moves to the UI thread, shows the remaining seconds, and lowers the count. At zero or below it
 * sets whether the view is enabled based on the entered phone number or email, restores the label
 * text, and cancels itself.
 */
package com.solnora.live.ui.init;

import android.widget.TextView;

import app.ui.auth.CountdownObserver;
import app.ui.auth.TextViewUpdater;
import app.util.StringUtil;

import com.solnora.live.R;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    public final CountdownObserver owner;

    public CountdownTask(CountdownObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Timer tasks run off the main thread, so view changes must be posted here.
        owner.activity2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView mTvCode = owner.activity2.mTvCode;
                // With no view, the count is not lowered, so the countdown pauses.
                if(mTvCode != null){

                    TextViewUpdater.appendAndSetText(new StringBuilder(), owner.activity2.countdownSeconds, "S", mTvCode);

                    if(owner.activity2.countdownSeconds<= 0){
                        boolean hasPhoneNumber = StringUtil.isNonEmptyAndLong(owner.activity2.phoneNumber, owner.activity2.countryCode) || StringUtil.isEmail(owner.activity2.phoneNumber);
                        if (hasPhoneNumber) {
                            owner.activity2.mTvCode.setEnabled(true);
                        } else {
                            owner.activity2.mTvCode.setEnabled(false);
                        }
                        owner.activity2.mTvCode.setText(owner.activity2.getString(R.string.bq));
                        // Cancelling stops later runs, and the return leaves the count at its
                        // final value.
                        cancel();
                        return;
                    }
                    // Lowering the count after showing it means the first tick shows the starting
                    // value.
                    owner.activity2.countdownSeconds--;
                }
            }
        });
    }
}
