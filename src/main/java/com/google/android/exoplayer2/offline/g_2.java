/*
 * Seven static entry points, each taking a DownloadManager.Listener and the DownloadManager
 * together with the event's values. Their bodies contain no statements, so a call returns at once
 * and changes nothing.
 */
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.scheduler.Requirements;

public final class g_2 {
    public static void a(final DownloadManager.Listener listener, final DownloadManager downloadManager, final Download download, final Exception finalException) {
    }

    public static void b(final DownloadManager.Listener listener, final DownloadManager downloadManager, final Download download) {
    }

    public static void c(final DownloadManager.Listener listener, final DownloadManager downloadManager, final boolean downloadsPaused) {
    }

    public static void d(final DownloadManager.Listener listener, final DownloadManager downloadManager) {
    }

    public static void e(final DownloadManager.Listener listener, final DownloadManager downloadManager) {
    }

    /**
     * notMetRequirements is passed as an int next to the Requirements object it goes with.
     */
    public static void f(final DownloadManager.Listener listener, final DownloadManager downloadManager, final Requirements requirements, final int notMetRequirements) {
    }

    public static void g(final DownloadManager.Listener listener, final DownloadManager downloadManager, final boolean waitingForRequirements) {
    }
}
