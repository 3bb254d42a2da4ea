/*
 * Handles the server reply to removing one entry from the group chat list. On code 0 the entry at
 * the saved position is dropped locally and the list is redrawn.
 */
package app.chat.listener;

import com.solnora.live.R;
import com.solnora.live.ui.msg.GroupIMActivity;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;

public class GroupRemoveObserver extends BasePresenter<ApiResponse<Object>> {
    public final int position;
    public final GroupIMActivity activity;

    public GroupRemoveObserver(GroupIMActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(ApiResponse<Object> p) {
        if (p.getCode() == 0) {
            // position was fixed when the request was sent, so it must still point at the same
            // entry. An index outside contentList throws IndexOutOfBoundsException.
            activity.contentList.remove(position);
            activity.adapter.notifyDataSetChanged();
            AppUtils.showToastRes(R.string.lf);
        } else {
            AppUtils.showToastText("" + p.getMessage());
        }
    }
}
