// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the logged-in account's black list and per-account notification switches.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

public interface FriendService {
    /** Messages from a black-listed account are not delivered. */
    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isInBlackList(String account);

    InvocationFuture<Void> setMessageNotify(String account, boolean notify);

    /** False once the account's messages are muted with setMessageNotify. */
    boolean isNeedMessageNotify(String account);
}
