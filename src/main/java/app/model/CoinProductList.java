/*
 * Wraps a list of CoinProduct entries; each entry carries numeric coin figures, a selection flag,
 * a sort key and the billing library's ProductDetails.
 */
package app.model;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public class CoinProductList {
    public List<CoinProduct> list;

    public static class CoinProduct {
        public String productId;
        public double coin;
        public int favorable;
        public double coinPresent;
        public double coinPresentFirstRecharge;
        public boolean isCheck;
        public ProductDetails mSkuDetails;//返回的商品详情
        /**
         * Starts as the text 0.00, so it reads as a price string until something assigns it.
         */
        public String price = "0.00";
        public String sortId;// 排序
    }
}
