/*
 * Opens the homepage of one of the three top-ranked users when their avatar is tapped. The index
 * given at construction picks which of RankFragment's topUser1, topUser2 and topUser3 fields is
 * read, and it is read at click time.
 */
package app.me.callback;

import android.text.TextUtils;
import android.view.View;

import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.RankFragment;

public final class RankAvatarClickListener implements View.OnClickListener {
    public final RankFragment fragment;
    /**
     * 0 selects topUser1, 1 selects topUser2, and any other value, such as 2 or -1, selects
     * topUser3.
     */
    public final int index;

    public RankAvatarClickListener(RankFragment fragment2, int i) {
        this.index = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            RankFragment rankFragment = this.fragment;
            // Nothing opens when the slot is null or its customerId is null or empty.
            if (rankFragment.topUser1 != null && !TextUtils.isEmpty(rankFragment.topUser1.customerId)) {
                HomepageActivity.startWithChat(rankFragment.context, rankFragment.topUser1.customerId, false);
            }
        } else if (i == 1) {
            RankFragment rankFragment2 = this.fragment;
            if (!(rankFragment2.topUser2 == null || TextUtils.isEmpty(rankFragment2.topUser2.customerId))) {
                HomepageActivity.startWithChat(rankFragment2.context, rankFragment2.topUser2.customerId, false);
            }
        } else {
            RankFragment rankFragment3 = this.fragment;
            if (!(rankFragment3.topUser3 == null || TextUtils.isEmpty(rankFragment3.topUser3.customerId))) {
                HomepageActivity.startWithChat(rankFragment3.context, rankFragment3.topUser3.customerId, false);
            }
        }
    }
}
