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

        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView mTvCode = owner.activity.mTvCode;
                if(mTvCode != null){

                    TextViewUpdater.appendAndSetText(new StringBuilder(), owner.activity.countdownSeconds, "S", mTvCode);

                    if(owner.activity.countdownSeconds<= 0){
                        boolean hasPhoneNumber = StringUtil.isNonEmptyAndLong(owner.activity.phoneNumber, owner.activity.countryCode);
                        if (hasPhoneNumber) {
                            owner.activity.mTvCode.setEnabled(true);
                        } else {
                            owner.activity.mTvCode.setEnabled(false);
                        }
                        owner.activity.mTvCode.setText(owner.activity.getString(R.string.bq));
                        cancel();
                    }
                    owner.activity.countdownSeconds--;
                }
            }
        });
    }
}
