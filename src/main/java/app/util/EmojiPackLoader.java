/*
 * Unpacks a bundled emoji or sticker pack into the cache directory. preparePack clears and
 * recreates cache/emoji or cache/sticker and copies the asset archive there. It then decodes the
 * archive chunk by chunk through PackDecoder into a second zip, and zip4j extracts that zip on its
 * own thread while a Timer task polls progress into a TimerListener. When the listener reports
 * finishing, it clears the loading flag and schedules the manager load and a preference write one
 * second later. The two static flags stop a second run of the same kind while one is in progress.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.countdown.CountdownHandler;
import app.countdown.CountdownTask;
import app.countdown.TimerListener;
import app.emoticon.EmojiManager;
import app.emoticon.StickerManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Timer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.util.Zip4jUtil;

public class EmojiPackLoader {

    public static boolean emojiLoading;
    public static boolean stickerLoading;

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. A null listFiles
     * result is handled like an empty directory.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (File childFile : files) {
                    deleteRecursively(childFile);
                }
                file.delete();
            }
        }
    }

    public static void preparePack(Context context, boolean emoji) {
        // A call for a kind that is already loading returns at once. The other kind may still run
        // in parallel.
        if (emojiLoading && emoji) {
            return;
        }
        if (stickerLoading && !emoji) {
            return;
        }
        if (emoji) {
            emojiLoading = true;
        } else {
            stickerLoading = true;
        }
        File rootFile = new File(context.getCacheDir(), emoji ? "emoji" : "sticker");
        // Removes output from an earlier run so each preparation starts from an empty folder.
        if (rootFile.isDirectory()) {
            deleteRecursively(rootFile);
        }
        rootFile.mkdirs();
        AssetCopyUtil.copyAssets(context, emoji ? "edata.zip" : "sdata.zip", rootFile.getAbsolutePath());
        File zip = new File(rootFile.getAbsolutePath());
        File outFile = new File(zip.getAbsolutePath(), emoji ? "dedata.zip" : "dsdata.zip");
        File inFile = new File(zip.getAbsolutePath(), emoji ? "edata.zip" : "sdata.zip");
        String destPath = outFile.getAbsolutePath();
        String srcPath = inFile.getAbsolutePath();
        try {
            FileOutputStream ott = new FileOutputStream(new File(destPath));
            InputStream in = new FileInputStream(new File(srcPath));
            // The buffer is 3 MB, 3,145,728 bytes, and each read is decoded as one separate chunk.
            byte[] buffer = new byte[1024 * 1024 * 3];
            int d = 0;
            // decode the packed archive chunk by chunk
            while ((d = in.read(buffer)) != -1) {
                byte[] temp;
                // A short read, for example 1,000,000 bytes, is trimmed to exactly that length so
                // the decoder sees no leftover bytes from a previous read. A full read passes the
                // buffer itself.
                if (d != 1024 * 1024 * 3) {
                    byte[] b = Arrays.copyOf(buffer, d);
                    temp = PackDecoder.instance.decode(b);
                } else {
                    temp = PackDecoder.instance.decode(buffer);
                }
                ott.write(temp, 0, temp.length);
                ott.flush();
            }
            in.close();
            ott.close();
            System.out.println("======over====");
        } catch (Exception e) {
            // A decoding failure is only printed, and extraction below still runs on whatever
            // dedata.zip contains.
            e.printStackTrace();
        }
        zip.getAbsolutePath();
        String zipPath = outFile.getAbsolutePath();
        String destinationPath = rootFile.getPath();
        TimerListener listener = new TimerListener() {
            @Override
            public void onFinished(boolean success) {

                final String TAG = "000";
                Log.d(TAG, "----onFinish--------" + success);
                // success is only logged. Both outcomes clear the flag and schedule the load.
                if (emoji) {
                    emojiLoading = false;
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            EmojiManager.load();
                            AppPreferences.getInstance().put("init_as_2", Boolean.TRUE);
                        }
                    };
                    // Runs on the main handler after 1000 ms.
                    AppGlobals.mainHandler.postDelayed(runnable, 1000);
                } else {
                    stickerLoading = false;
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            StickerManager.unpacked = true;
                            StickerManager.load();
                            AppPreferences.getInstance().put("init_as_1", Boolean.TRUE);
                        }
                    };
                    AppGlobals.mainHandler.postDelayed(runnable, 1000);
                }
            }

            @Override
            public void onTick(int progress) {
                final String TAG = "000";
                Log.d(TAG, "----onProgress--------" + progress);
            }

            @Override
            public void onStart() {
                final String TAG = "000";
                Log.d(TAG, "----onStart--------");
            }

        };
        java.util.Timer timer = null;
        ProgressMonitor state = null;
        Handler handler = CountdownHandler.mainHandler;
        if (Zip4jUtil.isStringNotNullAndNotEmpty(zipPath) && Zip4jUtil.isStringNotNullAndNotEmpty(destinationPath)) {
            try {
                ZipFile zip1 = new ZipFile(zipPath);
                if (zip1.isEncrypted() && Zip4jUtil.isStringNotNullAndNotEmpty("")) {
                    zip1.setPassword("".toCharArray());
                }

                // With run-in-thread set, extractAll returns immediately while zip4j keeps
                // extracting. Progress is then read from the ProgressMonitor.
                zip1.setRunInThread(true);
                zip1.extractAll(destinationPath);
                final Object msgObj = listener;
                // Sends the listener to CountdownHandler's main handler as message 100 before
                // polling begins.
                handler.obtainMessage(100, msgObj).sendToTarget();
                //创建定时器

                state = zip1.getProgressMonitor();
                timer = new Timer();
                // Polls the monitor every 300 ms starting at once. The task is given the timer
                // itself.
                timer.schedule(new CountdownTask(state, listener, timer), 0, 300);
            } catch (Exception e) {
                // Any zip4j exception, including an unreadable archive, reports failure directly,
                // and that also clears the loading flag.
                listener.onFinished(false);
                e.getMessage();
            }
        } else {
            listener.onFinished(false);
        }

    }
}
