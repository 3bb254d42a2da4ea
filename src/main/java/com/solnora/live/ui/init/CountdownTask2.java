package com.solnora.live.ui.init;

import android.widget.TextView;

import app.ui.auth.PhoneRegisterCodeObserver;
import app.ui.auth.TextViewUpdater;
import app.util.StringUtil;

import com.solnora.live.R;

import java.util.TimerTask;

/**
 * Ticks the verification-code countdown on the register screen, one decrement per timer run.
 */
public class CountdownTask2 extends TimerTask {

  public final PhoneRegisterCodeObserver registerView;

  public CountdownTask2(PhoneRegisterCodeObserver registerView) {
    this.registerView = registerView;
  }

  @Override
  public void run() {
    // TimerTask runs on the timer thread, so every view change is posted to the UI thread.
    registerView.activity.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        TextView tv = registerView.activity.mTvCode;
        // If the code view is gone, nothing is shown and the countdown is not decremented.
        if (tv != null) {
          // The value shown comes before this run's decrement: 60 shows "60S", then becomes 59.
          TextViewUpdater.appendAndSetText(new StringBuilder(), registerView.activity.countdownSeconds, "S", tv);

          // Countdown finished: restore the button text and stop the task.
          if (registerView.activity.countdownSeconds <= 0) {
            // The button is re-enabled only if the phone number and country code pass the
            // StringUtil check, or the field holds an e-mail, as the field's watcher allows.
            if (StringUtil.isNonEmptyAndLong(registerView.activity.phoneNumber, registerView.activity.countryCodeNumber) || StringUtil.isEmail(registerView.activity.phoneNumber)) {
              registerView.activity.mTvCode.setEnabled(true);
            } else {
              registerView.activity.mTvCode.setEnabled(false);
            }
            registerView.activity.mTvCode.setText(registerView.activity.getString(R.string.bq));
            cancel();
            return;
          }

          registerView.activity.countdownSeconds--;
        }
      }
    });
  }
}
