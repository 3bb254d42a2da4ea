/*
 * Shows a gift layout when its sender row starts sliding in. It restores the full alpha that the
 * previous run left at 0, sets isRunning, and resets the counter text to x 1.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

import com.solnora.live.widget.giftani.GiftFrameLayout;

/**
 * 礼物飞入监听器
 * 飞入动画开始时重置布局可见性与 alpha
 */
public class GiftFlyInListener extends AnimatorListenerAdapter {
    public final GiftFrameLayout layout;

    public GiftFlyInListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        layout.setVisibility(View.VISIBLE);
        layout.setAlpha(1);
        layout.isRunning = true;
        layout.animationNum.setText("x " + 1);
        Log.i("TAG", "flyFromLtoR A start");
    }
}
