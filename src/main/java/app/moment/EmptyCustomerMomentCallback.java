/*
 * A confirm listener with no action. CustomerMomentResultObserver uses it for result codes other
 * than 0 and 5001.
 */
package app.moment;

import com.solnora.live.ui.moment.CustomerMomentActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class EmptyCustomerMomentCallback implements OnConfirmListener {

  public EmptyCustomerMomentCallback(CustomerMomentActivity activity) {
  }

  @Override
  public void onConfirm() {

  }
}
