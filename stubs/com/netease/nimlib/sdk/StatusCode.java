// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the online state of the IM connection, as NIMClient.getStatus() and the online-status observer report it.
package com.netease.nimlib.sdk;

/**
 * Fewer states than the SDK's StatusCode, which also has KICKOUT and NET_BROKEN.
 */
public enum StatusCode {
    UNLOGIN,
    LOGINING,
    SYNCING,
    LOGINED,
    PWD_ERROR
}
