/*
 * Handles the ApiResponse of a moment request from TopicDetailActivity. Code 0 shows a success
 * toast. Code 5001 shows a confirm dialog with the server message and hands its confirm to
 * TopicDetailCancelListener. Other codes show the same dialog with TopicDetailEmptyListener.
 * Unlike CustomerMomentResultObserver, success here does not reload the list.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.moment.TopicDetailActivity;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class TopicDetailResultObserver extends BasePresenter<ApiResponse<Object>> {
  public final TopicDetailActivity activity;

  public TopicDetailResultObserver(TopicDetailActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onNext(ApiResponse<Object> objectApiResponse) {
    if (objectApiResponse.getCode() == 0) {
      activity.activity.getString(R.string.a21);
      AppUtils.showToastText(activity.activity.getString(R.string.a21));
    } else {
      int resultCode = objectApiResponse.getCode();
      String message = objectApiResponse.getMessage();
      TopicDetailActivity activity = this.activity;
      if (resultCode == 0) {
        AppUtils.showToastText(message);
      } else if (resultCode == 5001) {
        // Both dialogs read their strings through activity.activity and differ only in the
        // listener they get.
        PopupDialogs.showConfirmWithCancel(this.activity.activity, message, this.activity.activity.getString(R.string.vg), new TopicDetailCancelListener(activity));
      } else {
        PopupDialogs.showConfirmWithCancel(this.activity.activity, message, this.activity.activity.getString(R.string.vg), new TopicDetailEmptyListener(activity));
      }
    }
  }
}
