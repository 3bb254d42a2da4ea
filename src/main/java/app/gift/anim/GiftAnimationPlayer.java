/*
 * Plays queued gifts one at a time on a GiftFrameLayout. playNext takes the first gift of the
 * queue's first group and binds it to the layout. It then runs one AnimatorSet: the sender row
 * slides in, the gift icon flies in, the combo counter pulses once per gift, the layout rises and
 * fades, and a short step returns it to position. The queue object is the lock for every read and
 * removal. When the set ends, playNext runs again on the same layout while any group remains.
 */
package app.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.solnora.live.widget.giftani.GiftFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物动画播放器
 * 从队列中取出礼物播放，播放结束后若队列非空则继续播放下一个
 */
public class GiftAnimationPlayer {
    public List<GiftFrameLayout> layouts = new ArrayList<>();
    public GiftQueue queue = new GiftQueue();

    public void playNext(final GiftFrameLayout layout) {
        GiftInfo giftInfo = null;
        synchronized (queue) {
            if (queue.groups.size() > 0) {
                List<GiftInfo> l = queue.first();
                if (l != null) {
                    if (l.size() > 0) giftInfo = l.remove(0);
                    // Once a group's last gift is taken, the entry keyed by that gift's nickName
                    // is removed, so an emptied queue stops the replay in onAnimationEnd.
                    if (l.size() == 0) queue.groups.remove(giftInfo.nickName);
                }
            }
        }
        if (giftInfo == null) return;
        layout.setModel(giftInfo);
        int count = giftInfo.count;
        ObjectAnimator decreaseAnimator;
        // The icon, light image and counter start hidden; GiftIconListener reveals them as the
        // icon flies in and lands.
        layout.giftImage.setVisibility(View.INVISIBLE);
        layout.lightImage.setVisibility(View.INVISIBLE);
        layout.animationNum.setVisibility(View.INVISIBLE);
        ObjectAnimator slideFromLeftAnim = AnimatorFactory.createSlideXAnimator(layout.personContainer, -layout.getWidth(), 0, 400, new OvershootInterpolator());
        slideFromLeftAnim.addListener(new GiftFlyInListener(layout));
        ObjectAnimator iconFlyInAnim = AnimatorFactory.createSlideXAnimator(layout.giftImage, -layout.getWidth(), 0, 400, new DecelerateInterpolator());
        iconFlyInAnim.addListener(new GiftIconListener(layout));
        ObjectAnimator repeatScaleAnim = ObjectAnimator.ofPropertyValuesHolder(layout.animationNum, PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f)).setDuration(880);
        // A count of 1 gives no repeats and a single 880 ms pulse. A count of 5 gives four
        // repeats, 5 × 880 = 4400 ms, while GiftRepeatListener raises the label toward x 5.
        repeatScaleAnim.setRepeatCount(count - 1);
        layout.repeatAnimator = repeatScaleAnim;
        repeatScaleAnim.addListener(new GiftRepeatListener(layout));
        // Starts 400 ms after the pulses end and lifts the whole layout 100 px over 2000 ms while
        // fading it; GiftHideListener then makes it INVISIBLE.
        ObjectAnimator flyToTopAnim = AnimatorFactory.createRiseFadeAnimator(layout, 0, -100, 2000, 400);
        flyToTopAnim.addListener(new GiftHideListener(layout));
        // Moves translationY from +100 back to 0 in 20 ms, so the next gift starts at rest; alpha
        // also ends at 0 until GiftFlyInListener restores it.
        ObjectAnimator fallAnim = AnimatorFactory.createRiseFadeAnimator(layout, 100, 0, 20, 0);
        decreaseAnimator = layout.repeatAnimator;
        AnimatorSet set = new AnimatorSet();
        // Each step starts when the previous one ends: slide-in, icon fly-in, pulses, rise, reset.
        set.play(slideFromLeftAnim).before(iconFlyInAnim);
        set.play(decreaseAnimator).after(iconFlyInAnim);
        set.play(flyToTopAnim).after(decreaseAnimator);
        set.play(fallAnim).after(flyToTopAnim);
        set.start();
        set.addListener(new GiftResetListener(layout));
        final GiftFrameLayout finalLayout = layout;
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                synchronized (queue) {
                    if (!queue.groups.isEmpty())
                        playNext(finalLayout);
                }
            }
        });
    }
}
