/*
 * Shows a profile-edit prompt when the server's popup config asks for one and no prompt is already
 * showing. Confirming opens EditActivity; cancelling runs no code.
 */
package app.me.callback;

import com.solnora.live.R;
import com.solnora.live.ui.me.MeFragment2;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.model.PopupConfig;
import app.net.BasePresenter;

public class MePopupSubscriber extends BasePresenter<ApiResponse<PopupConfig>> {

    public final MeFragment2 fragment;

    public MePopupSubscriber(MeFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(ApiResponse<PopupConfig> response) {
        PopupConfig config = response.getData();
        // A null data field and needPop set to false both mean no prompt.
        if (config == null || !config.needPop) {
            return;
        }
        // The stored popupView serves as the open-check against stacking duplicates and is
        // replaced by the new popup below.
        if (fragment.popupView != null && fragment.popupView.isShow()) {
            return;
        }
        fragment.popupView = PopupDialogs.showConfirmWithCallbacks(fragment.context,
                fragment.getString(R.string.lk), new OpenEditProfileListener(this), new InviteCancelListener(this));
    }
}
