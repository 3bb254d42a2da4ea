// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// a pending result that the caller may abort (a login, a download).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
