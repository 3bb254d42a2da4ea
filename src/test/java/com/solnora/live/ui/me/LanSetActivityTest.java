/*
 * Opens the language screen the way a user reaches it, from the Me tab through the settings
 * screen. It picks Spanish and checks three things: the app's locale, the resources of the
 * relaunched screen and the Spanish row's mark. It then checks that going back starts the splash
 * screen. The choice is written into process-wide statics: LocaleUtils.locale, the default Locale
 * and LocaleList, and AppGlobals.language. The two fields capture the starting values when the
 * test instance is built, and restoreLanguage writes them back so that later tests start from the
 * same locale.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.LocaleList;
import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.init.SplashActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.Locale;

import app.dispatch.AppUtils;
import app.locale.LocaleUtils;
import app.util.AppGlobals;

/** The language settings, opened from the settings screen. */
public class LanSetActivityTest extends MeTestCase {
    /**
     * Read when the test instance is built, before the test body runs, so it holds the locale in
     * force before Spanish is chosen.
     */
    private final Locale defaultLocale = Locale.getDefault();
    private final String language = AppGlobals.language;

    /** The choice is kept in statics that outlive the test. */
    @After
    public void restoreLanguage() {
        LocaleUtils.locale = null;
        Locale.setDefault(defaultLocale);
        LocaleList.setDefault(new LocaleList(defaultLocale));
        AppGlobals.language = language;
    }

    @Test
    public void choosingSpanishChangesTheAppsLocale() {
        MeFragment2 me = openMe(register("Bob", 1));
        click(me.activity, R.id.iv_mine_set);
        SetActivity settings = (SetActivity) next(me.activity);
        click(settings, R.id.rl_lan_set);
        LanSetActivity languages = (LanSetActivity) next(settings);

        click(languages, R.id.swi_es);

        // Choosing a language relaunches the screen, so every later assertion reads this new
        // instance and not the one that was tapped.
        LanSetActivity again = (LanSetActivity) next(languages);
        assertEquals("es", AppUtils.getCurrentLocale().getLanguage());
        assertEquals("es", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, again.mSwiEs.getImageView().getVisibility());
        // The relaunch cleared the task: the system lists this screen alone in it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        shadowOf((ActivityManager) again.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // The task now appears to hold one activity, and the test expects back to start
        // SplashActivity rather than only closing the screen.
        click(again, R.id.iv_back);

        assertEquals("es", AppGlobals.language);
        assertEquals(SplashActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
