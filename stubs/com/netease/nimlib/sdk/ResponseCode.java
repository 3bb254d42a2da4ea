// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the result codes passed to RequestCallback.onFailed and RequestCallbackWrapper.onResult.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Login refused: unknown account or wrong token. */
    public static final int RES_EUIDPASS = 302;
    /** The call needs a logged-in account (or the login token was refused). */
    public static final int RES_EFORBIDDEN = 403;
    /** The target (team, member, message) does not exist. */
    public static final int RES_ENONEXIST = 404;
    /** A bad argument. */
    public static final int RES_EPARAM = 414;
    /** A local failure, delivered with its exception. */
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
