/*
 * Counts down the verification-code button once per timer tick. Each run switches to the UI thread
 * through the observer's activity, shows the remaining seconds on mTvCode with an "S" suffix, and
 * then decrements the count. At zero it enables the button only if phoneInput is an email or
 * passes the phone and country check, restores the label and cancels itself.
 */
package com.solnora.live.ui.me;

import app.me.callback.VerificationPhoneObserver;
import app.ui.auth.TextViewUpdater;
import app.util.StringUtil;

import com.solnora.live.R;

import java.util.TimerTask;

public class VerificationCodeTimerTask extends TimerTask {
    public final VerificationPhoneObserver owner;

    public VerificationCodeTimerTask(VerificationPhoneObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(() -> {
            // When the view is gone, the whole tick is skipped, so countdownSeconds also stops
            // going down.
            if (owner.activity.mTvCode != null) { //防止崩溃
                TextViewUpdater.appendAndSetText(new StringBuilder(), owner.activity.countdownSeconds, "S", owner.activity.mTvCode);
                if (owner.activity.countdownSeconds <= 0) {
                    if (!StringUtil.isEmail(owner.activity.phoneInput) && !StringUtil.isNonEmptyAndLong(owner.activity.phoneInput, owner.activity.countryCode)) {
                        owner.activity.mTvCode.setEnabled(false);

                    } else {
                        owner.activity.mTvCode.setEnabled(true);
                    }
                    owner.activity.mTvCode.setText(owner.activity.getString(R.string.bq));
                    // cancel() stops any later scheduled runs of this task. The return skips the
                    // decrement below, so the count stays at 0.
                    this.cancel();
                    return;
                }
                owner.activity.countdownSeconds--;
            }
        });
    }
}
