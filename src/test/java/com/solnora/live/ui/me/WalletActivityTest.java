/*
 * Credits Bob 150 coins, opens the wallet from the Me tab, and checks the balance text. It also
 * checks that the product list is as long as the API's commodity list. It then taps the first
 * product and opens the bill details. profileOf reads the customer center while acting as the
 * account, returning the value through a one-slot array because the lambda cannot assign a local
 * variable. After the tap the balance is still 150 and hasRecharge is false, so selecting a
 * product leaves the account without a completed purchase.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import app.model.CoinProductList;
import app.model.CustomerProfile2;

/** The wallet, opened from the Me tab: balance, coin products, a purchase, and the bill details. */
public class WalletActivityTest extends MeTestCase {

    private CustomerProfile2 profileOf(Account account) {
        CustomerProfile2[] profile = new CustomerProfile2[1];
        as(account, () -> profile[0] = api.getCustomerCenter().compose(RxUtil.handleResult()).blockingFirst());
        return profile[0];
    }

    @Test
    public void walletShowsBalanceAndProductsAndAPurchaseEndsUnpaid() {
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 150);
        MeFragment2 me = openMe(bob);
        click(me.activity, R.id.rl_mine_wallet);
        WalletActivity wallet = (WalletActivity) next(me.activity);
        waitUntil("products", () -> wallet.adapterItem.getData().size() > 0);
        waitUntil("balance", () -> "150".contentEquals(wallet.mTvGoldNum.getText()));
        List<CoinProductList.CoinProduct> offered = wallet.adapterItem.getData();
        assertEquals(api.getCommodityList().compose(RxUtil.handleResult()).blockingFirst().list.size(), offered.size());

        // Advancing 100 ms gives the recycler time to lay out its rows, so that position 0 has a
        // view holder to click.
        advance(Duration.ofMillis(100));
        wallet.mRecyclerRecharge.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitIdle();

        assertEquals(offered.get(0).productId, wallet.selectedItem.productId);
        CustomerProfile2 after = profileOf(bob);
        // A delta of 0 demands exactly 150, the amount credited before the tap.
        assertEquals(150, after.rechargeBal, 0);
        assertFalse(after.hasRecharge);
        click(wallet, R.id.tv_order_detail);
        WebviewActivity bills = (WebviewActivity) next(wallet);
        // The message of this assertion is the URL itself, so a failure shows where the bill page
        // pointed.
        assertTrue(bills.url, bills.url.startsWith(backend().baseUrl() + "pages/"));
    }
}
