/*
 * Runs account management end to end through the UI and checks each outcome against the test
 * backend as well as the screens. openAccounts walks Me tab, settings and account row, and waits
 * for the bindings to load. verifyWithPassword gets past the password screen, and returns null
 * when that screen starts nothing. sendCode enters a number and reads back the code the backend
 * recorded for the calling code plus the number. The tests change the bound phone, refuse a bad
 * password or code, bind an e-mail through a dialog and delete the account.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.R;
import com.solnora.live.ui.init.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account management, opened from the settings: the bound phone, an e-mail, deleting the account. */
public class AccountManageActivityTest extends MeTestCase {

    /**
     * The activity behind the Me tab, kept so the deletion test can see it finish and read what it
     * starts next.
     */
    private Activity main;

    private AccountManageActivity openAccounts(Account account) {
        MeFragment2 me = openMe(account);
        main = me.activity;
        click(me.activity, R.id.iv_mine_set);
        SetActivity settings = (SetActivity) next(me.activity);
        click(settings, R.id.rl_account_manager);
        AccountManageActivity accounts = (AccountManageActivity) next(settings);
        // The helper returns only after isPhoneBound is set, so each test taps rows after the
        // bindings answer has been handled.
        waitUntil("bindings", () -> accounts.isPhoneBound);
        return accounts;
    }

    /** Opens the verification screen for a new phone number, past the password check. */
    private VerificationPhoneActivity verifyWithPassword(AccountManageActivity accounts, String password) {
        click(accounts, R.id.tv_phone_bind);
        ChangePhoneBindActivity change = (ChangePhoneBindActivity) next(accounts);
        change.mEdtPwd.setText(password);
        click(change, R.id.tv_next);
        waitIdle();
        // A refused password starts no screen, which callers see as a null result; otherwise next
        // picks up the started verification screen.
        if (shadowOf(change).peekNextStartedActivity() == null) {
            return null;
        }
        VerificationPhoneActivity verify = (VerificationPhoneActivity) next(change);
        // The calling code loads asynchronously and is zero until then; sendCode builds its target
        // from it, so it must be set first.
        waitUntil("calling code", () -> verify.countryCode != 0);
        return verify;
    }

    private String sendCode(VerificationPhoneActivity verify, String mobile) {
        verify.mEdtPhone.setText(mobile);
        click(verify, R.id.tv_code);
        // codeSentTo is asked with the calling code and number joined without a separator, e.g. 86
        // and 13800000000 give 8613800000000.
        String target = verify.countryCode + mobile;
        waitUntil("code sent", () -> backend().codeSentTo(target) != null);
        return backend().codeSentTo(target);
    }

    @Test
    public void changingTheBoundPhoneRefusesTheOldNumber() {
        Account bob = register("Bob", 1);
        AccountManageActivity accounts = openAccounts(bob);
        VerificationPhoneActivity verify = verifyWithPassword(accounts, bob.password);
        String mobile = newMobile();

        verify.mEdtCode.setText(sendCode(verify, mobile));
        click(verify, R.id.tv_bing_phone);

        waitUntil("phone changed", verify::isFinishing);
        String code = String.valueOf(verify.countryCode);
        assertEquals(bob.customerId, phoneLogin(code, mobile, bob.password).customerId);
        // The old number must no longer log in; phoneLogin is expected to throw a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> phoneLogin(bob.mobileCode, bob.mobile, bob.password));
    }

    @Test
    public void wrongPasswordOrCodeLeavesThePhoneAsItWas() {
        Account bob = register("Bob", 1);
        AccountManageActivity accounts = openAccounts(bob);
        assertNull(verifyWithPassword(accounts, "wrong12"));

        VerificationPhoneActivity verify = verifyWithPassword(accounts, bob.password);
        String mobile = newMobile();
        String code = sendCode(verify, mobile);
        // Types a code that cannot match the sent one: if the backend sent 000000 the test types
        // 111111, otherwise 000000.
        verify.mEdtCode.setText(code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.tv_bing_phone);
        waitIdle();

        assertFalse(verify.isFinishing());
        // No account owns the new number, so the failed attempt bound nothing, and the old number
        // still logs in.
        assertNull(backend().customerIdOf(verify.countryCode + mobile));
        assertEquals(bob.customerId, phoneLogin(bob.mobileCode, bob.mobile, bob.password).customerId);
    }

    @Test
    public void bindingAnEmailShowsItAndKeepsIt() {
        Account bob = register("Bob", 1);
        AccountManageActivity accounts = openAccounts(bob);
        click(accounts, R.id.tv_email_bind);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Building the address from the account's phone number varies it per registered account.
        String email = "bob" + bob.mobile + "@example.com";
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText(email);
        dialog.findViewById(R.id.tv_code).performClick();
        waitUntil("code sent", () -> backend().codeSentTo(email) != null);
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(backend().codeSentTo(email));
        ((EditText) dialog.findViewById(R.id.edt_pwd)).setText(bob.password);

        dialog.findViewById(R.id.dialog_positive).performClick();

        waitUntil("e-mail shown", () -> email.contentEquals(accounts.mTvEmailNum.getText()));
        assertFalse(dialog.isShowing());
        assertEquals(bob.customerId, backend().customerIdOf(email));
    }

    @Test
    public void deletingTheAccountLogsOutAndRefusesLogin() {
        Account bob = register("Bob", 1);
        AccountManageActivity accounts = openAccounts(bob);
        click(accounts, R.id.btn_del_account);
        AccountDelActivity delete = (AccountDelActivity) next(accounts);

        click(delete, R.id.btn_cf_del_account);
        // Two confirm taps are needed. idle runs the main looper between them, so the popup shown
        // after the first tap is in place when find looks again.
        find(delete, ConfirmPopupView.class).tv_confirm.performClick();
        idle();
        find(delete, ConfirmPopupView.class).tv_confirm.performClick();

        // Logging out finishes the main activity and starts the login screen from it;
        // getNextStartedActivity reads that intent.
        waitUntil("logged out", main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(delete.isFinishing());
        assertThrows(RuntimeException.class, () -> phoneLogin(bob.mobileCode, bob.mobile, bob.password));
    }

}
