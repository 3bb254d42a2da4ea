package app.moment;

import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.callback.ActionCallback;

/**
 * Dialog callback whose confirm does nothing; the activity is not kept.
 */
public class EmptyCustomerMomentCallback implements ActionCallback {

  public EmptyCustomerMomentCallback(CustomerMomentActivity activity) {
  }

  @Override
  public void onConfirm() {

  }
}
