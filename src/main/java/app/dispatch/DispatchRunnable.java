/*
 * Carries a deferred call chosen by a kind code, with its target and input held in two untyped
 * slots that run() casts back. For a share-poster dialog it writes a view to an image file, then
 * hands the outcome to the dialog's host activity on that activity's UI thread as a
 * PosterSaveRunnable with status 0, 1 or 2.
 */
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
import com.netease.nimlib.sdk.NotificationFoldStyle;

import kotlin.jvm.internal.Intrinsics;
import app.crash.CrashReporter;
import app.dialog.PosterSaveRunnable;
import app.util.ImageSaver;

import java.io.File;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {

    /** Selects which call run() performs; set by the constructor that was used. */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable(SharePosterDialog dialog, View hideView) {
        this.kind = 10;
        this.receiver = dialog;
        this.argument = hideView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 10:
                SharePosterDialog dialog = (SharePosterDialog) this.receiver;
                View hideView = (View) this.argument;
                int defaultType = SharePosterDialog.DEFAULT_TYPE;
                // Checked before the try, so a null dialog throws without posting any status to
                // the UI thread.
                Objects.requireNonNull(dialog);
                File file;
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
                    dialog.mHostActivity.runOnUiThread(new PosterSaveRunnable(dialog, null, 2));
                    throw error;
                }
                // file stays null only when saving failed with an exception
                if (file == null) {
                    dialog.mHostActivity.runOnUiThread(new PosterSaveRunnable(dialog, null, 1));
                    return;
                }
                // Status 0 is the only one that carries a file; both failure statuses pass null.
                dialog.mHostActivity.runOnUiThread(new PosterSaveRunnable(dialog, file, 0));
                return;
        }
    }
}
