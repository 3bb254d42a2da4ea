/*
 * Exercises the Me tab fragment through MeTestCase helpers against a test backend. Menu entries
 * are tapped to open the guide web page, the company page, the visitors list and the invite share,
 * and the price panel is used to change an approved anchor's video price. Several checks go back
 * to the backend through api calls made as a given account, to confirm what the screen showed or
 * sent.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MeItemAdapter;
import com.solnora.live.util.dialog.VideoSetPopView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import app.model.MenuItem;
import app.util.AppGlobals;

/** The Me tab's menus and its price panel. */
public class MeFragment2Test extends MeTestCase {

    /**
     * This reads the account's video fee from the customer-center call while acting as that
     * account; the one-slot array lets the lambda hand back the value, since a lambda can only
     * capture effectively final locals.
     */
    private String videoFeeOf(Account account) {
        String[] fee = new String[1];
        as(account, () -> fee[0] = api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst().videoCollectFees);
        return fee[0];
    }

    /** Taps the menu entry of the type, in whichever of the Me tab's menus holds it. */
    private static void clickMenu(MeFragment2 page, int type) {
        // The menus are searched in the order promotion, box, school, and only the first entry of
        // the type is tapped.
        for (RecyclerView menu : new RecyclerView[] {page.mRecyclerPromotion, page.mRecyclerBox, page.mRecyclerSchool}) {
            // getData yields untyped items, so each one is cast to MenuItem before its type is
            // compared.
            for (Object item : ((MeItemAdapter) menu.getAdapter()).getData()) {
                if (((MenuItem) item).getItemType() == type) {
                    tapMenu(menu, type);
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + type);
    }

    @Test
    public void earningTipsOpenAPageTheServerServes() throws IOException {
        MeFragment2 me = openMe(register("Bob", 1));

        tapMenu(me.mRecyclerPromotion, MenuItem.TYPE_CLASS_NEW_GUIDE);

        WebviewActivity page = (WebviewActivity) next(me.activity);
        // The page must come from the backend's pages/ path and must answer 200 over a real HTTP
        // request; the url is the failure message.
        assertTrue(page.url, page.url.startsWith(backend().baseUrl() + "pages/"));
        HttpURLConnection connection = (HttpURLConnection) new URL(page.url).openConnection();
        assertEquals(200, connection.getResponseCode());
        // The page opens the app's screens through its bridge.
        page.new JavascriptBridge().toActivity("RankActivity", null);
        // The bridge is called with the screen name "RankActivity", and the next activity started
        // must be RankActivity.
        assertTrue(next(page) instanceof RankActivity);
    }

    @Test
    public void certifiedUsersFullMenuOpensTheCompany() {
        Account ann = register("Ann", 0);
        // The 60 given here is the price the panel is expected to show before it is edited.
        certifyAnchor(ann, 60);
        MeFragment2 me = openMe(ann);
        // The full menu fills in asynchronously; the contains check goes through MenuItem's equals
        // against a TYPE_TG_COM entry.
        waitUntil("full menu", () -> me.promotionItems.contains(new MenuItem(MenuItem.TYPE_TG_COM, "", 0)));

        tapMenu(me.mRecyclerPromotion, MenuItem.TYPE_TG_COM);

        CompanyActivity company = (CompanyActivity) next(me.activity);
        waitUntil("company figures", () -> company.companyInfo != null);
        // The employee count is expected as string cz filled with "0".
        assertEquals(company.getString(R.string.cz, "0"), company.mTvEmployeeCount.getText().toString());
    }

    @Test
    public void videoPriceSetFromTheMeTabIsKeptByTheBackend() {
        Account ann = register("Ann", 0);
        certifyAnchor(ann, 60);
        // Backdating the approval by three days lets the price panel open; the later test without
        // this gets a wait notice instead.
        backend().approvedDaysAgo(ann.customerId, 3);
        MeFragment2 me = openMe(ann);
        waitUntil("price panel", () -> me.walletView != null);

        me.walletView.findViewById(R.id.rl_video).performClick();
        // idle lets the popup be shown before find looks for it.
        idle();
        VideoSetPopView price = find(me.activity, VideoSetPopView.class);
        assertEquals("60", price.mEdtPrice.getText().toString());
        price.mEdtPrice.setText("120");
        price.mTvOk.performClick();
        idle();

        // The backend is polled until it holds 120, and then the tab's price text is polled.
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

        // A just-approved anchor gets the string ma notice, and no price popup is opened.
        assertTrue(shows(me.activity, me.getString(R.string.ma)));
        assertNull(find(me.activity, VideoSetPopView.class));
    }

    @Test
    public void myVisitorsListsWhoVisited() {
        Account bob = register("Bob", 1);
        Account ann = register("Ann", 0);
        Account cid = register("Cid", 0);
        // Ann opens Bob's homepage; Bob opens Cid's.
        as(ann, () -> api.getCustomerInfo(bob.customerId).compose(RxUtil.handleResult()).blockingFirst());
        as(bob, () -> api.getCustomerInfo(cid.customerId).compose(RxUtil.handleResult()).blockingFirst());
        MeFragment2 me = openMe(bob);

        clickMenu(me, 9);

        VisitorActivity visitors = (VisitorActivity) next(me.activity);
        waitUntil("visitors listed", () -> !visitors.visitorAdapter.getData().isEmpty());
        // Only Ann is listed: Bob's own visit to Cid does not count as a visit to Bob.
        assertEquals(1, visitors.visitorAdapter.getData().size());
        assertEquals(ann.customerId, visitors.visitorAdapter.getData().get(0).customerId);
    }

    @Test
    public void inviteLinkCarriesTheCode() {
        // The device has a share chooser.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // The filter matches ACTION_CHOOSER with the default category, so the shared intent
        // resolves to the chooser registered below.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, filter);
        MeFragment2 me = openMe(register("Bob", 1));

        // The entry of type 0 is expected to start the share chooser.
        clickMenu(me, 0);

        waitUntil("shared", () -> shadowOf(me.activity).peekNextStartedActivity() != null);
        // The started intent is the chooser; the shared intent rides in its EXTRA_INTENT, and the
        // link is in that intent's EXTRA_TEXT.
        Intent shared = shadowOf(me.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("http"));
        // A new user binds the code the link carries, as the settings screen's code entry sends it.
        String code = Uri.parse(link).getQueryParameter("shareCode");
        // A result code of 0 counts as the bind being accepted.
        as(register("Cid", 0), () -> assertEquals(0, api.service.postNoResult(api.buildFormBody(
                "customer/share/bindShareAfterInit", AppGlobals.toJson2(Collections.singletonMap("shareCode", code))))
                .blockingFirst().getCode()));
    }
}
