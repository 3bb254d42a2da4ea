/*
 * A Runnable that carries one of three deferred calls into DownloadService.DownloadManagerHelper
 * or DownloadHelper. Each constructor stores a kind code in a and its two arguments in b and c.
 * run switches on a and casts b and c back to the types that constructor took.
 */
package com.google.android.exoplayer2.offline;

import java.io.IOException;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public h_2(DownloadHelper owner, IOException throwable) {
        this.a = 1;
        this.b = owner;
        this.c = throwable;
    }

    public h_2(DownloadService.DownloadManagerHelper downloadManagerHelper, DownloadService downloadService) {
        this.a = 0;
        this.b = downloadManagerHelper;
        this.c = downloadService;
    }

    public h_2(DownloadHelper downloadHelper, DownloadHelper.Callback callback) {
        this.a = 2;
        this.b = downloadHelper;
        this.c = callback;
    }

    @Override
    public final void run() {
        // Kind 2 falls through to default, so any code other than 0 or 1 runs the callback call.
        switch (this.a) {
            case 0:
                DownloadService.DownloadManagerHelper.a((DownloadService.DownloadManagerHelper) this.b, (DownloadService) this.c);
                return;
            case 1:
                DownloadHelper.c((DownloadHelper) this.b, (IOException) this.c);
                return;
            default:
                DownloadHelper.f((DownloadHelper) this.b, (DownloadHelper.Callback) this.c);
                return;
        }
    }
}
