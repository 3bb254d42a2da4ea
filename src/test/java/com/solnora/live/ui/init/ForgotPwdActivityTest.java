/*
 * Drives the forgot-password screen, opened from the phone login screen, against a test backend
 * through AuthTestCase helpers. One test resets a password with an SMS code, then checks that the
 * old password is refused and the new one logs in. Another takes the email path and checks that
 * the code button comes back when its countdown ends. The third checks that an unregistered number
 * and unequal passwords are both refused without closing the screen.
 */
package com.solnora.live.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solnora.live.MainActivity;
import com.solnora.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.AppGlobals;

/** Setting a new password with an SMS code from the phone login screen. */
public class ForgotPwdActivityTest extends AuthTestCase {

    @Test
    public void newPasswordLogsInAndOldOneIsRefused() {
        Account ann = register("Ann", 0);
        PhoneLoginActivity login = openPhoneLogin(false);
        pickCountryCode(login, ann.mobileCode);
        click(login, R.id.tv_forgot_pwd);
        ForgotPwdActivity forgot = (ForgotPwdActivity) next(login);
        // The calling code is picked on this screen as well, since the backend keys the sent code
        // by calling code plus number, as codeSentTo shows.
        pickCountryCode(forgot, ann.mobileCode);
        type(forgot, R.id.edt_phone, ann.mobile);
        click(forgot, R.id.tv_code);
        // The code is sent asynchronously, so this polls the backend until it has recorded one for
        // the full number.
        waitUntil("SMS code", () -> backend().codeSentTo(ann.mobileCode + ann.mobile) != null);
        type(forgot, R.id.edt_code, backend().codeSentTo(ann.mobileCode + ann.mobile));
        type(forgot, R.id.edt_pwd, "newpass2");
        type(forgot, R.id.edt_pwd2, "newpass2");
        click(forgot, R.id.tv_submit);
        // The screen finishing is the sign that the reset went through.
        waitUntil("password set", forgot::isFinishing);

        // Back on the same login screen, the old password comes first and must get the refusal
        // message.
        type(login, R.id.edt_phone, ann.mobile);
        type(login, R.id.edt_pwd, ann.password);
        click(login, R.id.tv_login);
        assertEquals("Wrong account or password", shownMessage(login));
        type(login, R.id.edt_pwd, "newpass2");
        click(login, R.id.tv_login);
        assertTrue(next(login) instanceof MainActivity);
        // After the login, AppGlobals.accessId holds the logged-in customer's id.
        assertEquals(ann.customerId, AppGlobals.accessId);
    }

    @Test
    public void emailResetOffersANewCodeWhenTheCountdownEnds() {
        Account bob = register("Bob", 1);
        String email = bindEmail(bob);
        PhoneLoginActivity login = openPhoneLogin(true);
        click(login, R.id.tv_forgot_pwd);
        ForgotPwdActivity forgot = (ForgotPwdActivity) next(login);
        // The email address goes into the phone field, which takes either kind of account name
        // here.
        type(forgot, R.id.edt_phone, email);
        click(forgot, R.id.tv_code);
        // This waits until the countdown is running, with a value strictly between 0 and 60.
        waitUntil("countdown", () -> forgot.countdownSeconds > 0 && forgot.countdownSeconds < 60);

        forgot.countdownSeconds = 0; // the minute has passed
        // contentEquals compares the string with the TextView's CharSequence; the button is
        // expected to read string bq again once the countdown runs out.
        waitUntil("countdown ended", () -> forgot.getString(R.string.bq).contentEquals(forgot.mTvCode.getText()));
        assertTrue(forgot.mTvCode.isEnabled());
    }

    @Test
    public void resetRefusesUnregisteredNumberAndUnequalPasswords() {
        PhoneLoginActivity login = openPhoneLogin(false);
        click(login, R.id.tv_forgot_pwd);
        ForgotPwdActivity forgot = (ForgotPwdActivity) next(login);
        // No code is picked in this test, so this waits for the screen to set a calling code; a
        // nonzero value means one is set.
        waitUntil("calling code", () -> forgot.countryCode != 0);
        String mobile = newMobile();
        type(forgot, R.id.edt_phone, mobile);

        click(forgot, R.id.tv_code);
        // The refusal comes as a toast, so this polls until one appears.
        waitUntil("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("This account is not registered", ShadowToast.getTextOfLatestToast());
        // The code button stays enabled, so the user can try again.
        assertTrue(forgot.mTvCode.isEnabled());

        type(forgot, R.id.edt_code, "123456");
        type(forgot, R.id.edt_pwd, "newpass2");
        type(forgot, R.id.edt_pwd2, "newpass3");
        click(forgot, R.id.tv_submit);
        // Unequal passwords give the string k7 toast, and the screen stays open.
        assertEquals(forgot.getString(R.string.k7), ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
    }
}
