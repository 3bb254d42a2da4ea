/*
 * A Runnable that makes one deferred static call: DownloadService.ForegroundNotificationUpdater.a
 * for kind 0, or DownloadHelper.b for kind 1, on the object held in b.
 */
package com.google.android.exoplayer2.offline;

public final class i_2 implements Runnable {
    public final int a;
    public final Object b;

    public i_2(DownloadHelper owner) {
        this.a = 1;
        this.b = owner;
    }

    public i_2(DownloadService.ForegroundNotificationUpdater foregroundNotificationUpdater) {
        this.a = 0;
        this.b = foregroundNotificationUpdater;
    }

    @Override
    public final void run() {
        // Kind 1 is reached through default.
        switch (this.a) {
            case 0:
                DownloadService.ForegroundNotificationUpdater.a((DownloadService.ForegroundNotificationUpdater) this.b);
                return;
            default:
                DownloadHelper.b((DownloadHelper) this.b);
                return;
        }
    }
}
