/*
 * Opens the notice settings from the Me tab's settings screen, flips the IM hide and system notice
 * switches, leaves, and reopens the screen. It then checks that both switches show their new
 * state. The test waits for the NetEase IM client to report LOGINED before it opens any screen.
 * openNotices waits for idle after starting the screen so that the switches reflect their loaded
 * state before they are read or tapped.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.solnora.live.R;

import org.junit.Test;

/** The message notice settings, opened from the settings screen. */
public class NoticeSetActivityTest extends MeTestCase {

    private NoticeSetActivity openNotices(SetActivity settings) {
        click(settings, R.id.rl_msg_notice);
        NoticeSetActivity notices = (NoticeSetActivity) next(settings);
        waitIdle();
        return notices;
    }

    @Test
    public void switchesKeepTheirStateWhenTheScreenIsOpenedAgain() {
        Account bob = register("Bob", 1);
        MeFragment2 me = openMe(bob);
        waitUntil("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        click(me.activity, R.id.iv_mine_set);
        SetActivity settings = (SetActivity) next(me.activity);
        NoticeSetActivity notices = openNotices(settings);
        assertTrue(notices.mSwiSysNotice.getSwitchView().isChecked());

        notices.mSwiImHide.getSwitchView().performClick();
        notices.mSwiSysNotice.getSwitchView().performClick();
        waitIdle();
        click(notices, R.id.iv_back);
        NoticeSetActivity again = openNotices(settings);

        // The hide switch is polled because its state can be set after the screen opens. The
        // system notice switch is asserted at once.
        waitUntil("saved block state", () -> again.mSwiImHide.getSwitchView().isChecked());
        assertFalse(again.mSwiSysNotice.getSwitchView().isChecked());
    }
}
