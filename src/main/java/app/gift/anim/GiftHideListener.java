/*
 * Hides the whole gift layout when the rise-and-fade step ends; the layout keeps its place in the
 * hierarchy until GiftFlyInListener shows it again.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.solnora.live.widget.giftani.GiftFrameLayout;

/**
 * 礼物隐藏监听器
 * 动画结束时设置 visibility 为隐藏
 */
public class GiftHideListener extends AnimatorListenerAdapter {
    public final GiftFrameLayout layout;

    public GiftHideListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.INVISIBLE);

    }
}
