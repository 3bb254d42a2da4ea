package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.solnora.live.R;

import org.junit.Test;

import app.model.MenuItem;

/** The rewards screen, opened from the Me tab: a task done there moves its counts. */
public class PrizeActivityTest extends MeTestCase {

    @Test
    public void readingTheEarningGuideCountsAsATaskDone() {
        MeFragment2 me = openMe(register("Bob", 1));
        tapMenu(me.mRecyclerBox, MenuItem.TYPE_BB_PRIZE);
        PrizeActivity prizes = (PrizeActivity) next(me.activity);
        waitUntil("tasks", () -> prizes.mTvNewGuardCount.getText().length() > 0);
        String before = prizes.mTvMyAchievement.getText().toString();
        assertEquals("0/1", prizes.mTvNewGuardCount.getText().toString());

        click(prizes, R.id.tv_guard_todo);
        // The guide page is started after the tap has been handled, so the test waits until it has
        // been started before taking it with next.
        waitUntil("guide opened", () -> shadowOf(prizes).peekNextStartedActivity() != null);
        WebviewActivity guide = (WebviewActivity) next(prizes);
        // Finishing the web page returns control to the rewards screen before the second tap.
        guide.finish();
        waitIdle();
        click(prizes, R.id.tv_wait_todo);

        waitUntil("task counted", () -> "1/1".contentEquals(prizes.mTvNewGuardCount.getText()));
        assertEquals(View.GONE, prizes.mLayoutNew.getVisibility());
        assertFalse(prizes.mTvGuardTodo.isEnabled());
        assertFalse(before.contentEquals(prizes.mTvMyAchievement.getText()));
    }
}
