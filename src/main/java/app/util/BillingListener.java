/*
 * Consume-response callback that tells the owning BillingManager's product listener the purchase
 * is complete once the consume call reports success.
 */
package app.util;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class BillingListener implements ConsumeResponseListener {

    public final BillingManager owner;

    public BillingListener(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Code 0 is the billing library's OK; other codes, and a null productListener, end without
        // action.
        if (result.getResponseCode() == 0) {//充值成功
            BillingManager.ProductDetailsListener2 productListener = owner.productListener;
            if(productListener != null) productListener.onComplete();
        }
    }
}
