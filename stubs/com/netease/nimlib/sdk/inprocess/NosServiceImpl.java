// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: uploads are copied into the SDK's data folder and named by file:// urls.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.nos.NosService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

final class NosServiceImpl implements NosService {
    @Override
    public AbortableFuture<String> upload(File file, String mimeType) {
        LocalFuture<String> future = new LocalFuture<>();
        File dir = new File(NimCore.dataDir(), "nos");
        dir.mkdirs();
        File target = new File(dir, UUID.randomUUID().toString().replace("-", "") + "_" + file.getName());
        try {
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            future.success(target.toURI().toString());
        } catch (IOException e) {
            future.fail(e);
        }
        return future;
    }

    @Override
    public InvocationFuture<String> getOriginUrlFromShortUrl(String shortUrl) {
        // The short url comes back unchanged, where the SDK resolves it.
        return LocalFuture.succeeded(shortUrl);
    }
}
