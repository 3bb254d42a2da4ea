/*
 * Handles the gift icon's fly-in. The icon becomes visible when the move starts. When it lands,
 * the counter appears, and the light image's frame animation is shown and started if the light
 * image has a drawable.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.solnora.live.widget.giftani.GiftFrameLayout;

/**
 * 礼物图标飞入监听器
 * 飞入结束后若有帧动画则显示并启动
 * 可能出现的问题：资源不是 AnimationDrawable 时转型异常
 */
public class GiftIconListener extends AnimatorListenerAdapter {
    public final GiftFrameLayout layout;


    public GiftIconListener(GiftFrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layout.giftImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If lightImage has no drawable this is null: the light stays hidden but the counter still
        // appears.
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.lightImage.getDrawable();
        if (animationDrawable != null) {
            layout.lightImage.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
        layout.animationNum.setVisibility(View.VISIBLE);
    }
}
