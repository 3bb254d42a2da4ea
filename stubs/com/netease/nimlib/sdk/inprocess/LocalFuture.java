// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: the result of a service call, handed to its callback on the main looper.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

final class LocalFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private int code;
    private T result;
    private Throwable exception;

    static <T> LocalFuture<T> succeeded(T result) {
        LocalFuture<T> future = new LocalFuture<>();
        future.success(result);
        return future;
    }

    static <T> LocalFuture<T> failed(int code) {
        LocalFuture<T> future = new LocalFuture<>();
        future.fail(code);
        return future;
    }

    void success(T value) {
        finish(ResponseCode.RES_SUCCESS, value, null);
    }

    void fail(int failCode) {
        finish(failCode, null, null);
    }

    void fail(Throwable error) {
        finish(ResponseCode.RES_EXCEPTION, null, error);
    }

    private synchronized void finish(int resultCode, T value, Throwable error) {
        if (done) {
            return;
        }
        done = true;
        code = resultCode;
        result = value;
        exception = error;
        dispatch();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> requestCallback) {
        callback = requestCallback;
        dispatch();
    }

    @Override
    public synchronized boolean abort() {
        if (done) {
            return false;
        }
        aborted = true;
        return true;
    }

    private void dispatch() {
        RequestCallback<T> target = callback;
        if (!done || target == null || aborted) {
            return;
        }
        callback = null;
        int resultCode = code;
        T value = result;
        Throwable error = exception;
        NimCore.post(() -> {
            if (error != null) {
                target.onException(error);
            } else if (resultCode == ResponseCode.RES_SUCCESS) {
                target.onSuccess(value);
            } else {
                target.onFailed(resultCode);
            }
        });
    }
}
