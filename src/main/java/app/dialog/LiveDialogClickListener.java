/*
 * Dispatches clicks in the live chat options dialog by an action code fixed at construction.
 * Action 0 only dismisses the dialog. Every other code goes through the dialog's listener, which
 * is cast to LiveChatActivity.LiveDialogListener to reach the chat activity. Action 1 toggles the
 * video settings view. Action 2 opens the report options, fetching the accusation types from the
 * server while none are cached. Any other code opens the language pop-up.
 */
package app.dialog;

import android.view.View;

import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.AccusationTypesSubscriber;
import com.solnora.live.ui.video.LanPopupCallback;
import com.solnora.live.ui.video.LiveChatActivity;
import com.solnora.live.util.dialog.LiveDialogPopupView;
import com.solnora.live.util.dialog.LiveLanPopupView;
import com.lxj.xpopup.core.BasePopupView;

import base.BaseActivity2;
import com.lxj.xpopup.core.PopupInfo;

public final class LiveDialogClickListener implements View.OnClickListener {
    public final LiveDialogPopupView liveDialog;
    public final int action;

    public LiveDialogClickListener(LiveDialogPopupView liveDialog, int action) {
        this.action = action;
        this.liveDialog = liveDialog;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                BasePopupView popupView = liveDialog;
                int defaultStyle = LiveDialogPopupView.DEFAULT_STYLE;
                popupView.dismiss();
                return;
            case 1:
                // With no listener set, actions 1 and up do nothing at all, and the dialog stays
                // open.
                LiveDialogPopupView.OnDialogListener listener = liveDialog.listener;
                if (listener != null) {
                    // The cast assumes this listener type. Any other OnDialogListener
                    // implementation throws ClassCastException here.
                    LiveChatActivity.LiveDialogListener dialogListener = (LiveChatActivity.LiveDialogListener) listener;
                    // Flips between visible and gone. A view that is INVISIBLE counts as not
                    // visible, so it becomes visible.
                    if (dialogListener.activity.mVideoSetView.getVisibility() == View.VISIBLE)
                        dialogListener.activity.mVideoSetView.setVisibility(View.GONE);
                    else
                        dialogListener.activity.mVideoSetView.setVisibility(View.VISIBLE);
                    dialogListener.activity.liveDialogView.dismiss();
                }
                return;
            case 2:
                LiveDialogPopupView.OnDialogListener listener2 = liveDialog.listener;
                if (listener2 != null) {
                    LiveChatActivity.LiveDialogListener dialogListener = (LiveChatActivity.LiveDialogListener) listener2;
                    LiveChatActivity activity = dialogListener.activity;
                    // A null optionNames means the report reasons have not been loaded yet. The
                    // request is added to the activity's disposables and AccusationTypesSubscriber
                    // receives the result. Once the names are loaded, the options dialog opens at
                    // once.
                    if (activity.optionNames == null)
                        activity.addDisposable(activity.api.service.getAccusationTypes(activity.api.buildRequestBody("customer/accusationConfig", "")).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new AccusationTypesSubscriber(dialogListener)));
                    else
                        LiveChatActivity.showOptionsDialog(activity);

                    // The dialog is dismissed as soon as the request is sent, without waiting for
                    // its result.
                    dialogListener.activity.liveDialogView.dismiss();
                }
                return;
            default:
                LiveDialogPopupView.OnDialogListener listener3 = liveDialog.listener;
                if (listener3 != null) {
                    LiveChatActivity.LiveDialogListener dialogListener = (LiveChatActivity.LiveDialogListener) listener3;
                    BaseActivity2 activity = dialogListener.activity;
                    // Unlike actions 1 and 2, this branch leaves the options dialog open behind
                    // the language pop-up.
                    LiveLanPopupView liveLanPopupView = new LiveLanPopupView(activity.mActivity);
                    BaseActivity2 activity2 = dialogListener.activity.mActivity;
                    liveLanPopupView.popupInfo = new PopupInfo();
                    liveLanPopupView.show();
                    // LanPopupCallback gets both the dialog listener and the pop-up, so it can
                    // reach the chat activity and the language pop-up it came from.
                    liveLanPopupView.setILiveLanListener(new LanPopupCallback(dialogListener, liveLanPopupView));
                }

        }
    }
}
