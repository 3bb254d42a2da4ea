/*
 * Tests of phone registration. They pick a calling code, request an SMS code that the backend
 * records, submit a wrong code and then the right one, and fill InitProfileActivity2 to reach
 * MainActivity. The second test checks the local refusals, and that a number already registered is
 * sent no code.
 */
package com.solnora.live.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.util.AppGlobals;

/** Registering with a phone number from the phone login screen, then the first profile. */
public class PhoneRegisterActivityTest extends AuthTestCase {

    @Test
    public void registrationRefusesWrongCodeThenProfileOpensMain() {
        PhoneLoginActivity login = openPhoneLogin(false);
        click(login, R.id.tv_register);
        PhoneRegisterActivity screen = (PhoneRegisterActivity) next(login);
        String mobile = newMobile();
        pickCountryCode(screen, "44");
        type(screen, R.id.edt_phone, mobile);
        click(screen, R.id.tv_code);
        // The code request is asynchronous, so this waits until the backend has stored a code
        // under "44" joined to the number.
        waitUntil("SMS code", () -> backend().codeSentTo("44" + mobile) != null);
        String code = backend().codeSentTo("44" + mobile);
        type(screen, R.id.edt_pwd, "secret1");

        // Chooses a code that differs from the real one, whichever value the backend sent.
        type(screen, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_register);
        assertEquals("Wrong or expired verification code", shownMessage(screen));

        type(screen, R.id.edt_code, code);
        click(screen, R.id.tv_register);
        InitProfileActivity2 profile = (InitProfileActivity2) next(screen);
        // Choosing the female option must save sexType "0", which the customer-center call at the
        // end checks.
        click(profile, R.id.ll_female_container);
        click(profile, R.id.btn_submit);

        assertTrue(next(profile) instanceof MainActivity);
        assertEquals(backend().customerIdOf("44" + mobile), AppGlobals.accessId);
        assertEquals("0", api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst().sexType);
    }

    @Test
    public void registrationScreensCheckBeforeSending() {
        Account ann = register("Ann", 0);
        PhoneLoginActivity login = openPhoneLogin(false);
        click(login, R.id.tv_register);
        PhoneRegisterActivity screen = (PhoneRegisterActivity) next(login);
        pickCountryCode(screen, ann.mobileCode);
        type(screen, R.id.edt_phone, ann.mobile);
        type(screen, R.id.edt_pwd, "secret1");

        // With no code typed, registering is refused locally with toast br.
        click(screen, R.id.tv_register);
        assertEquals(screen.getString(R.string.br), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_code);
        // For a number that is already registered, requesting a code shows card vt and the backend
        // records nothing.
        assertEquals(screen.getString(R.string.vt), shownMessage(screen));
        assertNull(backend().codeSentTo(ann.mobileCode + ann.mobile));
        // The code button is still enabled after the refusal.
        assertTrue(screen.mTvCode.isEnabled());
        // Confirming the card finishes the register screen.
        find(screen, ConfirmPopupView.class).tv_confirm.performClick();
        assertTrue(screen.isFinishing());

        // The profile screen is started directly with the extras it reads, using a fresh unionId.
        InitProfileActivity2 profile = start(InitProfileActivity2.class,
                new Intent().putExtra("channelType", 4).putExtra("unionId", "44" + newMobile()));
        // Submitting without choosing an option first is refused with card r4.
        click(profile, R.id.btn_submit);
        assertEquals(profile.getString(R.string.r4), shownMessage(profile));
    }
}
