package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;
import com.solnora.live.App;
import com.solnora.live.http.rx.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.api.ApiClient;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.model.CoinProductList;

public class BillingManager {

    /**
     * Created lazily by startConnection, and only while null; this class never sets it back to
     * null.
     */
    public BillingClient billingClient = null;

    /**
     * Counts consecutive failed setups and is reset by a successful one.
     */
    public int retryCount = 0;

    /**
     * The last list passed to queryProductDetails, reused after every successful setup.
     */
    public CoinProductList coinProductList;

    public ProductDetailsListener2 productListener;

    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            // Only response code 0 with a non-null list leads to server verification. Every other
            // outcome clears the "app_ready_p" flag for the current accessId, undoing the true
            // value written before a purchase flow starts.
            if (billingResult.getResponseCode() == 0 && list != null) {
                for (Purchase purchase : list) {
                    verifyPurchase(BillingManager.this, purchase);
                }
            } else if (billingResult.getResponseCode() == 1) {

                AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
            } else {

                AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
            }
        }

    };

    /**
     * The instance is built on first access to Holder, and class initialization guarantees
     * a single instance across threads.
     */
    public static class Holder {
        public static BillingManager INSTANCE = new BillingManager();
    }

    /**
     * Sends the purchase token, first product id and order id to the server; the outcome is
     * handled by PurchaseSubscriber with this manager and purchase.
     */
    public static void verifyPurchase(BillingManager bm, Purchase p) {
        // A null purchase fails here with NullPointerException before any request is built.
        Objects.requireNonNull(p);
        // A "productIds" array wins over a single "productId". Only the first id is sent, and ""
        // if neither is present. Example: productIds ["a","b"] sends "a".
        List<String> productList = p.getProducts();
        String productId = productList.size() > 0 ? productList.get(0) : "";
        ApiClient apiClient = App.getInstance().getApiClient();
        String orderId = p.getOrderId();
        // An empty order id is sent as null, not as an empty string.
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        String purchaseToken = p.getPurchaseToken();
        HashMap params = new HashMap<>();
        params.put("purchaseToken", purchaseToken);
        params.put("productId", productId);
        params.put("orderId", orderId);
        apiClient.service.postEmpty(apiClient.buildRequestBody("googlePlayPay/checkPayResult", AppGlobals.toJson2(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new PurchaseSubscriber(bm, p));
    }

    /**
     * Buys one product. With no client yet it only starts connecting and returns, so the caller
     * has to call again once product details have loaded.
     */
    public void launchBillingFlow(Activity activity, ProductDetails pd) {
        if (billingClient == null) {
            startConnection();
            return;
        }
        // A null product is ignored silently, and only after the connection check.
        if (pd == null) {
            return;
        }
        // Set to true before any validation. Failures after this point are reported to
        // purchasesUpdatedListener, not by return value.
        AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.TRUE);
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
        // setProductDetails also takes the offer token of a product with one-time offer details.
        builder.setProductDetails(pd);
        BillingFlowParams.ProductDetailsParams plist = builder.build();
        // The list always holds exactly one entry.
        List<BillingFlowParams.ProductDetailsParams> list = ImmutableList.of(plist);
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();
        // The client checks readiness and support, opens the purchase screen in
        // ProxyBillingActivity and returns without waiting for the purchase outcome.
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    public void startConnection() {
        PurchasesUpdatedListener pul;
        // Rebuilds the purchase listener if it was cleared, with the same behaviour as the field
        // initializer. The client created below receives whichever instance is current at that
        // moment.
        if (purchasesUpdatedListener == null) {
            purchasesUpdatedListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == 0 && list != null) {
                        for (Purchase purchase : list) {
                            verifyPurchase(BillingManager.this, purchase);
                        }
                    } else if (billingResult.getResponseCode() == 1) {
                        AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
                    } else {
                        AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
                    }

                }
            };
        }
        if (billingClient == null) {

            pul = purchasesUpdatedListener;
            Context context = AppGlobals.getContext();
            // Creating the client needs a context from AppGlobals; without one this throws rather
            // than deferring.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            } else if (pul == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            } else {
                this.billingClient = BillingClient.newBuilder(context).setListener(pul).enablePendingPurchases().build();
            }
        }
        // When already connected, the queries run straight away and the setup below is skipped.
        if (billingClient.isReady()) {
            queryProductDetails(coinProductList);
            queryPurchases();
            return;
        }

        BillingClientStateListener stateListener = new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    retryCount = 0;
                    queryProductDetails(coinProductList);
                    queryPurchases();
                } else {
                    // retry the setup up to five times
                    retryCount++;
                    // retryCount is only reset by a successful setup, so after five failures it
                    // stays at 5 or more, and every later startConnection call gets exactly one
                    // attempt with no retries until one succeeds. The client reports a failed bind
                    // to stateListener before returning, so a retry re-enters startConnection
                    // directly. The limit bounds that re-entry to a first attempt plus four
                    // retries.
                    if (retryCount < 5) {
                        startConnection();
                    }
                }
            }

            public void onBillingServiceDisconnected() {
                // The next startConnection call connects again.
            }
        };
        billingClient.startConnection(stateListener);
    }

    /**
     * Does nothing while the client is missing or not connected, and unlike queryProductDetails it
     * does not start a connection.
     */
    public final void queryPurchases() {
        if (billingClient != null && billingClient.isReady()) {
            PurchasesResponseListener purchasesCallback = new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                    if (purchases != null && purchases.size() > 0) {
                        for (Purchase p : purchases) {
                            verifyPurchase(BillingManager.this, p);
                        }
                    } else {
                        AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
                    }
                }
            };
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), purchasesCallback);
        }
    }

    /**
     * The list is stored before the readiness check, so when the client is not connected,
     * startConnection can rerun the query once setup succeeds.
     */
    public void queryProductDetails(CoinProductList coinProductList) {
        if (coinProductList == null) {
            return;
        }
        this.coinProductList = coinProductList;
        List<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
        List<CoinProductList.CoinProduct> products = coinProductList.list;
        if (billingClient != null && billingClient.isReady()) {
            // Every product is typed "inapp", so the builder's single-type check always passes. A null
            // productId throws, and an empty product list throws "Product list cannot be empty".
            for (CoinProductList.CoinProduct coinProduct : products) {
                QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                builder.setProductId(coinProduct.productId);
                builder.setProductType("inapp");
                QueryProductDetailsParams.Product productItem = builder.build();
                arrayList.add(productItem);
            }
            QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(arrayList).build();
            ProductDetailsResponseListener productDetailsCallback = new ProductDetailsResponseListener() {
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                    // Only code 0 reaches the listener. The disconnected, unsupported and
                    // connection-result failures the client reports are dropped without notifying it.
                    if (billingResult.getResponseCode() == 0) {
                        ProductDetailsListener2 listener = productListener;
                        if (listener != null) {
                            listener.onProductDetails(productDetailsList);
                        }


                        productDetailsList.toString();
                    }
                }
            };
            billingClient.queryProductDetailsAsync(productDetailsParams, productDetailsCallback);
            return;
        }
        startConnection();

    }

    /**
     * onProductDetails is called only after a successful details query; onComplete is called by
     * BillingListener once a verified purchase is consumed.
     */
    public interface ProductDetailsListener2 {

        void onComplete();

        void onProductDetails(List<ProductDetails> list);
    }
}
