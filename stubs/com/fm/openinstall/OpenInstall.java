// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: install attribution
// is a remote service, so every query is answered on the main thread with empty install data.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static void init(Context context, String appKey, Configuration configuration) {
        // nothing to set up: no service is asked
    }

    public static void getInstall(final AppInstallAdapter listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(new AppData()));
    }
}
