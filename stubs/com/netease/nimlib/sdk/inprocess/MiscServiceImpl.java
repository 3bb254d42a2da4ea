// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: zipLogs packs the stand-in's own log (logins, sends) into a zip file.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.misc.MiscService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MiscServiceImpl implements MiscService {
    @Override
    public InvocationFuture<String> zipLogs() {
        LocalFuture<String> future = new LocalFuture<>();
        File zip = new File(NimCore.dataDir(), "nim_logs.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("nim.log"));
            for (String line : NimCore.logLines()) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            }
            out.closeEntry();
            future.success(zip.getAbsolutePath());
        } catch (IOException e) {
            future.fail(e);
        }
        return future;
    }
}
