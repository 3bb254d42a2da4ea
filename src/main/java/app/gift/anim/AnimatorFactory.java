/*
 * Builds unstarted ObjectAnimators for view effects: one moves a view vertically while fading it
 * out, the other slides it horizontally with a chosen interpolator. The caller starts them, adds
 * listeners and orders them, as the gift player does inside an AnimatorSet.
 */
package app.gift.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * 动画工厂
 */
public class AnimatorFactory {
    public static ObjectAnimator createRiseFadeAnimator(View target, float fromY, float toY, int duration, int startDelay) {

        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", fromY, toY);


        // Alpha always runs from opaque to transparent, whatever the view's current alpha, so the
        // view always ends fully transparent.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1, 0);


        ObjectAnimator animator = ObjectAnimator.
                ofPropertyValuesHolder(target, translateY, alpha);


        animator.setStartDelay(startDelay);


        animator.setDuration(duration);


        return animator;
    }

    /**
     * 创建一个沿X轴平移的动画
     *
     */
    public static ObjectAnimator createSlideXAnimator(View target,
                                               float from, float to, int duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target,
                "translationX", from, to);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;

    }


}
