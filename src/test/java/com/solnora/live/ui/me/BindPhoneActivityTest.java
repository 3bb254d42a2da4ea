/*
 * Binds a phone to an account registered by e-mail, reaching the bind screen from the rewards task
 * row. The first test picks a calling code on the picker screen and hands its result back by hand.
 * It then sends and enters the SMS code and a password, and checks both the backend and a phone
 * login. The second test sends a code, tries a short password and then a wrong code, and checks
 * that nothing was bound.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.init.PhoneCodeSelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.model.MenuItem;

/** Binding a phone from the rewards' task row, with the country-code picker and the SMS code. */
public class BindPhoneActivityTest extends MeTestCase {

    @Test
    public void bindingFromRewardsSetsTheAccountsPhone() {
        Account ann = registerByEmail("Ann", 0);
        MeFragment2 me = openMe(ann);
        tapMenu(me.mRecyclerBox, MenuItem.TYPE_BB_PRIZE);
        PrizeActivity prizes = (PrizeActivity) next(me.activity);
        // The tap waits until the bind task is both enabled and shown, so it does not reach the
        // row before the tasks have loaded.
        waitUntil("tasks", () -> prizes.mTvBindPhoneTodo.isEnabled() && prizes.mLayoutBindPhone.getVisibility() == View.VISIBLE);
        click(prizes, R.id.tv_bind_phone_todo);
        BindPhoneActivity bind = (BindPhoneActivity) next(prizes);
        // The screen's own calling code comes first; a later answer would replace the pick.
        waitUntil("own calling code", () -> bind.mTvCountryCode.getText().length() > 0);

        click(bind, R.id.tv_country_code);
        PhoneCodeSelActivity picker = (PhoneCodeSelActivity) next(bind);
        // The picker fills its adapter asynchronously; waiting for more than one entry means
        // position 0 holds a loaded code when it is picked.
        waitUntil("calling codes", () -> picker.adapter.getData().size() > 1);
        pickFirstCode(picker);
        // Robolectric does not route a finished activity's result back on its own, so the picker's
        // result is delivered to the bind screen with the intent it was started for.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Position 0 is the entry that was picked; the bind screen must show its code with a
        // leading plus sign.
        String code = picker.adapter.getData().get(0).countryPhoneCode;
        assertEquals("+" + code, bind.mTvCountryCode.getText().toString());

        String mobile = newMobile();
        bind.mEdtPhone.setText(mobile);
        click(bind, R.id.tv_code);
        // The SMS target is the picked code joined to the number, the same key later used to look
        // up the bound account.
        waitUntil("code sent", () -> backend().codeSentTo(code + mobile) != null);
        bind.mEdtCode.setText(backend().codeSentTo(code + mobile));
        bind.mEdtPwd.setText("secret2");
        click(bind, R.id.tv_bind);

        waitUntil("bound", bind::isFinishing);
        assertEquals(ann.customerId, backend().customerIdOf(code + mobile));
        assertEquals(ann.customerId, phoneLogin(code, mobile, "secret2").customerId);
    }

    @Test
    public void aBadPasswordOrAWrongCodeBindsNothing() {
        Account ann = registerByEmail("Ann", 0);
        MeFragment2 me = openMe(ann);
        tapMenu(me.mRecyclerBox, MenuItem.TYPE_BB_PRIZE);
        PrizeActivity prizes = (PrizeActivity) next(me.activity);
        waitUntil("tasks", () -> prizes.mTvBindPhoneTodo.isEnabled());
        click(prizes, R.id.tv_bind_phone_todo);
        BindPhoneActivity bind = (BindPhoneActivity) next(prizes);
        waitUntil("calling code", () -> bind.countryCode != 0);
        String mobile = newMobile();
        String target = bind.countryCode + mobile;
        bind.mEdtPhone.setText(mobile);
        click(bind, R.id.tv_code);
        waitUntil("code sent", () -> backend().codeSentTo(target) != null);
        String code = backend().codeSentTo(target);

        bind.mEdtCode.setText(code);
        bind.mEdtPwd.setText("abc");
        click(bind, R.id.tv_bind);
        // The toast is asserted right after the tap with no wait, so the short password is refused
        // on the spot.
        assertEquals(bind.getString(R.string.k6), ShadowToast.getTextOfLatestToast());
        // A code that cannot match the sent one: 111111 if 000000 was sent, otherwise 000000.
        bind.mEdtCode.setText(code.equals("000000") ? "111111" : "000000");
        bind.mEdtPwd.setText("secret2");
        click(bind, R.id.tv_bind);
        waitIdle();

        assertFalse(bind.isFinishing());
        assertNull(backend().customerIdOf(target));
    }

    private static void pickFirstCode(PhoneCodeSelActivity picker) {
        // The 100 ms clock advance comes before the lookup of the view holder at position 0, which
        // is null while that row is unbound. The tap must then finish the picker.
        advance(java.time.Duration.ofMillis(100));
        picker.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(picker.isFinishing());
    }
}
