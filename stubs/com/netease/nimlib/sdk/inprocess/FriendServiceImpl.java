// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: the logged-in account's black list and per-account notification switches.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;

final class FriendServiceImpl implements FriendService {
    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store == null) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            store.blackList.add(account);
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store == null) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            store.blackList.remove(account);
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public boolean isInBlackList(String account) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            return store != null && store.blackList.contains(account);
        }
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store == null) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            if (notify) {
                store.mutedAccounts.remove(account);
            } else {
                store.mutedAccounts.add(account);
            }
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public boolean isNeedMessageNotify(String account) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            return store == null || !store.mutedAccounts.contains(account);
        }
    }
}
