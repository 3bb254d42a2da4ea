/*
 * Timer task that runs the bind-phone resend countdown. Each tick posts to the UI thread, writes
 * the activity's countDown with "S" into the code view, and then decrements countDown. At zero or
 * below it restores the button text and enables the button only when phone and country code pass
 * the StringUtil check. It then cancels itself, so the activity's countDown field is the only
 * shared state between ticks.
 */
package com.solnora.live.ui.me;

import android.widget.TextView;

import app.me.callback.BindPhoneCodeObserver;

import com.solnora.live.R;

import app.ui.auth.TextViewUpdater;

import app.util.StringUtil;

import java.util.TimerTask;

public class BindPhoneCountdownTask extends TimerTask {
    public final BindPhoneCodeObserver owner;

    public BindPhoneCountdownTask(BindPhoneCodeObserver observer) {
        this.owner = observer;
    }

    @Override
    public void run() {
        // Timer runs tasks on its own background thread, so every view access is posted to the UI
        // thread.
        this.owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView codeView = BindPhoneCountdownTask.this.owner.activity.mTvCode;
                // An unbound view skips this tick without cancelling the task, so later ticks
                // still run.
                if (codeView == null) {
                    return;
                }

                TextViewUpdater.appendAndSetText(new StringBuilder(), BindPhoneCountdownTask.this.owner.activity.countDown, "S", codeView);
                BindPhoneActivity activity = BindPhoneCountdownTask.this.owner.activity;
                if (activity.countDown <= 0) {
                    if (StringUtil.isNonEmptyAndLong(activity.phone, activity.countryCode)) {
                        BindPhoneCountdownTask.this.owner.activity.mTvCode.setEnabled(true);
                    } else {
                        BindPhoneCountdownTask.this.owner.activity.mTvCode.setEnabled(false);
                    }

                    activity = BindPhoneCountdownTask.this.owner.activity;
                    activity.mTvCode.setText(activity.getString(R.string.bq));
                    // cancel() stops this task's later runs; without it the task would keep
                    // rewriting the restored label every tick.
                    BindPhoneCountdownTask.this.cancel();
                    return;
                }

                BindPhoneCountdownTask.this.owner.activity.countDown--;
            }
        });
    }
}
