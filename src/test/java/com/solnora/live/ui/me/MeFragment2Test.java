package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.solnora.live.MainActivity;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MeItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.model.MenuItem;
import app.util.AppGlobals;
import support.AppTestCase;
import support.Steps;

/** The Me tab and the pages its menu opens. */
public class MeFragment2Test extends AppTestCase {
    private MainActivity main;

    private MeFragment2 openMe(Account me) {
        main = startLoggedIn(me);
        main.onTabSelect(MainActivity.TAB_ME);
        MeFragment2 page = (MeFragment2) main.fragments.get(MainActivity.TAB_ME);
        waitUntil("profile shown", () -> page.userInfo != null);
        return page;
    }

    /** Taps the menu entry of the type, in whichever of the Me tab's menus holds it. */
    private static void clickMenu(MeFragment2 page, int type) {
        for (RecyclerView menu : new RecyclerView[] {page.mRecyclerPromotion, page.mRecyclerBox, page.mRecyclerSchool}) {
            MeItemAdapter adapter = (MeItemAdapter) menu.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (((MenuItem) adapter.getData().get(i)).getItemType() == type) {
                    Steps.clickRow(menu, i, 0);
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + type);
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

        VisitorActivity visitors = (VisitorActivity) next(main);
        waitUntil("visitors listed", () -> !visitors.visitorAdapter.getData().isEmpty());
        assertEquals(1, visitors.visitorAdapter.getData().size());
        assertEquals(ann.customerId, visitors.visitorAdapter.getData().get(0).customerId);
    }

    @Test
    public void inviteLinkCarriesTheCode() {
        // The device has a share chooser.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, filter);
        MeFragment2 me = openMe(register("Bob", 1));

        clickMenu(me, 0);

        waitUntil("shared", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("http"));
        // A new user binds the code the link carries, as the settings screen's code entry sends it.
        String code = Uri.parse(link).getQueryParameter("shareCode");
        as(register("Cid", 0), () -> assertEquals(0, api.service.postNoResult(api.buildFormBody(
                "customer/share/bindShareAfterInit", AppGlobals.toJson2(Collections.singletonMap("shareCode", code))))
                .blockingFirst().getCode()));
    }
}
