/*
 * Drives a two-row slide for RecentContactBanner: on each animation frame it sets the top margins
 * of a leaving avatar/name pair and an arriving pair from the animator's current int value, so
 * both pairs move up together.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public class LayoutMarginUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View firstAvatar;
    public final View firstName;
    public final View secondAvatar;
    public final View secondName;
    public final RecentContactBanner owner;

    public LayoutMarginUpdater(RecentContactBanner banner, View firstAvatar, View firstName, View secondAvatar, View secondName) {
        this.owner = banner;
        this.firstAvatar = firstAvatar;
        this.firstName = firstName;
        this.secondAvatar = secondAvatar;
        this.secondName = secondName;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (firstAvatar == null) {
            return;
        }
        // The animator must produce Integer values, for example ValueAnimator.ofInt, for this
        // cast, and each view must sit in a FrameLayout for the LayoutParams casts.
        int value = (int) animation.getAnimatedValue();
        FrameLayout.LayoutParams firstLP = (FrameLayout.LayoutParams) firstAvatar.getLayoutParams();
        firstLP.topMargin = owner.firstMargin - value;
        firstAvatar.setLayoutParams(firstLP);

        FrameLayout.LayoutParams firstNLP = (FrameLayout.LayoutParams) firstName.getLayoutParams();
        firstNLP.topMargin = owner.firstMargin - value;
        firstName.setLayoutParams(firstNLP);

        FrameLayout.LayoutParams secondLP = (FrameLayout.LayoutParams) secondAvatar.getLayoutParams();
        // The second pair starts one slideDistance below the first; e.g. firstMargin 10,
        // slideDistance 60: value 0 puts the pairs at 10 and 70, value 60 at -50 and 10, so the
        // second pair ends where the first began.
        secondLP.topMargin = owner.slideDistance - value + owner.firstMargin;
        secondAvatar.setLayoutParams(secondLP);

        FrameLayout.LayoutParams secondNLP = (FrameLayout.LayoutParams) secondName.getLayoutParams();
        secondNLP.topMargin = owner.slideDistance - value + owner.firstMargin;
        secondName.setLayoutParams(secondNLP);
    }
}
