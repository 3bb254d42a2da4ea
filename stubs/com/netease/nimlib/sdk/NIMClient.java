// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the SDK's entry point; its services are in-process implementations (package inprocess).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.inprocess.NimCore;

public final class NIMClient {
    private NIMClient() {
    }

    /** Keeps the context (for the SDK's files) and, given a LoginInfo, logs that account in. */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NimCore.init(context);
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    /** The service behind a service interface (MsgService, TeamService, ...). */
    public static <T> T getService(Class<T> serviceClass) {
        return NimCore.service(serviceClass);
    }

    public static StatusCode getStatus() {
        return NimCore.status();
    }

    public static void toggleNotification(boolean on) {
        NimCore.toggleNotification(on);
    }
}
