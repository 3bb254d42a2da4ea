/*
 * Runs on each tick of RecentContactBanner's timer: it releases the banner when any of its four
 * views is gone, and otherwise starts the next slide, with index parity choosing which pair
 * leaves.
 */
package app.util;

import io.reactivex.functions.Consumer;

public class TickConsumer implements Consumer<Long> {

    public final RecentContactBanner owner;

    public TickConsumer(RecentContactBanner banner) {
        this.owner = banner;
    }

    @Override
    public void accept(Long aLong) {
        if (owner.firstAvatar == null
                || owner.firstName == null
                || owner.secondAvatar == null
                || owner.secondName == null) {
            owner.release();
        } else {
            // An even index slides the first pair out and the second in; an odd index swaps the
            // roles.
            if (owner.index % 2 == 0) {
                RecentContactBanner.startSlideAnimation(owner, owner.firstAvatar, owner.firstName, owner.secondAvatar, owner.secondName);
            } else {
                RecentContactBanner.startSlideAnimation(owner, owner.secondAvatar, owner.secondName, owner.firstAvatar, owner.firstName);
            }
        }
    }
}
