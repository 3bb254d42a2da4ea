package com.solnora.live.ui.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.util.dialog.RechargePopView;

import org.junit.Test;

import java.time.Duration;

import support.AppTestCase;

/** Another user's homepage, opened as the lists open it. */
public class HomepageActivityTest extends AppTestCase {

    private HomepageActivity openHomepageOf(Account other, Account me) {
        MainActivity main = startLoggedIn(me);
        HomepageActivity.startWithChat(main, other.customerId, false);
        HomepageActivity homepage = (HomepageActivity) next(main);
        waitUntil("homepage loaded", () -> homepage.homePageBean != null);
        return homepage;
    }

    @Test
    public void homepageOpensAndStaysUp() {
        Account ann = register("Ann", 0);
        HomepageActivity homepage = openHomepageOf(ann, register("Bob", 1));

        waitUntil("gift animation", () -> homepage.mIvSendGift.getComposition() != null);
        advance(Duration.ofSeconds(2));

        assertFalse(homepage.isFinishing());
    }

    @Test
    public void videoCallWithoutCoinsOpensRechargePopup() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        HomepageActivity homepage = openHomepageOf(ann, register("Bob", 1));
        shadowOf(homepage.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        click(homepage, R.id.ll_chat_video);
        ConfirmPopupView fee = find(homepage, ConfirmPopupView.class);
        if (fee != null) {
            fee.tv_confirm.performClick();
        }

        waitUntil("recharge popup", () -> find(homepage, RechargePopView.class) != null);
        assertNotNull(find(homepage, RechargePopView.class));
    }
}
