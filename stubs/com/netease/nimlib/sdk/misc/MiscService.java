// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// odds and ends: packing the SDK's log for upload.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MiscService {
    /** Zips the SDK's log; the result is the zip file's path. */
    InvocationFuture<String> zipLogs();
}
