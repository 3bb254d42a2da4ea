package app.moment;

import com.solnora.live.R;
import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.callback.ActionCallback;
import app.util.AppUtils;

/**
 * Confirm opens the recharge popup; the string fetch before it has no effect.
 */
public class CustomerMomentDialogCallback implements ActionCallback {

  public final CustomerMomentActivity activity;

  public CustomerMomentDialogCallback(CustomerMomentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    this.activity.getString(R.string.a22);
    AppUtils.showRechargePopup(activity.activity);
  }
}
