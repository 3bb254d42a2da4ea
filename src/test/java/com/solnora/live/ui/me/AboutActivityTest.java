/*
 * Drives the about screen through the UI. It taps the settings icon on the Me tab and then the
 * about row, and checks the version line. The update check is judged by the latest toast, and the
 * privacy link must open a web view.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnora.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The about screen, opened from the settings: version, update check, privacy page. */
public class AboutActivityTest extends MeTestCase {

    @Test
    public void aboutShowsTheVersionFindsNoUpdateAndOpensThePrivacyPage() {
        MeFragment2 me = openMe(register("Bob", 1));
        click(me.activity, R.id.iv_mine_set);
        SetActivity settings = (SetActivity) next(me.activity);
        click(settings, R.id.rl_about);
        AboutActivity about = (AboutActivity) next(settings);
        // The expected text fills the same format resource with the literal version, so the check
        // holds in any locale.
        assertEquals(about.getString(R.string.a2j, "1.5.6"), about.mTvVersionCode.getText().toString());

        click(about, R.id.rl_update);
        waitUntil("update check", () -> about.getString(R.string.f3).equals(ShadowToast.getTextOfLatestToast()));
        click(about, R.id.tv_privacy);

        WebviewActivity privacy = (WebviewActivity) next(about);
        assertTrue(privacy.url, privacy.url.contains("privacyPolicy"));
    }
}
