/*
 * Confirm handler for the dialog that CustomerMomentResultObserver shows on result code 5001:
 * confirming opens the recharge popup with the activity's own activity field.
 */
package app.moment;

import com.solnora.live.R;
import com.solnora.live.ui.moment.CustomerMomentActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppUtils;

public class CustomerMomentDialogCallback implements OnConfirmListener {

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
