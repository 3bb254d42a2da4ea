/*
 * Handles the server reply to adding a group message. Code 0 toasts, returns RESULT_OK (-1) to the
 * caller and closes the screen. Any other code shows the server message in a confirm dialog.
 */
package app.chat.listener;

import com.solnora.live.R;
import com.solnora.live.ui.msg.GroupMsgAddActivity;

import app.dispatch.AppUtils;
import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class GroupMsgAddObserver extends BasePresenter<ApiResponse<Object>> {
    public final GroupMsgAddActivity activity;

    public GroupMsgAddObserver(GroupMsgAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<Object> p) {
        if (p.getCode() == 0) {
            AppUtils.showToastText(activity.getString(R.string.ym));
            // The result is set before finish so the opening screen learns that the add succeeded.
            activity.setResult(-1);
            activity.finish();
        } else {
            GroupMsgAddActivity host = this.activity;
            PopupDialogs.showConfirm(host.activity, p.getMessage());
        }

    }
}
