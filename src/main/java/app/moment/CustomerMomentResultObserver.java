/*
 * Handles the ApiResponse of a moment request in CustomerMomentActivity. Code 0 shows a success
 * toast and reloads the list through loadDynamics. Code 5001 opens a confirm dialog with the
 * server message, and its confirm action shows the recharge popup. Any other code opens the same
 * dialog with a confirm action that does nothing.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class CustomerMomentResultObserver extends BasePresenter<ApiResponse<Object>> {

  public final CustomerMomentActivity activity;

  public CustomerMomentResultObserver(CustomerMomentActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onNext(ApiResponse<Object> objectApiResponse) {
    if (objectApiResponse.getCode() == 0) {
      this.activity.getString(R.string.a21);
      AppUtils.showToastText(this.activity.getString(R.string.a21));
      // The return keeps the code-0 path out of the dialog branches below.
      activity.loadDynamics();
      return;
    }

    int resultCode = objectApiResponse.getCode();
    String message = objectApiResponse.getMessage();
    CustomerMomentActivity activity = this.activity;
    if (resultCode == 0) {
      AppUtils.showToastText(message);
    } else if (resultCode == 5001) {
      // The two dialog calls take the same message and second string; they differ only in the
      // listener that runs on confirm.
      PopupDialogs.showConfirmWithCancel(this.activity.activity, message, this.activity.getString(R.string.vg), new CustomerMomentDialogCallback(activity));
    } else {
      PopupDialogs.showConfirmWithCancel(this.activity.activity, message, this.activity.getString(R.string.vg), new EmptyCustomerMomentCallback(activity));
    }
  }
}
