/*
 * Handles the server reply to a notice-setting change. A reply code of 0 leaves the switch alone.
 * Any other code reverses the switch's current state without firing its change event.
 */
package app.me.callback;

import android.content.Context;

import app.model.ApiResponse;
import app.net.BasePresenter;

import com.solnora.live.ui.me.NoticeSetActivity;

public class NoticeSetObserver extends BasePresenter<ApiResponse<Object>> {

    public final NoticeSetActivity activity;

    public NoticeSetObserver(NoticeSetActivity noticeSetActivity, Context context) {
        super(context);
        this.activity = noticeSetActivity;
    }

    @Override
    public void onNext(ApiResponse<Object> apiResponse) {
        // Flip the switch back when the server rejects the change
        if (apiResponse.getCode() != 0) {
            // It inverts whatever the switch now shows. For example, if the user turned it on and
            // the code is not 0, it goes back to off.
            activity.mSwiImHide.getSwitchView().setCheckedNoEvent(!activity.mSwiImHide.getSwitchView().isChecked());
        }
    }
}
