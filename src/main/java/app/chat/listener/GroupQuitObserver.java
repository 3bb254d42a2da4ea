/*
 * Handles the server reply to a quit request from the group chat screen. Code 0 shows a success
 * toast and reloads the count, and any other code toasts the server message.
 */
package app.chat.listener;

import com.solnora.live.R;
import com.solnora.live.ui.msg.GroupIMActivity;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class GroupQuitObserver extends BasePresenter<ApiResponse<Object>> {
    public final GroupIMActivity activity;

    public GroupQuitObserver(GroupIMActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<Object> p) {
        if (p.getCode() == 0) {
            AppUtils.showToastText(activity.getString(R.string.qo));
            GroupIMActivity host = activity;
            int index = GroupIMActivity.defaultCode;
            // After a successful quit, loadPaperCount refreshes the screen from the server, so no
            // local state is edited here.
            host.loadPaperCount();
        } else {
            AppUtils.showToastText("" + p.getMessage());
        }

    }
}
