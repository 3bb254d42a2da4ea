/*
 * Tests of PhoneLoginActivity in its phone and e-mail modes against the test backend. Accounts
 * come from register and bindEmail. A wrong password must leave no token, and a right one opens
 * MainActivity and sets accessId. The refusal helper exercises the local checks: each attempt must
 * show a toast and no server message card.
 */
package com.solnora.live.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.MainActivity;
import com.solnora.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.AppGlobals;

/** Logging in from the launcher with a phone number or an e-mail address and a password. */
public class PhoneLoginActivityTest extends AuthTestCase {

    @Test
    public void phoneLoginRefusesWrongPasswordAndOpensMainWithRightOne() {
        Account ann = register("Ann", 0);
        PhoneLoginActivity screen = openPhoneLogin(false);
        pickCountryCode(screen, ann.mobileCode);
        type(screen, R.id.edt_phone, ann.mobile);

        // The password is letters and digits of the same shape as accepted passwords, so it passes
        // the local checks and the server's refusal shows in a card.
        type(screen, R.id.edt_pwd, "wrong12");
        click(screen, R.id.tv_login);
        assertEquals("Wrong account or password", shownMessage(screen));
        // A refused login leaves no token saved.
        assertEquals("", AppGlobals.accessToken);

        type(screen, R.id.edt_pwd, ann.password);
        click(screen, R.id.tv_login);
        assertTrue(next(screen) instanceof MainActivity);
        assertEquals(ann.customerId, AppGlobals.accessId);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emailLoginOpensMain() {
        Account bob = register("Bob", 1);
        String email = bindEmail(bob);
        PhoneLoginActivity screen = openPhoneLogin(true);

        type(screen, R.id.edt_phone, email);
        type(screen, R.id.edt_pwd, bob.password);
        click(screen, R.id.tv_login);

        assertTrue(next(screen) instanceof MainActivity);
        assertEquals(bob.customerId, AppGlobals.accessId);
    }

    @Test
    public void loginScreensCheckNumberAddressAndPasswordBeforeSending() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_phone);
        // Both screens are opened from the same login screen, one per mode, so each keeps its own
        // fields.
        PhoneLoginActivity phone = (PhoneLoginActivity) next(login);
        click(login, R.id.tv_login_email);
        PhoneLoginActivity email = (PhoneLoginActivity) next(login);
        // The phone screen fills its calling code asynchronously. Checking before that could be
        // refused for the missing code instead.
        waitUntil("calling code", () -> !phone.countryCode.isEmpty());

        // A four-digit number is refused with hm. A five-character password and a hyphenated one
        // both get k6. An address with no domain suffix gets p7.
        assertEquals(phone.getString(R.string.hm), refusal(phone, "1234", "secret1"));
        assertEquals(phone.getString(R.string.k6), refusal(phone, "13900000000", "short"));
        assertEquals(phone.getString(R.string.k6), refusal(phone, "13900000000", "secret-1"));
        assertEquals(email.getString(R.string.p7), refusal(email, "ann@example", "secret1"));
    }

    /** The toast a login attempt shows; none of these reach the server, whose refusal would show instead. */
    private static String refusal(PhoneLoginActivity screen, String account, String password) {
        type(screen, R.id.edt_phone, account);
        type(screen, R.id.edt_pwd, password);
        click(screen, R.id.tv_login);
        waitIdle();
        // No card means the server was never asked.
        assertNull(find(screen, ConfirmPopupView.class));
        return ShadowToast.getTextOfLatestToast();
    }
}
