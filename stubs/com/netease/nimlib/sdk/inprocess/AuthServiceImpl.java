// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: login and the online-status observers (the token check is InProcessServer's).
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

final class AuthServiceImpl implements AuthService, AuthServiceObserver {
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimCore.login(info);
    }

    @Override
    public void logout() {
        NimCore.logout();
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCore.onlineStatusObservers.set(observer, register);
    }
}
