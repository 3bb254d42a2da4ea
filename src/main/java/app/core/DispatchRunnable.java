/*
 * Wraps one target object and an integer tag in a Runnable, and on run() performs the single
 * action tied to that tag. The actions are: starting a media codec, sizing status-bar spacer views
 * in three fragments, sizing a recharge popup to screen width, reporting image download progress
 * to a callback registered by URL, giving a popup input field a focus-dependent background,
 * forwarding to a wrapped Runnable, or signalling a settings error. Each constructor fixes the tag
 * for its parameter type, so the cast in each branch of run() always matches the stored target.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaCodec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.installations.FirebaseInstallations;
import com.solnora.live.ui.moment.MomentsIndexFragment;
import com.solnora.live.ui.msg.MsgMainFragment;
import com.solnora.live.ui.video.VideoFragment;
import com.solnora.live.util.dialog.FirstRechargePopView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import app.crash.CrashReporter;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;
import com.facebook.login.DeviceAuthDialog;
import app.glide.ProgressCallback;
import app.glide.ProgressRegistry;
import app.glide.ProgressResponseBody;
import app.glide.ProgressSource;
import app.net.AppUtils;
import app.glide.DefaultProgressListener;
import app.util.StatusBarUtil;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.internal.FetchedAppSettingsManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Lock;

public final class DispatchRunnable implements Runnable {
    /**
     * Branch selector for run(); set only by the constructors and never changed.
     */
    public final int type;
    /**
     * Held as Object and cast back in run() to the type its constructor accepted.
     */
    public final Object target;

    public DispatchRunnable(MediaCodec target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchRunnable(MomentsIndexFragment target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchRunnable(MsgMainFragment target) {
        this.type = 13;
        this.target = target;
    }

    public DispatchRunnable(VideoFragment target) {
        this.type = 14;
        this.target = target;
    }

    public DispatchRunnable(FirstRechargePopView target) {
        this.type = 15;
        this.target = target;
    }

    public DispatchRunnable(InputConfirmPopupView target) {
        this.type = 17;
        this.target = target;
    }

    /**
     * A null Runnable is accepted here; run() then does nothing.
     */
    public DispatchRunnable(Runnable target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchRunnable(ProgressSource target) {
        this.type = 16;
        this.target = target;
    }

    public DispatchRunnable(FetchedAppSettingsManager.FetchedAppSettingsCallback target) {
        this.type = 2;
        this.target = target;
    }

    @Override
    public final void run() {
        // There is no default branch, and every branch returns without rethrowing or catching.
        switch (type) {
            case 2: {
                FetchedAppSettingsManager.FetchedAppSettingsCallback errorListener = (FetchedAppSettingsManager.FetchedAppSettingsCallback) target;
                // Reports the error with no arguments, so the callback gets no details.
                errorListener.onError();
                return;
            }
            case 8: {
                MediaCodec mediaCodec = (MediaCodec) target;
                // MediaCodec.start throws IllegalStateException unless the codec has been
                // configured.
                mediaCodec.start();
                return;
            }
            case 12: {
                MomentsIndexFragment momentsIndexFragment = (MomentsIndexFragment) target;
                // When mViewTemp is null the spacer is left untouched and nothing else runs.
                if (momentsIndexFragment.mViewTemp != null) {
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight(momentsIndexFragment.context);
                    ViewGroup.LayoutParams layoutParams = momentsIndexFragment.mViewTemp.getLayoutParams();
                    // Spacer height is the status bar plus a 56 dp bar; for example, a 72 px
                    // status bar plus dpToPx(56) of 168 gives 240 px.
                    layoutParams.height = (int)(statusBarHeight + AppUtils.dpToPx(56.0f));
                    // The params object is edited in place and, unlike the next two branches,
                    // setLayoutParams is not called before updateLayout.
                    momentsIndexFragment.updateLayout();
                    return;
                }
                return;
            }
            case 13: {
                MsgMainFragment msgMainFragment = (MsgMainFragment) target;
                if (msgMainFragment.mViewTemp != null) {
                    ViewGroup.LayoutParams layoutParams2 = msgMainFragment.mViewTemp.getLayoutParams();
                    // The spacer matches the status bar height exactly; calling setLayoutParams
                    // again makes the view pick up the new height.
                    layoutParams2.height = StatusBarUtil.getStatusBarHeight(msgMainFragment.context);
                    msgMainFragment.mViewTemp.setLayoutParams(layoutParams2);
                    return;
                }
                return;
            }
            case 14: {
                VideoFragment videoFragment = (VideoFragment) target;
                if (videoFragment.mViewTemp != null) {
                    ViewGroup.LayoutParams layoutParams3 = videoFragment.mViewTemp.getLayoutParams();
                    layoutParams3.height = StatusBarUtil.getStatusBarHeight(videoFragment.context);
                    videoFragment.mViewTemp.setLayoutParams(layoutParams3);
                    return;
                }
                return;
            }
            case 15: {
                FirstRechargePopView popView = (FirstRechargePopView) target;
                Objects.requireNonNull(popView);
                float d = (float) popView.getResources().getDisplayMetrics().widthPixels;
                // Nothing is resized when the reported screen width is not positive.
                if (d > 0.0f) {
                    ViewGroup.LayoutParams layoutParams4 = popView.mLayout.getLayoutParams();
                    // Height is 1.043 times the screen width, truncated; for a 1080 px width this
                    // gives 1126 px. The layout and its background image share this value so they
                    // stay the same height.
                    int i15 = (int) (d * 1.043d);
                    layoutParams4.height = i15;
                    popView.mLayout.setLayoutParams(layoutParams4);
                    ViewGroup.LayoutParams layoutParams5 = popView.mIvBg.getLayoutParams();
                    layoutParams5.height = i15;
                    popView.mIvBg.setLayoutParams(layoutParams5);
                    // This cast throws ClassCastException unless mLayoutContent sits in params of
                    // the FrameLayout type.
                    FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) popView.mLayoutContent.getLayoutParams();
                    // Content width is 72% of the screen, so 1080 px gives 777 px after
                    // truncation.
                    layoutParams6.width = (int) (d * 0.72d);
                    popView.mLayoutContent.setLayoutParams(layoutParams6);
                    return;
                }
                return;
            }
            case 16: {
                ProgressSource source = (ProgressSource) target;
                ProgressResponseBody responseBody = source.responseBody;
                ProgressResponseBody.ProgressListener listener = responseBody.listener;
                String url = responseBody.url;
                // Running byte total kept by the source, compared against the body's declared
                // length.
                long bytesRead = source.totalBytesRead;
                long contentLength = source.responseBody.contentLength();
                // The cast throws ClassCastException if the listener is not a DefaultProgressListener,
                // and a null listener fails requireNonNull.
                Objects.requireNonNull((DefaultProgressListener) listener);
                // Callbacks are looked up by URL; if none is registered, no progress is reported.
                ProgressCallback onProgress = ProgressRegistry.getListener(url);
                if (onProgress != null) {
                    // Float percentage, truncated: 512 of 2048 bytes gives 25. A zero length gives
                    // NaN, which becomes 0, when nothing has been read, and Infinity, which
                    // becomes Integer.MAX_VALUE and counts as complete, otherwise. A negative
                    // length gives a negative percentage.
                    int i16 = (int) ((1.0f * bytesRead) / contentLength * 100.0f);
                    // Anything at or over 100 counts as complete, so an overshoot still ends the
                    // download.
                    boolean isCompleted = i16 >= 100;
                    onProgress.onProgress(isCompleted, i16, bytesRead, contentLength);
                    if (isCompleted) {
                        // Removing the callback after completion means later calls for this URL
                        // find nothing and report nothing.
                        ProgressRegistry.removeListener(url);
                        return;
                    }
                    return;
                }
                return;
            }
            case 17: {
                InputConfirmPopupView popupView = (InputConfirmPopupView) target;
                // Drawables are built only once the field has been measured, because their bitmaps
                // take its measured width.
                if (popupView.et_input.getMeasuredWidth() > 0) {
                    BitmapDrawable createDrawable = XPopupUtils.createBitmapDrawable(popupView.getContext(), popupView.et_input.getMeasuredWidth(), Color.parseColor("#888888"));
                    // The focused background uses the XPopup primary colour, while the unfocused
                    // one is grey.
                    BitmapDrawable createFocusedDrawable = XPopupUtils.createBitmapDrawable(popupView.getContext(), popupView.et_input.getMeasuredWidth(), XPopup.getPrimaryColor());
                    EditText editText = popupView.et_input;
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // StateListDrawable uses the first entry that matches, and the empty state set
                    // matches anything, so the focused entry must be added first.
                    stateListDrawable.addState(new int[]{16842908}, createFocusedDrawable);
                    stateListDrawable.addState(new int[0], createDrawable);
                    editText.setBackgroundDrawable(stateListDrawable);
                    return;
                }
                return;
            }
            case 18: {
                Runnable sub = (Runnable) target;
                // A null wrapped Runnable is skipped silently.
                if (sub != null) {
                    sub.run();
                    return;
                }
                return;
            }
        }
    }

}
