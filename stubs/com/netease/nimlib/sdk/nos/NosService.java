// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// file storage: uploads are kept as local files and named by file:// urls.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;

import java.io.File;

public interface NosService {
    /** Copies file into the store; the result is its file:// url. */
    AbortableFuture<String> upload(File file, String mimeType);

    /** Local urls have no short form: the url comes back as it is. */
    InvocationFuture<String> getOriginUrlFromShortUrl(String shortUrl);
}
