/*
 * Runs when the whole gift AnimatorSet ends. It puts frameCount back to 1 for the next gift's
 * repeats and clears the isRunning flag that GiftFlyInListener set.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solnora.live.widget.giftani.GiftFrameLayout;

/**
 * 礼物动画重置监听器
 * 动画结束后重置显示与计数状态
 */
public class GiftResetListener extends AnimatorListenerAdapter {
    public final GiftFrameLayout layout;

    public GiftResetListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.frameCount = 1;
        layout.isRunning = false;
    }
}
