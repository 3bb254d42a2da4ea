/*
 * Routes a switch toggle to one of three screens, picked by which constructor built the handler.
 * Each constructor stores its screen in target and a kind code (0, 1 or 2), and onCheckedChanged
 * switches on that code to cast target back. Kind 0 either updates the video status locally or
 * posts the voice setting to the server. Kind 1 posts a video setting through the activity's API.
 * Kind 2 stores the flag on the view, persists it in preferences and notifies the view's listener.
 * Both network paths register their subscription with the owning screen through addSubscription.
 */
package app.me.callback;

import android.widget.CompoundButton;

import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.ui.me.SetActivity;
import com.solnora.live.widget.VideoSetView;

import java.util.HashMap;

import app.api.ApiClient;
import app.util.AppGlobals;
import app.util.AppPreferences;

// Generic OnCheckedChangeListener for different switch views (MeFragment2, SetActivity, VideoSetView)
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Final and assigned only by the three constructors, so it is always 0, 1 or 2 and always
     * matches the runtime type of target; kind 2 is handled by the default branch.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeHandler(MeFragment2 fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public CheckedChangeHandler(SetActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public CheckedChangeHandler(VideoSetView view) {
        this.kind = 2;
        this.target = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        switch (kind) {
            case 0: {
                // MeFragment2 - handle video and voice switch changes
                MeFragment2 fragment = (MeFragment2) target;
                // The video switch is recognised by reference; any other switch that shares this
                // handler on the fragment is treated as the voice switch.
                if (switchView == fragment.videoSwitch) {
                    // Video switch changed - update video status
                    fragment.setVideoStatus(isChecked);
                    fragment.hasShownVideoAlert = true;
                } else {
                    // Voice switch changed - update voice status via API
                    ApiClient apiClient = fragment.api;
                    HashMap<String, Integer> params = new HashMap<>();
                    // Checked is sent as 1 and unchecked as 2, so a value of 0 never reaches the
                    // server.
                    params.put("voiceSwitchStatus", isChecked ? 1 : 2);
                    fragment.addSubscription(
                            apiClient.service.postNoResult(apiClient.buildRequestBody("customer/voiceSwitchStatusUpdate", AppGlobals.toJson2(params)))
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .compose(RxUtil.handleResult())
                                    .subscribeWith(new MeSwitchSubscriber(fragment, isChecked))
                    );
                }
                return;
            }
            case 1: {
                // SetActivity - handle video setting switch changes
                SetActivity activity = (SetActivity) target;
                // The id is read from the global when the switch flips, not when the handler is
                // built, so it reflects the value current at toggle time.
                String customerId = AppGlobals.accessId;
                // Update video setting via API (1 when checked, 2 otherwise)
                String settingValue = isChecked ? "1" : "2";
                activity.addSubscription(
                        activity.api.setCustomerSetting(customerId, settingValue, "video")
                                .compose(RxUtil.rxSchedulerHelper())
                                .compose(RxUtil.handleResult())
                                .subscribeWith(new SetVideoSwitchSubscriber(activity, isChecked))
                );
                return;
            }
            default: {
                // VideoSetView - handle video config switch changes
                VideoSetView view = (VideoSetView) target;
                // Written first so that onConfigChanged below, which reads view.configEnabled,
                // receives the new state rather than the old one.
                view.configEnabled = isChecked;
                // Save config state to preferences
                AppPreferences.getInstance().putBoolean("video_config_status", isChecked);
                // Notify listener that config changed
                VideoSetView.ConfigListener listener = view.configListener;
                // With no listener registered the change is only stored on the view and in
                // preferences, not announced.
                if (listener != null) {
                    listener.onConfigChanged(view.configEnabled, view.beautyOptions);
                }
                return;
            }
        }
    }
}
