/*
 * Collects log files, zips them and uploads the archive to OSS when the callback receives a log
 * path. onSuccess gathers the file at logPath when it is a regular file, the crash log in the
 * cache directory and agorasdk.log in external files, then packs those that exist into
 * app_log.zip. When at least one entry was written, it requests an STS token for bucket type 5 and
 * turns it into credentials. It then uploads the archive on the IO scheduler and delivers the
 * result on the main thread to an UploadSubscriber, with LogUploadListener handling the uploaded
 * paths. The failure callbacks do nothing.
 */
package app.util;

import com.netease.nimlib.sdk.RequestCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.model.ApiResponse;
import app.model.OssCredential;
import app.model.OssUploadBean;
import app.oss.CredentialMapper;
import app.oss.OssUploadBuilder;
import app.oss.UploadMapper;
import app.oss.UploadSubscriber;

public class LogUploadCallback implements RequestCallback<String> {

    public final Host host;

    public LogUploadCallback(Host host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String logPath) {
        ArrayList<String> files = new ArrayList<>();
        // The two fixed log paths are listed even when absent; the zip loop skips any file that
        // does not exist.
        File crashLog = new File(AppGlobals.getContext().getCacheDir(), "app_crash.txt");
        File nimLog = new File(AppGlobals.getContext().getExternalFilesDir(null), "agorasdk.log");
        File logcat = new File(logPath);
        if (logcat.exists() && logcat.isFile()) {
            files.add(logcat.getAbsolutePath());
        }
        files.add(crashLog.getAbsolutePath());
        files.add(nimLog.getAbsolutePath());

        File zipFile = new File(AppGlobals.getContext().getExternalFilesDir(null), "app_log.zip");
        // An existing archive is removed first, so the new one holds only this run's logs.
        if (zipFile.exists()) zipFile.delete();
        String outputFilename = zipFile.getAbsolutePath();
        byte[] buffer = new byte[2048];
        File outputFile = new File(outputFilename);
        int fileCount = 0;
        boolean ready = true;
        // If the empty archive cannot be created, zipping is skipped and fileCount stays 0, so
        // nothing is uploaded.
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                ready = false;
            }
        }
        // 打包日志文件
        if (ready) {
            try {
                ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outputFile));
                for (int i = 0; i < files.size(); i++) {
                    String file = files.get(i);
                    if (file.length() == 0) continue;
                    File fileItem = new File(file);
                    if (fileItem.exists()) {
                        FileInputStream fileInputStream = new FileInputStream(fileItem);
                        // Entries use bare file names, so the archive is flat, and data is copied
                        // in 2048-byte chunks.
                        zipOutputStream.putNextEntry(new ZipEntry(fileItem.getName()));
                        int len;
                        while ((len = fileInputStream.read(buffer)) > 0) {
                            zipOutputStream.write(buffer, 0, len);
                        }
                        zipOutputStream.closeEntry();
                        fileInputStream.close();
                        fileCount++;
                    }
                }
                zipOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // fileCount counts only files actually added, so an archive with no entries is never
        // uploaded.
        if (fileCount > 0) {
            ArrayList<OssUploadBean> uploads = new ArrayList<>();
            // The type value 5 here matches the one used for the bucket sub-name in the token
            // request.
            uploads.add(new OssUploadBean(zipFile.getAbsolutePath(), 5, false));
            OssUploadBuilder builder = new OssUploadBuilder();
            LogUploadListener listener = new LogUploadListener(host);
            io.reactivex.Flowable<ApiResponse<OssCredential>> observable = builder.api.getOssStsToken(OssUploadBean.getBucketSubName(5));
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            // The token fetch and the upload both run on the IO scheduler; only the final
            // subscriber runs on the main thread.
            observable.subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map(new CredentialMapper(builder))
                    .map(new UploadMapper(builder, uploads, listener))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UploadSubscriber(builder, listener));
        }
    }

    @Override
    public void onFailed(int i) {
    }

    @Override
    public void onException(Throwable throwable) {
    }


}
