package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.VideoSetPopView;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.model.MenuItem;

/** The Me tab's menus and its price panel. */
public class MeFragment2Test extends MeTestCase {

    private String videoFeeOf(Account account) {
        String[] fee = new String[1];
        as(account, () -> fee[0] = api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst().videoCollectFees);
        return fee[0];
    }

    @Test
    public void earningTipsOpenAPageTheServerServes() throws IOException {
        MeFragment2 me = openMe(register("Bob", 1));

        tapMenu(me.mRecyclerPromotion, MenuItem.TYPE_CLASS_NEW_GUIDE);

        WebviewActivity page = (WebviewActivity) next(me.activity);
        assertTrue(page.url, page.url.startsWith(backend().baseUrl() + "pages/"));
        HttpURLConnection connection = (HttpURLConnection) new URL(page.url).openConnection();
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void certifiedUsersFullMenuOpensTheCompany() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        MeFragment2 me = openMe(ann);
        waitUntil("full menu", () -> me.promotionItems.contains(new MenuItem(MenuItem.TYPE_TG_COM, "", 0)));

        tapMenu(me.mRecyclerPromotion, MenuItem.TYPE_TG_COM);

        CompanyActivity company = (CompanyActivity) next(me.activity);
        waitUntil("company figures", () -> company.companyInfo != null);
        assertEquals(company.getString(R.string.cz, "0"), company.mTvEmployeeCount.getText().toString());
    }

    @Test
    public void videoPriceSetFromTheMeTabIsKeptByTheBackend() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        backend().approvedDaysAgo(ann.customerId, 3);
        MeFragment2 me = openMe(ann);
        waitUntil("price panel", () -> me.walletView != null);

        me.walletView.findViewById(R.id.rl_video).performClick();
        idle();
        VideoSetPopView price = find(me.activity, VideoSetPopView.class);
        assertEquals("60", price.mEdtPrice.getText().toString());
        price.mEdtPrice.setText("120");
        price.mTvOk.performClick();
        idle();

        waitUntil("price kept", () -> "120".equals(videoFeeOf(ann)));
        waitUntil("price shown", () -> me.videoCoinsText.getText().toString().startsWith("120"));
    }

    @Test
    public void newlyApprovedAnchorIsToldToWaitBeforeChangingThePrice() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        MeFragment2 me = openMe(ann);
        waitUntil("price panel", () -> me.walletView != null);

        me.walletView.findViewById(R.id.rl_video).performClick();
        idle();

        assertTrue(shows(me.activity, me.getString(R.string.ma)));
        assertNull(find(me.activity, VideoSetPopView.class));
    }
}
