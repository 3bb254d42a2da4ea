package app.util;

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
        String purchaseToken = purchase.a();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        m3.i_2 consumeParams = new m3.i_2();
        consumeParams.a = purchaseToken;
        BillingListener listener = new BillingListener(manager);
        m3.e_2 client = (m3.e_2) manager.billingClient;
        if (!client.a()) {
            d8.d_2 logger = client.f;
            m3.h_2 billingResult = m3.u_2.h;
            logger.J(androidx.activity.r_2.w(2, 4, billingResult));
            listener.a(billingResult, consumeParams.a);
        } else if (client.f(new m3.y_2(client, consumeParams, listener), 30000L, new m3.a0_2(client, listener, consumeParams), client.b()) == null) {
            m3.h_2 billingResult = client.d();
            client.f.J(androidx.activity.r_2.w(25, 4, billingResult));
            listener.a(billingResult, consumeParams.a);
        }

        PrefsManager.getInstance().putBoolean("app_ready_p" + AppGlobals.accessId, false);
        RxBus.Holder.INSTANCE.bus.onNext(new PurchaseEvent());
    }
}
