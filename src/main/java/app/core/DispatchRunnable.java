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
import app.dispatch.ImageLoader;
import app.events.LogLevel;
import app.glide.ProgressCallback;
import app.glide.ProgressRegistry;
import app.glide.ProgressResponseBody;
import app.glide.ProgressSource;
import app.net.AppUtils;
import camera.CloseDialogStyle;
import checks.AudioFrameObserver;
import com.facebook.internal.FetchedAppSettingsManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import io.Closer;
import queue.QueueEntry;
import queue.TaskQueue;
import report.Reporter;

import java.io.File;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Lock;

/**
 * One Runnable for many targets. Each constructor overload fixes a type tag, and run() casts
 * target back to the class that matches that tag. The numbers do not follow constructor order, so
 * an overload and its case must be changed together.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(MediaCodec target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.exoplayer2.analytics.AnalyticsCollector target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchRunnable(SsMediaSource target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchRunnable(SphericalGLSurfaceView target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchRunnable(com.google.firebase.installations.FirebaseInstallations target) {
        this.type = 11;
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

    public DispatchRunnable(com.netease.nimlib.push.net.a_2 target) {
        this.type = 19;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nimlib.push.net.lbs.c_2 target) {
        this.type = 20;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nimlib.r.d_2 target) {
        this.type = 21;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nimlib.s.d_2 target) {
        this.type = 22;
        this.target = target;
    }

    public DispatchRunnable(com.netease.nimlib.session.a.c_2 target) {
        this.type = 23;
        this.target = target;
    }

    /**
     * The tag-18 branch is the only one that tolerates a null target; it then does nothing.
     */
    public DispatchRunnable(Runnable target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchRunnable(TaskQueue target) {
        this.type = 24;
        this.target = target;
    }

    public DispatchRunnable(ProgressSource target) {
        this.type = 16;
        this.target = target;
    }

    public DispatchRunnable(ThreadHelper target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchRunnable(ActionHolder.Action target) {
        this.type = 1;
        this.target = target;
    }

    public DispatchRunnable(FetchedAppSettingsManager.FetchedAppSettingsCallback target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchRunnable(DiskCache target) {
        this.type = 3;
        this.target = target;
    }

    public DispatchRunnable(ImageLoader target) {
        this.type = 4;
        this.target = target;
    }

    public DispatchRunnable(Reporter target) {
        this.type = 5;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ThreadHelper.handle((ThreadHelper) target);
                return;
            }
            case 1: {
                ActionHolder.Action action = (ActionHolder.Action) target;
                action.perform();
                return;
            }
            case 2: {
                FetchedAppSettingsManager.FetchedAppSettingsCallback errorListener = (FetchedAppSettingsManager.FetchedAppSettingsCallback) target;
                errorListener.onError();
                return;
            }
            case 3: {
                DiskCache cache = (DiskCache) target;
                AudioFrameObserver.checkParameterNotNull(cache, "this$0");
                Lock lock = cache.lock;
                lock.lock();
                try {
                    // The flag is cleared under the lock before the scan starts, so anything that
                    // sets it again while this trim runs is not overwritten afterwards.
                    cache.trimPending = false;
                } finally {
                    lock.unlock();
                }
                try {
                    Logger.Companion.log(LogLevel.CACHE, "y", "trim started");
                    // Sort the files by modified-time.
                    PriorityQueue sortedFiles = new PriorityQueue();
                    long size = 0L;
                    long count = 0L;

                    // Sum the total size and count how many files there are.
                    File directory = cache.directory;
                    // A null listing gives a size and count of 0, so the loop below returns on its
                    // first pass.
                    File[] files = directory.listFiles(CacheFileFilter.INSTANCE);
                    if (files != null) {
                        for (File file : files) {
                            AudioFrameObserver.checkValueNotNull(file, "file");
                            DiskCache.CacheFileEntry cacheFile = new DiskCache.CacheFileEntry(file);
                            sortedFiles.add(cacheFile);
                            Logger.Companion.log(LogLevel.CACHE, "y", "  trim considering time=" + cacheFile.modified + " name=" + cacheFile.file.getName());
                            size += file.length();
                            ++count;
                        }
                    }

                    // The loop leaves only by return or by an exception, so control never falls
                    // through into case 4.
                    while (true) {
                        Objects.requireNonNull(cache.limits);
                        // Remove files until we're under the size limit.
                        if (size <= 1048576) {
                            Objects.requireNonNull(cache.limits);
                            // Remove files until we're under the file count limit.
                            if (count <= 1024) {
                                return;
                            }
                        }

                        // Delete the oldest entry and continue.
                        DiskCache.CacheFileEntry entry = (DiskCache.CacheFileEntry) sortedFiles.remove();
                        File oldestFile = entry.file;
                        Logger.Companion.log(LogLevel.CACHE, "y", AudioFrameObserver.concat("  trim removing ", oldestFile.getName()));
                        size -= oldestFile.length();
                        --count;
                        oldestFile.delete();
                    }
                } finally {
                    // This runs even when the trim throws, so threads waiting on trimCondition are
                    // always woken.
                    Lock finishLock = cache.lock;
                    finishLock.lock();
                    try {
                        cache.trimCondition.signalAll();
                    } finally {
                        finishLock.unlock();
                    }
                }
            }
            case 4: {
                ImageLoader imageLoader2 = (ImageLoader) target;
                AudioFrameObserver.checkParameterNotNull(imageLoader2, "this$0");
                imageLoader2.flush();
                return;
            }
            case 5: {
                Reporter reporter = (Reporter) target;
                // Nothing runs when CrashReporter.isTracked returns true. Any Throwable from
                // report() goes to CrashReporter instead of propagating.
                if (!CrashReporter.isTracked(Reporter.class)) {
                    try {
                        AudioFrameObserver.checkParameterNotNull(reporter, "this$0");
                        reporter.report();
                        return;
                    } catch (Throwable th) {
                        CrashReporter.report(th, Reporter.class);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Cases 6 to 11 and 19 to 23 hand the target to a method of its own class.
            case 6: {
                WorkInitializer.b((WorkInitializer) target);
                return;
            }
            case 7: {
                AnalyticsCollector.v((AnalyticsCollector) target);
                return;
            }
            case 8: {
                MediaCodec mediaCodec = (MediaCodec) target;
                mediaCodec.start();
                return;
            }
            case 9: {
                SsMediaSource.a((SsMediaSource) target);
                return;
            }
            case 10: {
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target);
                return;
            }
            case 11: {
                FirebaseInstallations.b((FirebaseInstallations) target);
                return;
            }
            case 12: {
                MomentsIndexFragment momentsIndexFragment = (MomentsIndexFragment) target;
                if (momentsIndexFragment.mViewTemp != null) {
                    int statusBarHeight = AppUtils.getStatusBarHeight(momentsIndexFragment.context);
                    ViewGroup.LayoutParams layoutParams = momentsIndexFragment.mViewTemp.getLayoutParams();
                    // The height is the status bar plus 56 dp in pixels. For example, a 72 px bar
                    // at density 3 gives 72 + 168 = 240. Unlike cases 13 and 14, the params are
                    // changed in place and applied through updateLayout.
                    layoutParams.height = (int)(statusBarHeight + AppUtils.dp2px(56.0f));
                    momentsIndexFragment.updateLayout();
                    return;
                }
                return;
            }
            case 13: {
                MsgMainFragment msgMainFragment = (MsgMainFragment) target;
                if (msgMainFragment.mViewTemp != null) {
                    ViewGroup.LayoutParams layoutParams2 = msgMainFragment.mViewTemp.getLayoutParams();
                    layoutParams2.height = AppUtils.getStatusBarHeight(msgMainFragment.context);
                    msgMainFragment.mViewTemp.setLayoutParams(layoutParams2);
                    return;
                }
                return;
            }
            case 14: {
                VideoFragment videoFragment = (VideoFragment) target;
                if (videoFragment.mViewTemp != null) {
                    ViewGroup.LayoutParams layoutParams3 = videoFragment.mViewTemp.getLayoutParams();
                    layoutParams3.height = AppUtils.getStatusBarHeight(videoFragment.context);
                    videoFragment.mViewTemp.setLayoutParams(layoutParams3);
                    return;
                }
                return;
            }
            case 15: {
                FirstRechargePopView popView = (FirstRechargePopView) target;
                Objects.requireNonNull(popView);
                // A width of 0 skips resizing. For example, 1080 px gives a height of (int)
                // 1126.44 = 1126 for both mLayout and mIvBg, and a content width of (int) 777.6 =
                // 777.
                float d = (float) AppUtils.getResources().getDisplayMetrics().widthPixels;
                if (d > 0.0f) {
                    ViewGroup.LayoutParams layoutParams4 = popView.mLayout.getLayoutParams();
                    int i15 = (int) (d * 1.043d);
                    layoutParams4.height = i15;
                    popView.mLayout.setLayoutParams(layoutParams4);
                    ViewGroup.LayoutParams layoutParams5 = popView.mIvBg.getLayoutParams();
                    layoutParams5.height = i15;
                    popView.mIvBg.setLayoutParams(layoutParams5);
                    FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) popView.mLayoutContent.getLayoutParams();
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
                long bytesRead = source.totalBytesRead;
                long contentLength = source.responseBody.contentLength();
                // The cast throws ClassCastException if the listener is not a CloseDialogStyle,
                // and a null listener fails requireNonNull.
                Objects.requireNonNull((CloseDialogStyle) listener);
                ProgressCallback onProgress = ProgressRegistry.getListener(url);
                if (onProgress != null) {
                    // The percentage is computed in float and truncated, so 512 of 2048 bytes
                    // gives 25. With bytes read and a content length of 0, the quotient is
                    // infinite and casts to Integer.MAX_VALUE, which counts as complete. A read of
                    // 0 of 0 is NaN and casts to 0.
                    int i16 = (int) ((1.0f * bytesRead) / contentLength * 100.0f);
                    boolean isCompleted = i16 >= 100;
                    onProgress.onProgress(isCompleted, i16, bytesRead, contentLength);
                    if (isCompleted) {
                        // The callback is dropped once complete, so later progress for the same
                        // URL finds no listener.
                        ProgressRegistry.removeListener(url);
                        return;
                    }
                    return;
                }
                return;
            }
            case 17: {
                InputConfirmPopupView popupView = (InputConfirmPopupView) target;
                // The measured width is 0 before layout, and then nothing is set.
                if (popupView.et_input.getMeasuredWidth() > 0) {
                    BitmapDrawable createDrawable = XPopupUtils.createBitmapDrawable(popupView.getContext(), popupView.et_input.getMeasuredWidth(), Color.parseColor("#888888"));
                    BitmapDrawable createFocusedDrawable = XPopupUtils.createBitmapDrawable(popupView.getContext(), popupView.et_input.getMeasuredWidth(), XPopup.getPrimaryColor());
                    EditText editText = popupView.et_input;
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    stateListDrawable.addState(new int[]{16842908}, createFocusedDrawable);
                    // StateListDrawable uses the first matching entry, so the empty state set must
                    // come last as the fallback.
                    stateListDrawable.addState(new int[0], createDrawable);
                    editText.setBackgroundDrawable(stateListDrawable);
                    return;
                }
                return;
            }
            case 18: {
                Runnable sub = (Runnable) target;
                if (sub != null) {
                    sub.run();
                    return;
                }
                return;
            }
            case 19: {
                com.netease.nimlib.push.net.a_2.c((com.netease.nimlib.push.net.a_2) target);
                return;
            }
            case 20: {
                com.netease.nimlib.push.net.lbs.c_2.d((com.netease.nimlib.push.net.lbs.c_2) target);
                return;
            }
            case 21: {
                com.netease.nimlib.r.d_2.b((com.netease.nimlib.r.d_2) target);
                return;
            }
            case 22: {
                ((com.netease.nimlib.s.d_2) target).e();
                return;
            }
            case 23: {
                com.netease.nimlib.session.a.c_2.m((com.netease.nimlib.session.a.c_2) target);
                return;
            }
            case 24: {
                TaskQueue taskQueue = (TaskQueue) target;
                Objects.requireNonNull(taskQueue);
                // Evict the longest-idle entry, or wait until the next one may expire.
                while (true) {
                    long now = System.nanoTime();
                    long delayNanos;
                    evaluate: {
                        QueueEntry oldest;
                        // The entries are scanned under the queue's monitor. Entries with an
                        // active count above 0 are counted as in use. Among the others, the one
                        // idle longest becomes the eviction candidate.
                        synchronized (taskQueue) {
                            oldest = null;
                            long longestIdle = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (QueueEntry entry : taskQueue.entries) {
                                if (taskQueue.activeCount(entry, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idle = now - entry.idleAtNanos;
                                if (idle > longestIdle) {
                                    oldest = entry;
                                    longestIdle = idle;
                                }
                            }
                            delayNanos = taskQueue.keepAliveNanos;
                            // Nothing is evicted while the longest idle time is below
                            // keepAliveNanos and the idle count is within maxIdle. With idle
                            // entries, the wait lasts until the oldest one reaches keepAliveNanos:
                            // with 300 s keep-alive and 120 s idle, that is 180 s. With only
                            // in-use entries, the wait is the full keep-alive. With no entries,
                            // cleanupRunning is cleared and -1 ends the loop.
                            if (longestIdle < delayNanos && idleCount <= taskQueue.maxIdle) {
                                if (idleCount > 0) {
                                    delayNanos -= longestIdle;
                                    break evaluate;
                                }
                                if (inUseCount > 0) {
                                    break evaluate;
                                }
                                taskQueue.cleanupRunning = false;
                                delayNanos = -1L;
                                break evaluate;
                            }
                            // The entry leaves the list inside the lock, but its resource is
                            // closed after the lock is released. A delay of 0 then rescans at once
                            // for further evictions.
                            taskQueue.entries.remove(oldest);
                        }
                        Closer.closeQuietly(oldest.resource);
                        delayNanos = 0L;
                    }
                    if (delayNanos == -1L) {
                        return;
                    }
                    if (delayNanos > 0L) {
                        // Object.wait takes milliseconds plus a nanosecond remainder below
                        // 1,000,000. For example, 2,500,000 ns gives 2 ms and 500,000 ns.
                        long waitMillis = delayNanos / 1000000L;
                        long remainderNanos = delayNanos - 1000000L * waitMillis;
                        synchronized (taskQueue) {
                            int waitNanos = (int) remainderNanos;
                            try {
                                // The wait releases the monitor and may end early on notify, on
                                // interrupt, or spuriously. Interrupts are swallowed, and each
                                // pass recomputes the delay from a fresh nanoTime.
                                taskQueue.wait(waitMillis, waitNanos);
                            } catch (InterruptedException e) {}
                        }
                    }
                }
            }
        }
    }

}
