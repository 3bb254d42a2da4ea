/*
 * A Runnable whose behaviour is chosen by the constructor used. Each constructor stores a kind tag
 * and two untyped slots, and run() switches on the tag and casts the slots back. Kinds 0 and 1
 * send an event to the client's logger, then answer a product-details or purchases listener with
 * BillingConstants.TIMEOUT_RESULT. Kind 2 cancels a Future that is still running and then runs an
 * optional follow-up. Kind 3 hands a BillingResult to the purchases-updated listener held by the
 * client's BroadcastManager.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import app.logging.AnalyticsLogger;
import app.util.BillingHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;

public final class BillingTask2 implements Runnable {

    /**
     * Selects the branch of run(): 0 product details, 1 purchases, 2 future timeout; kind 3 goes
     * to the default branch.
     */
    public final int kind;
    /**
     * The real types of payload and callback depend on kind, and run() casts them without checks,
     * so a constructor and its branch must agree or a ClassCastException follows.
     */
    public final Object payload;
    public final Object callback;

    /**
     * Kind 2: future is the task to watch, and onTimeout may be null; it runs only when this task
     * has to cancel the future.
     */
    public BillingTask2(Future future, Runnable onTimeout) {
        this.kind = 2;
        this.payload = future;
        this.callback = onTimeout;
    }

    public BillingTask2(BillingClientImpl client, BillingResult result) {
        this.kind = 3;
        this.payload = client;
        this.callback = result;
    }

    public BillingTask2(BillingClientImpl client, ProductDetailsCallback productDetailsCallback) {
        this.kind = 0;
        this.payload = client;
        this.callback = productDetailsCallback;
    }

    public BillingTask2(BillingClientImpl client, PurchasesCallback purchasesCallback) {
        this.kind = 1;
        this.payload = client;
        this.callback = purchasesCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Product details timed out: event codes 24 and 7 are logged with the timeout result,
            // and the listener then gets that result with a new empty list.
            case 0: {
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.payload;
                ProductDetailsCallback productDetailsCallback = (ProductDetailsCallback) this.callback;
                AnalyticsLogger logger = billingClientImpl.logger;
                BillingResult result = BillingConstants.TIMEOUT_RESULT;
                logger.logEvent(androidx.activity.r_2.w(24, 7, result));
                ArrayList<ProductDetails> arrayList = new ArrayList<>();
                ((BillingHelper.ProductDetailsListener) productDetailsCallback).onProductDetailsResponse(result, arrayList);
                return;
            }
            // Same pattern as kind 0 for purchases, with event code 9 and zzu.zzk() passed to the
            // listener as the purchases.
            case 1: {
                BillingClientImpl billingClientImpl2 = (BillingClientImpl) this.payload;
                PurchasesCallback purchasesCallback = (PurchasesCallback) this.callback;
                AnalyticsLogger logger2 = billingClientImpl2.logger;
                BillingResult result2 = BillingConstants.TIMEOUT_RESULT;
                logger2.logEvent(androidx.activity.r_2.w(24, 9, result2));
                zzu purchases = zzu.zzk();
                ((BillingHelper.PurchasesListener) purchasesCallback).onPurchasesResponse(result2, purchases);
                return;
            }
            case 2: {
                Future future = (Future) this.payload;
                Runnable runnable = (Runnable) this.callback;
                // A finished or already cancelled future needs nothing, so this is a no-op and
                // onTimeout is not run.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                // cancel(true) may interrupt the thread running the future; onTimeout then runs on
                // whatever thread executes this task.
                future.cancel(true);
                zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            }
            // Kind 3: the result goes to the listener with a null purchase list; with no listener
            // set, the message is passed to zzb.zzj instead.
            default: {
                BillingClientImpl billingClientImpl3 = (BillingClientImpl) this.payload;
                BillingResult billingResult = (BillingResult) this.callback;
                if (((BroadcastManager) billingClientImpl3.broadcastHolder.receiver).listener != null) {
                    ((BroadcastManager) billingClientImpl3.broadcastHolder.receiver).listener.onPurchasesUpdated(billingResult, null);
                    return;
                }
                Objects.requireNonNull((BroadcastManager) billingClientImpl3.broadcastHolder.receiver);
                zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            }
        }
    }
}
