/*
 * Raises the combo label on each repeat of the counter pulse. Because frameCount is incremented
 * before it is shown, a start value of 1 gives x 2 on the first repeat.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solnora.live.widget.giftani.GiftFrameLayout;

/**
 * 礼物连击数增加监听器
 * 每次重复时递增计数并更新文字
 */
public class GiftRepeatListener extends AnimatorListenerAdapter {
    public final GiftFrameLayout layout;

    public GiftRepeatListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        layout.animationNum.setText("x " + ++layout.frameCount);
    }
}
