package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Ends one slide of a RecentContactBanner: the pair that just slid out is bound to the contact
 * after the one now showing, so it is ready to slide in on the next tick.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final RecentContactBanner banner;

    public AnimationEndListener(RecentContactBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared before the early return, so the flag never stays set.
        banner.animating = false;
        if (banner.released || banner.contacts.isEmpty()) {
            return;
        }
        // With three contacts, index 1 binds contact 2 into the first pair, and index 2 binds
        // contact 0 into the second.
        banner.index++;
        // An odd index means the first pair slid out and comes in next; an even one the second.
        RecentContact next = banner.contacts.get((banner.index + 1) % banner.contacts.size());
        if (banner.index % 2 == 1) {
            banner.bindContact(next, banner.firstAvatar, banner.firstName);
        } else {
            banner.bindContact(next, banner.secondAvatar, banner.secondName);
        }
    }
}
