/*
 * Fills the first-recharge pop view from a coin product list response. It stores the products on
 * the view and asks the billing manager to look up their store details. It then shows the first
 * product whose first-recharge bonus is not zero and makes it the selected item.
 */
package app.dialog;

import android.content.Context;

import com.solnora.live.util.dialog.FirstRechargePopView;

import app.model.CoinProductList;
import app.net.BasePresenter;
import app.util.BillingManager;
import app.util.StringUtil;

import java.util.List;

public class FirstRechargeSubscriber extends BasePresenter<CoinProductList> {
    public final FirstRechargePopView firstRechargeView;

    public FirstRechargeSubscriber(FirstRechargePopView firstRechargeView, Context context) {
        super(context);
        this.firstRechargeView = firstRechargeView;
    }

    @Override
    public void onNext(CoinProductList data) {
        // A null response leaves the view and its selection as they were.
        if (data != null) {
            firstRechargeView.products = data.list;
            BillingManager.Holder.INSTANCE.queryProductDetails(data);
            List<CoinProductList.CoinProduct> list = firstRechargeView.products;
            if (list != null) {
                // Show the first product that carries a first-recharge bonus
                for (CoinProductList.CoinProduct product : list) {
                    // Products with a zero bonus are skipped. If none has a bonus, nothing is
                    // selected and the labels keep their old text. For a product with coin 100 and
                    // bonus 20.0, the second label reads "+" followed by StringUtil's rendering of
                    // 20.0.
                    if (product.coinPresentFirstRecharge != 0.0d) {
                        firstRechargeView.selectedItem = product;
                        firstRechargeView.mTvCoin1.setText(StringUtil.formatNumericString("" + product.coin));
                        firstRechargeView.mTvCoin2.setText("+" + StringUtil.doubleToString(product.coinPresentFirstRecharge));
                        firstRechargeView.mTvCoinPrice.setText(StringUtil.formatNumericString(product.price));
                        return;
                    }
                }
            }
        }
    }
}
