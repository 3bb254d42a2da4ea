/*
 * Handles the server's confirmation of a purchase. It consumes the purchase through the
 * BillingManager's client, clears a per-account preference flag and broadcasts a PurchaseEvent.
 */
package app.util;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import app.model.EmptyResponse;
import app.model2.PurchaseEvent;
import app.net.BasePresenter;

public class PurchaseSubscriber extends BasePresenter<EmptyResponse> {

    public final BillingManager manager;
    public final Purchase purchase;

    public PurchaseSubscriber(BillingManager manager, Purchase purchase) {
        super();
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onNext(EmptyResponse result) { // 充值成功

        // 消耗商品
        String purchaseToken = purchase.getPurchaseToken();
        // build() throws when the token is missing; a client that is not ready reports
        // SERVICE_DISCONNECTED to the listener.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // BillingListener later notifies the manager's product listener when consumption succeeds;
        // the flag reset and event below run at once, without waiting for that result.
        BillingListener listener = new BillingListener(manager);
        manager.billingClient.consumeAsync(consumeParams, listener);

        // The key joins "app_ready_p" with the current access id, so each account keeps its own
        // flag.
        AppPreferences.getInstance().putBoolean("app_ready_p" + AppGlobals.accessId, false);
        EventBus.Holder.INSTANCE.subject.onNext(new PurchaseEvent());
    }
}
