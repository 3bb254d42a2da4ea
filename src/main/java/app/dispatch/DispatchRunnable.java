package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.View;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.login.LoginLogger;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.solnora.live.util.dialog.SharePosterDialog;
import com.netease.nimlib.net.trace.TraceRoute;
import com.netease.nimlib.sdk.NotificationFoldStyle;

import kotlin.jvm.internal.Intrinsics;
import app.crash.CrashReporter;
import app.dialog.PosterSaveRunnable;
import app.util.ImageSaver;

import java.io.File;
import java.util.Objects;

/**
 * One Runnable class standing in for many small lambdas: each constructor records a kind code plus
 * two captured values, and run() casts them back according to that code. Kind and constructor
 * argument types must stay paired, or run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    /** Selects which call run() performs; set by the constructor that was used. */
    public final int kind;
    /**
     * Typed as Object so every kind can share the field; its real type is fixed by the constructor
     * that set kind.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Kind 2 is posted to the UI thread by kind 1 with the settings it fetched.
     */
    public DispatchRunnable(LoginButton button, FetchedAppSettings settings) {
        this.kind = 2;
        this.receiver = button;
        this.argument = settings;
    }

    public DispatchRunnable(JobInfoSchedulerService service, JobParameters parameters) {
        this.kind = 3;
        this.receiver = service;
        this.argument = parameters;
    }

    public DispatchRunnable(AudioRendererEventListener.EventDispatcher dispatcher, String name) {
        this.kind = 4;
        this.receiver = dispatcher;
        this.argument = name;
    }

    public DispatchRunnable(NetworkTypeObserver observer, NetworkTypeObserver.Listener listener) {
        this.kind = 5;
        this.receiver = observer;
        this.argument = listener;
    }

    public DispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, VideoSize videoSize) {
        this.kind = 6;
        this.receiver = dispatcher;
        this.argument = videoSize;
    }

    public DispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, Exception exception) {
        this.kind = 8;
        this.receiver = dispatcher;
        this.argument = exception;
    }

    public DispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, String name) {
        this.kind = 7;
        this.receiver = dispatcher;
        this.argument = name;
    }

    public DispatchRunnable(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
        this.kind = 9;
        this.receiver = view;
        this.argument = surfaceTexture;
    }

    public DispatchRunnable(SharePosterDialog dialog, View hideView) {
        this.kind = 10;
        this.receiver = dialog;
        this.argument = hideView;
    }

    /**
     * The short type names here are used as they stand; only their pairing with a kind code
     * matters to this class.
     */
    public DispatchRunnable(com.netease.nimlib.d.b.a_2 target, Context context) {
        this.kind = 11;
        this.receiver = target;
        this.argument = context;
    }

    public DispatchRunnable(com.netease.nimlib.e.c.b_2 target, com.netease.nimlib.e.e.a_2 value) {
        this.kind = 12;
        this.receiver = target;
        this.argument = value;
    }

    public DispatchRunnable(com.netease.nimlib.e.e.d.q_2 target, com.netease.nimlib.e.e.a_2 value) {
        this.kind = 13;
        this.receiver = target;
        this.argument = value;
    }

    public DispatchRunnable(TraceRoute traceRoute, String host) {
        this.kind = 14;
        this.receiver = traceRoute;
        this.argument = host;
    }

    public DispatchRunnable(TraceRoute traceRoute, String[] hosts) {
        this.kind = 15;
        this.receiver = traceRoute;
        this.argument = hosts;
    }

    public DispatchRunnable(com.netease.nimlib.r.d_2 target, NotificationFoldStyle foldStyle) {
        this.kind = 16;
        this.receiver = target;
        this.argument = foldStyle;
    }

    public DispatchRunnable(com.netease.nimlib.t.q_2 target, com.netease.nimlib.t.c.h_2 value) {
        this.kind = 17;
        this.receiver = target;
        this.argument = value;
    }

    /**
     * Kind 19 has no case label of its own and is handled by the default branch of run(), so any
     * new kind must get an explicit case or it will fall into that branch.
     */
    public DispatchRunnable(com.netease.nimlib.t.q_2 target, com.netease.nimlib.t.d.d_2 value) {
        this.kind = 19;
        this.receiver = target;
        this.argument = value;
    }

    public DispatchRunnable(com.netease.nimlib.t.q_2 target, String value) {
        this.kind = 18;
        this.receiver = target;
        this.argument = value;
    }

    /**
     * Kind 1 reads settings off the UI thread and then hands the result to kind 2 via
     * runOnUiThread.
     */
    public DispatchRunnable(String appId, LoginButton loginButton) {
        this.kind = 1;
        this.receiver = appId;
        this.argument = loginButton;
    }

    public DispatchRunnable(LoginLogger loginLogger, Bundle bundle) {
        this.kind = 0;
        this.receiver = loginLogger;
        this.argument = bundle;
    }

    /**
     * Each case returns immediately; none falls through to the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LoginLogger loginLogger = (LoginLogger) this.receiver;
                Bundle bundle = (Bundle) this.argument;
                // Skip entirely when crash reporting already tracks this class, so a class that
                // failed before is not run again.
                if (CrashReporter.isTracked(LoginLogger.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(loginLogger, "this$0");
                    Intrinsics.checkNotNullParameter(bundle, "$bundle");
                    loginLogger.eventLogger.logEvent("fb_mobile_login_heartbeat", bundle);
                    return;
                } catch (Throwable throwable) {
                    CrashReporter.report(throwable, LoginLogger.class);
                    return;
                }
            case 1:
                String appId = (String) this.receiver;
                LoginButton loginButton = (LoginButton) this.argument;
                int loginButtonValue = LoginButton.y;
                Intrinsics.checkNotNullParameter(appId, "$appId");
                Intrinsics.checkNotNullParameter(loginButton, "this$0");
                FetchedAppSettingsManager manager = FetchedAppSettingsManager.INSTANCE;
                // Settings are looked up here, on whatever thread runs kind 1, and only the view
                // work is moved to the UI thread.
                FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(appId, false);
                loginButton.getActivity().runOnUiThread(new DispatchRunnable(loginButton, settings));
                return;
            case 2:
                LoginButton button = (LoginButton) this.receiver;
                FetchedAppSettings result = (FetchedAppSettings) this.argument;
                int buttonValue = LoginButton.y;
                Intrinsics.checkNotNullParameter(button, "this$0");
                // A null settings result or a tracked button means nothing is shown.
                if (!CrashReporter.isTracked(button) && result != null) {
                    try {
                        // Visibility 0 is View.VISIBLE, so content is applied only to an enabled
                        // setting on a visible button.
                        if (result.getNuxEnabled() && button.getVisibility() == 0) {
                            button.i(result.getNuxContent());
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        CrashReporter.report(throwable, button);
                        return;
                    }
                }
                return;
            case 3:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.receiver, (JobParameters) this.argument);
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.receiver, (String) this.argument);
                return;
            case 5:
                NetworkTypeObserver.a((NetworkTypeObserver) this.receiver, (NetworkTypeObserver.Listener) this.argument);
                return;
            case 6:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.receiver, (VideoSize) this.argument);
                return;
            case 7:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.receiver, (String) this.argument);
                return;
            case 8:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.receiver, (Exception) this.argument);
                return;
            case 9:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.receiver, (SurfaceTexture) this.argument);
                return;
            case 10:
                SharePosterDialog dialog = (SharePosterDialog) this.receiver;
                View hideView = (View) this.argument;
                // Read only for its side effect of touching the dialog class; the value is unused.
                int defaultType = SharePosterDialog.DEFAULT_TYPE;
                Objects.requireNonNull(dialog);
                File file;
                // Outcome codes sent to the UI thread: 0 saved with the file, 1 save threw an
                // Exception, 2 a non-Exception Throwable escaped, which is still rethrown after
                // notifying.
                try {
                    try {
                        String path = ImageSaver.saveViewToFile(hideView);
                        File created = new File(path);
                        file = created;
                    } catch (Exception e) {
                        e.printStackTrace();
                        file = null;
                    }
                } catch (Throwable error) {
                    dialog.hostActivity.runOnUiThread(new PosterSaveRunnable(dialog, null, 2));
                    throw error;
                }
                // file stays null only when saving failed with an exception
                if (file == null) {
                    dialog.hostActivity.runOnUiThread(new PosterSaveRunnable(dialog, null, 1));
                    return;
                }
                dialog.hostActivity.runOnUiThread(new PosterSaveRunnable(dialog, file, 0));
                return;
            case 11:
                com.netease.nimlib.d.b.a_2.m((com.netease.nimlib.d.b.a_2) this.receiver, (Context) this.argument);
                return;
            case 12:
                com.netease.nimlib.e.c.b_2.a((com.netease.nimlib.e.c.b_2) this.receiver, (com.netease.nimlib.e.e.a_2) this.argument);
                return;
            case 13:
                com.netease.nimlib.e.c.c.i_2.d((com.netease.nimlib.e.e.d.q_2) this.receiver, (com.netease.nimlib.e.e.a_2) this.argument);
                return;
            case 14:
                TraceRoute.b((TraceRoute) this.receiver, (String) this.argument);
                return;
            case 15:
                TraceRoute.c((TraceRoute) this.receiver, (String[]) this.argument);
                return;
            case 16:
                com.netease.nimlib.r.d_2.a((com.netease.nimlib.r.d_2) this.receiver, (NotificationFoldStyle) this.argument);
                return;
            case 17:
                com.netease.nimlib.t.q_2.d((com.netease.nimlib.t.q_2) this.receiver, (com.netease.nimlib.t.c.h_2) this.argument);
                return;
            case 18:
                com.netease.nimlib.t.q_2.a((com.netease.nimlib.t.q_2) this.receiver, (String) this.argument);
                return;
            // Catches kind 19 and any unlisted code; an unexpected code will fail the cast here.
            default:
                com.netease.nimlib.t.q_2.c((com.netease.nimlib.t.q_2) this.receiver, (com.netease.nimlib.t.d.d_2) this.argument);
                return;
        }
    }
}
