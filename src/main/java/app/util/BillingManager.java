package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.google.common.collect.ImmutableList;
import com.solnora.live.App;
import com.solnora.live.http.rx.RxUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

import app.api.ApiClient;
import app.billing.BillingBroadcastReceiver;
import app.billing.BillingClient;
import app.billing.BillingClientImpl;
import app.billing.BillingClientStateListener;
import app.billing.BillingConstants;
import app.billing.BillingFlowParams;
import app.billing.BillingFlowTask;
import app.billing.BillingResult;
import app.billing.BillingServiceConnection;
import app.billing.BillingTask;
import app.billing.BillingTimeoutTask;
import app.billing.BundleFactory;
import app.billing.ProductDetails;
import app.billing.ProductDetailsCallback;
import app.billing.ProductDetailsParams;
import app.billing.PurchasesCallback;
import app.billing.PurchasesUpdatedListener;
import app.config.ListenerConfig;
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

    public ProductDetailsListener2 productDetailsListener;

    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            // Only response code 0 with a non-null list leads to server verification. Every other
            // outcome clears the "app_ready_p" flag for the current accessId, undoing the true
            // value written before a purchase flow starts.
            if (billingResult.responseCode == 0 && list != null) {
                for (Purchase purchase : list) {
                    verifyPurchase(BillingManager.this, purchase);
                }
            } else if (billingResult.responseCode == 1) {

                AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
            } else {

                AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
            }
        }

    };

    /**
     * The instance is built on first access to InstanceHolder, and class initialization guarantees
     * a single instance across threads.
     */
    public static class InstanceHolder {
        public static BillingManager instance = new BillingManager();
    }

    /**
     * Sends the purchase token, first product id and order id to the server; the outcome is
     * handled by PurchaseSubscriber with this manager and purchase.
     */
    public static void verifyPurchase(BillingManager bm, Purchase p) {
        // A null purchase fails here with NullPointerException before any request is built.
        Objects.requireNonNull(p);
        List<String> productList = new ArrayList<>();
        // A "productIds" array wins over a single "productId". Only the first id is sent, and ""
        // if neither is present. Example: productIds ["a","b"] sends "a".
        if (p.c.has("productIds")) {
            JSONArray productIdArr = p.c.optJSONArray("productIds");
            if (productIdArr != null) {
                for (int i = 0; i < productIdArr.length(); i++) {
                    productList.add(productIdArr.optString(i));
                }
            }
        } else if (p.c.has("productId")) {
            productList.add(p.c.optString("productId"));
        }
        String productId = productList.size() > 0 ? productList.get(0) : "";
        ApiClient apiClient = App.getClient().getApiClient();
        String orderId = p.c.optString("orderId");
        // An empty order id is sent as null, not as an empty string.
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        String purchaseToken = p.a();
        HashMap params = new HashMap<>();
        params.put("purchaseToken", purchaseToken);
        params.put("productId", productId);
        params.put("orderId", orderId);
        apiClient.apiService.checkPayResult(apiClient.buildBody("googlePlayPay/checkPayResult", AppGlobals.toJson(params)))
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
        // Set to true before any validation. Failures after this point are reported through
        // notifyPurchasesUpdated, not by return value.
        AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.TRUE);
        BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder builder = new BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder();
        builder.productDetails = pd;
        // Only products with one-time offer details get an offerToken.
        if (pd.getOneTimePurchaseOfferDetails() != null) {
            builder.offerToken = pd.getOneTimePurchaseOfferDetails().offerToken;
        }
        zzm.zzc(builder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(builder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
        BillingFlowParams.ProductDetailsParams plist = new BillingFlowParams.ProductDetailsParams(builder);
        // The list always holds exactly one entry, so the same-type and same-package checks below
        // pass trivially. play_pass_subs entries are exempt from both checks.
        List<BillingFlowParams.ProductDetailsParams> list = ImmutableList.of(plist);

        ArrayList<BillingFlowParams.ProductDetailsParams> arrayList = new ArrayList<>(list);
        boolean z = false;
        boolean z2 = !arrayList.isEmpty();
        if (z2) {
            BillingFlowParams.ProductDetailsParams productDetailsParams = arrayList.get(0);
            int i = 0;
            while (i < arrayList.size()) {
                BillingFlowParams.ProductDetailsParams productDetailsParams2 = arrayList.get(i);
                if (productDetailsParams2 == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                } else if (i == 0 || productDetailsParams2.productDetails.productType.equals(productDetailsParams.productDetails.productType) || productDetailsParams2.productDetails.productType.equals("play_pass_subs")) {
                    i++;
                } else {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            String packageName = productDetailsParams.productDetails.getPackageName();
            for (BillingFlowParams.ProductDetailsParams productDetailsParams3 : arrayList) {
                if (!productDetailsParams.productDetails.productType.equals("play_pass_subs") && !productDetailsParams3.productDetails.productType.equals("play_pass_subs") && !packageName.equals(productDetailsParams3.productDetails.getPackageName())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }

            }
        } else {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        BillingFlowParams billingFlowParams = new BillingFlowParams();
        // This is true whenever the product has a package name. That alone counts as an extra
        // parameter below, so a client without extraParamsSupported fails the flow with
        // EXTRA_PARAMS_NOT_SUPPORTED.
        billingFlowParams.hasSkuPackageName = (z2 && !arrayList.get(0).productDetails.getPackageName().isEmpty());
        billingFlowParams.obfuscatedAccountId = null;
        billingFlowParams.obfuscatedProfileId = null;
        int oldSkuProvided = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean externalTransactionIdProvided = !TextUtils.isEmpty(null);
        if (oldSkuProvided != 0 && externalTransactionIdProvided) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
        subscriptionUpdateParams.oldPurchaseToken = null;
        subscriptionUpdateParams.prorationMode = 0;
        subscriptionUpdateParams.replacementMode = 0;
        subscriptionUpdateParams.originalExternalTransactionId = null;
        billingFlowParams.subscriptionUpdateParams = subscriptionUpdateParams;
        billingFlowParams.skuDetailsList = new ArrayList<>();
        billingFlowParams.offerPersonalized = false;
        billingFlowParams.productDetailsParamsList = zzu.zzj(arrayList);

        // Checks run in this order, and the first failing one ends the flow: not ready,
        // subscriptions unsupported, extra params unsupported, multi-item unsupported, product
        // details unsupported.
        BillingClientImpl bm = (BillingClientImpl) this.billingClient;
        if (!bm.isReady()) {

            bm.logger.logBillingResult(androidx.activity.r_2.w(2, 2, BillingConstants.SERVICE_DISCONNECTED));
            bm.notifyPurchasesUpdated(BillingConstants.SERVICE_DISCONNECTED);
        } else {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(billingFlowParams.skuDetailsList);
            List<BillingFlowParams.ProductDetailsParams> e = billingFlowParams.productDetailsParamsList;
            SkuDetails skuDetails = (SkuDetails) zzz.zza(arrayList2, null);
            BillingFlowParams.ProductDetailsParams productDetailsParams4 = (BillingFlowParams.ProductDetailsParams) zzz.zza(e, null);
            boolean z3 = skuDetails != null;
            if (z3) {
                throw null;
            }
            String str = productDetailsParams4.productDetails.productId;
            String str2 = productDetailsParams4.productDetails.productType;
            if (str2.equals("subs") && !bm.subscriptionsSupported) {
                zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                bm.logger.logBillingResult(androidx.activity.r_2.w(9, 2, BillingConstants.SUBSCRIPTIONS_NOT_SUPPORTED));
                bm.notifyPurchasesUpdated(BillingConstants.SUBSCRIPTIONS_NOT_SUPPORTED);
            } else if ((billingFlowParams.obfuscatedAccountId != null || billingFlowParams.obfuscatedProfileId != null
                    || billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId != null
                    || billingFlowParams.subscriptionUpdateParams.prorationMode != 0
                    || billingFlowParams.subscriptionUpdateParams.replacementMode != 0
                    || billingFlowParams.hasSkuPackageName || billingFlowParams.offerPersonalized) && !bm.extraParamsSupported) {
                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                bm.logger.logBillingResult(androidx.activity.r_2.w(18, 2, BillingConstants.EXTRA_PARAMS_NOT_SUPPORTED));
                bm.notifyPurchasesUpdated(BillingConstants.EXTRA_PARAMS_NOT_SUPPORTED);
            } else if (arrayList2.size() > 1 && !bm.multiItemSupported) {
                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                bm.logger.logBillingResult(androidx.activity.r_2.w(19, 2, BillingConstants.MULTI_ITEM_NOT_SUPPORTED));
                bm.notifyPurchasesUpdated(BillingConstants.MULTI_ITEM_NOT_SUPPORTED);
            } else if (e.isEmpty() || bm.productDetailsSupported) {
                Future f;
                if (bm.extraParamsSupported) {
                    boolean z4 = bm.pendingPurchasesEnabled;
                    boolean z5 = bm.alternativeBillingEnabled;
                    Bundle bundle = BundleFactory.create("playBillingLibraryVersion", bm.libraryVersion);
                    // A non-zero replacementMode takes precedence over prorationMode. Both are
                    // written under the same "prorationMode" key, and neither is written while
                    // both are 0.
                    int i2 = billingFlowParams.subscriptionUpdateParams.replacementMode;
                    if (i2 != 0) {
                        bundle.putInt("prorationMode", i2);
                    } else {
                        int i3 = billingFlowParams.subscriptionUpdateParams.prorationMode;
                        if (i3 != 0) {
                            bundle.putInt("prorationMode", i3);
                        }
                    }
                    if (!TextUtils.isEmpty(billingFlowParams.obfuscatedAccountId)) {
                        bundle.putString("accountId", billingFlowParams.obfuscatedAccountId);
                    }
                    if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                        bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                    }
                    if (billingFlowParams.offerPersonalized) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.oldPurchaseToken)) {
                        bundle.putString("oldSkuPurchaseToken", billingFlowParams.subscriptionUpdateParams.oldPurchaseToken);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId)) {
                        bundle.putString("originalExternalTransactionId", billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    if (z4) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (z5) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                    }
                    if (!arrayList2.isEmpty()) {
                        ArrayList<String> arrayList3 = new ArrayList<>();
                        new ArrayList();
                        new ArrayList();
                        new ArrayList();
                        new ArrayList();
                        Iterator it = arrayList2.iterator();
                        if (it.hasNext()) {
                            Objects.requireNonNull((SkuDetails) it.next());
                            throw null;
                        }
                        if (!arrayList3.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", arrayList3);
                        }
                        if (arrayList2.size() > 1) {
                            ArrayList<String> arrayList4 = new ArrayList<>(arrayList2.size() - 1);
                            ArrayList<String> arrayList5 = new ArrayList<>(arrayList2.size() - 1);
                            if (1 < arrayList2.size()) {
                                Objects.requireNonNull((SkuDetails) arrayList2.get(1));
                                throw null;
                            }
                            bundle.putStringArrayList("additionalSkus", arrayList4);
                            bundle.putStringArrayList("additionalSkuTypes", arrayList5);
                        }
                    } else {
                        // The capacities use e.size() - 1 because the first product is the main
                        // item; e is non-empty here, so the value is at least 0. Example: for
                        // products A, B, C, additionalSkus holds B and C, while
                        // SKU_OFFER_ID_TOKEN_LIST holds all three offer tokens.
                        ArrayList<String> arrayList6 = new ArrayList<>(e.size() - 1);
                        ArrayList<String> arrayList7 = new ArrayList<>(e.size() - 1);
                        ArrayList<String> arrayList8 = new ArrayList<>();
                        ArrayList<String> arrayList9 = new ArrayList<>();
                        ArrayList<String> arrayList10 = new ArrayList<>();
                        for (int i4 = 0; i4 < e.size(); i4++) {
                            BillingFlowParams.ProductDetailsParams productDetailsParams5 = e.get(i4);
                            ProductDetails d = productDetailsParams5.productDetails;
                            if (!d.skuDetailsToken.isEmpty()) {
                                arrayList8.add(d.skuDetailsToken);
                            }
                            // An offer token is added for every product, null included, keeping
                            // positions aligned with the product list. skuDetails tokens and doc
                            // ids are added only when present.
                            arrayList9.add(productDetailsParams5.offerToken);
                            if (!TextUtils.isEmpty(d.serializedDocId)) {
                                arrayList10.add(d.serializedDocId);
                            }
                            if (i4 > 0) {
                                arrayList6.add(e.get(i4).productDetails.productId);
                                arrayList7.add(e.get(i4).productDetails.productType);
                            }
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList9);
                        if (!arrayList8.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", arrayList8);
                        }
                        if (!arrayList10.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList10);
                        }
                        if (!arrayList6.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", arrayList6);
                            bundle.putStringArrayList("additionalSkuTypes", arrayList7);
                        }
                    }
                    // This branch always writes SKU_OFFER_ID_TOKEN_LIST, so a client without
                    // offerTokenSupported cannot launch product-details purchases.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !bm.offerTokenSupported) {
                        bm.logger.logBillingResult(androidx.activity.r_2.w(21, 2, BillingConstants.OFFER_TOKEN_NOT_SUPPORTED));
                        bm.notifyPurchasesUpdated(BillingConstants.OFFER_TOKEN_NOT_SUPPORTED);
                        return;
                    }
                    if (z3) {
                        throw null;
                    }
                    if (!TextUtils.isEmpty(productDetailsParams4.productDetails.getPackageName())) {
                        bundle.putString("skuPackageName", productDetailsParams4.productDetails.getPackageName());
                        // z records that skuPackageName was written; it feeds the task choice
                        // below.
                        z = true;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // A "PROXY_PACKAGE" extra on the launching activity's intent is forwarded
                    // along with that package's version name. If the package is not installed,
                    // "package not found" is sent in place of the version and the flow continues.
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        zzb.zzj("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", stringExtra);
                        try {
                            bundle.putString("proxyPackageVersion", bm.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e2) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The first matching condition picks the task's int argument. Product-details
                    // support with a non-empty list gives 17. Otherwise package-name support with
                    // a written skuPackageName (z) gives 15. Otherwise enabled pending purchases
                    // give 9, and anything else gives 6.
                    f = bm.executeAsync(new BillingFlowTask(bm, bm.productDetailsSupported && !e.isEmpty() ? 17 : bm.packageNameSupported && z ? 15 : bm.pendingPurchasesEnabled ? 9 : 6, str, str2, billingFlowParams, bundle), 5000L, null, bm.handler);
                } else {
                    f = bm.executeAsync(new BillingTask(bm, str, str2), 5000L, null, bm.handler);
                }
                try {
                    // Blocks the calling thread for up to 5000 ms, the same limit handed to
                    // executeAsync.
                    Bundle bundle2 = (Bundle) f.get(5000, TimeUnit.MILLISECONDS);
                    int zzb2 = zzb.zzb(bundle2, "BillingClient");
                    String zzf = zzb.zzf(bundle2, "BillingClient");
                    // A non-zero code in the returned bundle is passed on with its debug message,
                    // and no purchase screen opens.
                    if (zzb2 != 0) {
                        zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + zzb2);
                        BillingResult billingResult = new BillingResult();
                        billingResult.responseCode = zzb2;
                        billingResult.debugMessage = zzf;
                        bm.logger.logBillingResult(androidx.activity.r_2.w(3, 2, billingResult));
                        bm.notifyPurchasesUpdated(billingResult);
                        return;
                    }
                    // The purchase screen runs in ProxyBillingActivity from the returned
                    // BUY_INTENT; this method returns without waiting for the purchase outcome.
                    Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                    intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent2);
                } catch (TimeoutException | CancellationException e3) {
                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e3);
                    bm.logger.logBillingResult(androidx.activity.r_2.w(4, 2, BillingConstants.SERVICE_TIMEOUT));
                    bm.notifyPurchasesUpdated(BillingConstants.SERVICE_TIMEOUT);
                    return;
                } catch (Exception e4) {
                    zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e4);
                    bm.logger.logBillingResult(androidx.activity.r_2.w(5, 2, BillingConstants.SERVICE_DISCONNECTED));
                    bm.notifyPurchasesUpdated(BillingConstants.SERVICE_DISCONNECTED);
                    return;
                }
                BillingResult okResult = BillingConstants.OK;
            } else {
                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                bm.logger.logBillingResult(androidx.activity.r_2.w(20, 2, BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED));
                bm.notifyPurchasesUpdated(BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED);
            }
        }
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
                    if (billingResult.responseCode == 0 && list != null) {
                        for (Purchase purchase : list) {
                            verifyPurchase(BillingManager.this, purchase);
                        }
                    } else if (billingResult.responseCode == 1) {
                        AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
                    } else {
                        AppPreferences.getInstance().putBoolean(new StringBuilder().append("app_ready_p").append(AppGlobals.accessId).toString(), Boolean.FALSE);
                    }

                }
            };
        }
        int resultCode = 1;
        if (billingClient == null) {

            pul = purchasesUpdatedListener;
            ListenerConfig listenerConfig = new ListenerConfig(1);
            Context context = AppGlobals.getContext();
            // Creating the client needs a context from AppGlobals; without one this throws rather
            // than deferring.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            } else if (pul == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            } else {
                // pul was checked for null just above, so the four-argument constructor is the one
                // used.
                this.billingClient = pul != null ? new BillingClientImpl(listenerConfig, context, pul, null) : new BillingClientImpl(null, listenerConfig, context);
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
                if (billingResult.responseCode == 0) {
                    retryCount = 0;
                    queryProductDetails(coinProductList);
                    queryPurchases();
                } else {
                    // retry the setup up to five times
                    retryCount++;
                    // retryCount is only reset by a successful setup, so after five failures it
                    // stays at 5 or more, and every later startConnection call gets exactly one
                    // attempt with no retries until one succeeds. The failure paths below report
                    // to stateListener before returning, so a retry re-enters startConnection
                    // directly. The limit bounds that re-entry to a first attempt plus four
                    // retries.
                    if (retryCount < 5) {
                        startConnection();
                    }
                }
            }
        };
        BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
        if (clientImpl.isReady()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            clientImpl.logger.logApiCall(androidx.activity.r_2.x(6));
            stateListener.onBillingSetupFinished(BillingConstants.OK);
        } else if (clientImpl.clientState == 1) {
            zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
            clientImpl.logger.logBillingResult(androidx.activity.r_2.w(37, 6, BillingConstants.CLIENT_CONNECTING));
            stateListener.onBillingSetupFinished(BillingConstants.CLIENT_CONNECTING);
        } else if (clientImpl.clientState == 3) {
            zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            clientImpl.logger.logBillingResult(androidx.activity.r_2.w(38, 6, BillingConstants.SERVICE_DISCONNECTED));
            stateListener.onBillingSetupFinished(BillingConstants.SERVICE_DISCONNECTED);
        } else {
            // The client is marked as connecting before binding, so a second startConnection
            // during the bind takes the clientState == 1 branch instead of binding again.
            clientImpl.clientState = 1;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) clientImpl.broadcastManager.receiver;
            Context receiverContext = (Context) clientImpl.broadcastManager.context;
            // The registered flag keeps repeated setups from registering the same receiver twice.
            if (!receiver.registered) {
                // Only API 33 and later have the registerReceiver overload that takes flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    receiverContext.registerReceiver((BillingBroadcastReceiver) receiver.manager.receiver, filter, 2);
                } else {
                    receiverContext.registerReceiver((BillingBroadcastReceiver) receiver.manager.receiver, filter);
                }
                receiver.registered = true;
            }
            zzb.zzi("BillingClient", "Starting in-app billing setup.");
            clientImpl.serviceConnection = new BillingServiceConnection(clientImpl, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> list = clientImpl.context.getPackageManager().queryIntentServices(intent, 0);
            if (list != null && !list.isEmpty()) {
                // Only the first resolved service is considered, and it is bound by explicit
                // component rather than by action.
                ServiceInfo serviceInfo = list.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName componentName = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", clientImpl.libraryVersion);
                        if (clientImpl.context.bindService(bindIntent, clientImpl.serviceConnection, 1)) {
                            zzb.zzi("BillingClient", "Service was bonded successfully.");
                            // Nothing is reported here on success; the setup outcome is left to
                            // BillingServiceConnection, which holds stateListener.
                            return;
                        }
                        zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                        resultCode = 39;
                    } else {
                        zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                        resultCode = 40;
                    }
                }
            } else {
                // resultCode stays 1 when the first match has no serviceInfo. It is 39 when
                // bindService refuses, 40 for a service outside com.android.vending or without a
                // class name, and 41 when no service resolves at all.
                resultCode = 41;
            }
            // Resetting to 0 lets a later startConnection try to bind again. Left at 1, every
            // later call would take the "already connecting" branch.
            clientImpl.clientState = 0;
            zzb.zzi("BillingClient", "Billing service unavailable on device.");
            clientImpl.logger.logBillingResult(androidx.activity.r_2.w(resultCode, 6, BillingConstants.BILLING_UNAVAILABLE));
            stateListener.onBillingSetupFinished(BillingConstants.BILLING_UNAVAILABLE);
        }
    }

    /**
     * Does nothing while the client is missing or not connected, and unlike queryProductDetails it
     * does not start a connection.
     */
    public final void queryPurchases() {
        if (billingClient != null && billingClient.isReady()) {
            PurchasesCallback purchasesCallback = new PurchasesCallback() {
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
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            if (!clientImpl.isReady()) {
                clientImpl.logger.logBillingResult(androidx.activity.r_2.w(2, 9, BillingConstants.SERVICE_DISCONNECTED));
                purchasesCallback.onQueryPurchasesResponse(BillingConstants.SERVICE_DISCONNECTED, zzu.zzk());
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzj("BillingClient", "Please provide a valid product type.");
                clientImpl.logger.logBillingResult(androidx.activity.r_2.w(50, 9, BillingConstants.INVALID_PRODUCT_TYPE));
                purchasesCallback.onQueryPurchasesResponse(BillingConstants.INVALID_PRODUCT_TYPE, zzu.zzk());
            } else if (clientImpl.executeAsync(new BillingTask(clientImpl, "inapp", purchasesCallback), 30000L, new BillingTimeoutTask(clientImpl, purchasesCallback), clientImpl.getCallbackHandler()) == null) {
                BillingResult billingResult = clientImpl.getConnectionResult();
                clientImpl.logger.logBillingResult(androidx.activity.r_2.w(25, 9, billingResult));
                purchasesCallback.onQueryPurchasesResponse(billingResult, zzu.zzk());
            }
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
        List<ProductDetailsParams.ProductItem> arrayList = new ArrayList<>();
        List<CoinProductList.CoinProduct> products = coinProductList.list;
        if (billingClient != null && billingClient.isReady()) {
            // Every product is typed "inapp", so the single-type check below always passes. A null
            // productId throws, and an empty product list throws "Product list cannot be empty".
            for (CoinProductList.CoinProduct coinProduct : products) {
                ProductDetailsParams.ProductItem.ProductBuilder builder = new ProductDetailsParams.ProductItem.ProductBuilder();
                builder.productId = coinProduct.productId;
                builder.productType = "inapp";
                if ("first_party".equals("inapp")) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                if (builder.productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (builder.productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                ProductDetailsParams.ProductItem productItem = new ProductDetailsParams.ProductItem(builder);
                arrayList.add(productItem);
            }
            ProductDetailsParams.QueryProductDetailsParamsBuilder queryProductDetailsParamsBuilder = new ProductDetailsParams.QueryProductDetailsParamsBuilder();
            boolean z = false;
            if (!arrayList.isEmpty()) {
                HashSet hashSet = new HashSet();
                Iterator<ProductDetailsParams.ProductItem> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ProductDetailsParams.ProductItem item = it.next();
                    if (!"play_pass_subs".equals(item.productType)) {
                        hashSet.add(item.productType);
                    }
                }
                if (hashSet.size() <= 1) {
                    z = true;
                } else {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
            }
            if (!z) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            queryProductDetailsParamsBuilder.productList = zzu.zzj(arrayList);
            ProductDetailsParams productDetailsParams = new ProductDetailsParams(queryProductDetailsParamsBuilder);
            ProductDetailsCallback productDetailsCallback = new ProductDetailsCallback() {
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                    // Only code 0 reaches the listener. The disconnected, unsupported and
                    // connection-result failures reported below are dropped without notifying it.
                    if (billingResult.responseCode == 0) {
                        ProductDetailsListener2 listener = productDetailsListener;
                        if (listener != null) {
                            listener.onProductDetailsLoaded(productDetailsList);
                        }


                        productDetailsList.toString();
                    }
                }
            };
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            if (!clientImpl.isReady()) {
                clientImpl.logger.logBillingResult(androidx.activity.r_2.w(2, 7, BillingConstants.SERVICE_DISCONNECTED));
                productDetailsCallback.onProductDetailsResponse(BillingConstants.SERVICE_DISCONNECTED, new ArrayList<>());
            } else if (!clientImpl.productDetailsSupported) {
                zzb.zzj("BillingClient", "Querying product details is not supported.");
                clientImpl.logger.logBillingResult(androidx.activity.r_2.w(20, 7, BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED));
                productDetailsCallback.onProductDetailsResponse(BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED, new ArrayList<>());
            } else if (clientImpl.executeAsync(new BillingTask(clientImpl, productDetailsParams, productDetailsCallback), 30000L, new BillingTimeoutTask(clientImpl, productDetailsCallback), clientImpl.getCallbackHandler()) == null) {
                BillingResult billingResult = clientImpl.getConnectionResult();
                clientImpl.logger.logBillingResult(androidx.activity.r_2.w(25, 7, billingResult));
                productDetailsCallback.onProductDetailsResponse(billingResult, new ArrayList<>());
            }
            return;
        }
        startConnection();

    }

    /**
     * onProductDetailsLoaded is called only after a successful details query; onPurchaseComplete
     * is never called from this class.
     */
    public interface ProductDetailsListener2 {

        void onPurchaseComplete();

        void onProductDetailsLoaded(List<ProductDetails> list);
    }
}
