package com.solnora.live.ui.init;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import app.util.Md5Hasher;
import support.AppTestCase;

/** The sign-in screens as a signed-out user reaches them from the launcher. */
abstract class AuthTestCase extends AppTestCase {

    /** Starts the app with no login, agrees to the privacy card and gives the login screen. */
    LoginActivity openLogin() {
        // With no stored login, the splash goes straight to the login screen.
        LoginActivity login = (LoginActivity) next(start(SplashActivity.class, null));
        // The card must be agreed to; cancelling it closes the login screen.
        find(login, LoginActivity.PolicyPopupView.class).findViewById(R.id.tv_confirm).performClick();
        idle();
        return login;
    }

    /** The login screen's phone (or e-mail) button, and the screen it opens. */
    PhoneLoginActivity openPhoneLogin(boolean email) {
        LoginActivity login = openLogin();
        click(login, email ? R.id.tv_login_email : R.id.tv_login_phone);
        return (PhoneLoginActivity) next(login);
    }

    /** Picks the calling code from the list the screen's code field opens; the list's result goes back to it. */
    void pickCountryCode(Activity screen, String code) {
        // The screen asks for the phone's own code as it opens; a pick made before that answer
        // lands would be replaced by it.
        TextView shown = screen.findViewById(R.id.tv_country_code);
        waitUntil("own calling code", () -> shown.getText().length() > 0);
        click(screen, R.id.tv_country_code);
        // Peeked, not taken, because next() below takes the same started activity.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        PhoneCodeSelActivity codes = (PhoneCodeSelActivity) next(screen);
        // Both answers in: the list, and the phone's own code, which goes on top when it comes.
        waitUntil("calling codes listed", () -> codes.items.size() > 1
                && codes.items.get(0).getItemType() == PhoneCodeSelActivity.TYPE_CURRENT);
        // Row 0 is the phone's own code, added on top, so the search starts below it; an unknown
        // code runs past the end and throws.
        int row = 1;
        while (!code.equals(codes.items.get(row).countryPhoneCode)) {
            row++;
        }
        RecyclerView list = codes.mRecyclerView;
        // Only laid-out rows have a view holder; scrolling and idling first keep the lookup from
        // returning null.
        list.scrollToPosition(row);
        idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Robolectric does not deliver activity results by itself, so the list's result is handed
        // back to the asking screen by hand.
        shadowOf(screen).receiveResult(asked, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The message of the confirm card the screen shows (the server's answer comes on another thread). */
    static String shownMessage(Activity screen) {
        waitUntil("a message card", () -> find(screen, ConfirmPopupView.class) != null);
        return find(screen, ConfirmPopupView.class).tv_content.getText().toString();
    }

    /** Binds an e-mail of its own to the account, with its password as the app sends it; returns the address. */
    String bindEmail(Account account) {
        String email = "user" + account.mobile + "@example.com";
        as(account, () -> {
            // The code must be sent before binding, since binding asks the backend for the code it
            // sent to this address.
            api.sendOverseaEmailCode(email, "binding", false).compose(RxUtil.handleResult()).blockingFirst();
            api.bindEmail(email, backend().codeSentTo(email), Md5Hasher.hash(account.password))
                    .compose(RxUtil.handleResult()).blockingFirst();
        });
        return email;
    }
}
