/*
 * Shows a logo animation on the first start of the process and then routes the user according to
 * the stored tokens. initView checks AppGlobals.initialized: if it is set, it routes at once;
 * otherwise it animates the logo, sets the flag and routes after a fixed delay. navigateNext picks
 * the next screen and finishes this one.
 */
package com.solnora.live.ui.init;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import base.BaseActivity2;
import app.util.AppGlobals;

import butterknife.BindView;

import com.solnora.live.MainActivity;
import com.solnora.live.R;

public class SplashActivity extends BaseActivity2 {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;

    @Override
    public int getLayoutId() {
        return R.layout.bz;
    }

    @Override
    public void initView() {
        transparentStatusBar = false;
        if (AppGlobals.initialized) {
            navigateNext();
            return;
        }

        // Posted so it runs after the logo is laid out. It drops the logo from 500 pixels above to
        // its place over 2000 ms with a bounce, then sets the flag so a later launch skips the
        // animation.
        mIvLogo.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator mAnimator = ObjectAnimator.ofFloat(mIvLogo, "translationY", -500f, 0);
                mAnimator.setDuration(2000);
                mAnimator.setInterpolator(new BounceInterpolator());
                mAnimator.start();
                AppGlobals.initialized = true;
            }
        });

        // 2300 ms leaves 300 ms after the 2000 ms animation before leaving.
        mIvLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 2300);
    }

    public final void navigateNext() {
        // No access token opens login. With a token and an empty pendingToken, the "splash" extra
        // and its "debug" flag (default true) go to MainActivity, but only when "splash" is
        // non-empty.
        if (TextUtils.isEmpty(AppGlobals.accessToken)) {
            this.startActivity(new Intent(activity, LoginActivity.class));
        } else if(TextUtils.isEmpty(AppGlobals.pendingToken) ){
            Intent mCurrentIntent = this.getIntent();
            String mSplashUri = mCurrentIntent.getStringExtra("splash");
            Intent mainIntent = new Intent(activity, MainActivity.class);
            if (!TextUtils.isEmpty(mSplashUri)) {
                mainIntent.putExtra(
                        "splash", mSplashUri);
                mainIntent.putExtra("debug",
                        mCurrentIntent.getBooleanExtra("debug", true));

            }
            startActivity(mainIntent);
        } else {
            startActivity(new Intent(activity, MainActivity.class));
        }
        // Finishes in every branch so Back does not return to the splash.
        activity.finish();
    }
}
