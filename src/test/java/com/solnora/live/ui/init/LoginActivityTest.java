/*
 * Test that cancelling the privacy card finishes the login screen. Once openLogin has agreed to
 * the card, a later start reaches login without it.
 */
package com.solnora.live.ui.init;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnora.live.R;

import org.junit.Test;

/** The login screen a signed-out start reaches, and its privacy card. */
public class LoginActivityTest extends AuthTestCase {

    @Test
    public void privacyCardShowsUntilAgreedAndDisagreeingClosesLogin() {
        LoginActivity refused = (LoginActivity) next(start(SplashActivity.class, null));
        find(refused, LoginActivity.PolicyPopupView.class).findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());

        // The agreement is remembered across starts, so the third start finds no PolicyPopupView.
        openLogin();
        LoginActivity again = (LoginActivity) next(start(SplashActivity.class, null));
        assertNull(find(again, LoginActivity.PolicyPopupView.class));
    }
}
