package app.util;

public class BillingListener implements m3.j_2 {

    public final BillingManager owner;

    public BillingListener(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(m3.h_2 result, String purchaseToken) {
        if (result.a == 0) {//充值成功
            BillingManager.ProductDetailsListener2 productListener = owner.productListener;
            if(productListener != null) productListener.onError();
        }
    }
}
