/*
 * Static helpers used across the app. They cover a VPN connectivity check, recursive file deletion
 * and cache paths, size and time formatting, video duration probing, thumbnail URLs, keyboard
 * hiding, routing of chat-message links, browser launching, bitmap saving, a new-install
 * restriction check and a recharge popup. Most methods are independent and read shared state from
 * AppGlobals and AppPreferences. formatTimestampString parses a millisecond string into
 * formatRelativeTime, which hands anything a day old or more to formatChatTime. openMessageLink
 * dispatches on the message's remote extension and reuses openUrlInBrowser for the browser cases.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.solnora.live.App;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.WebviewActivity;
import com.solnora.live.util.dialog.RechargePopView;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.CustomerProfile2;
import app.net.BasePresenter;

public class AppUtils {

    /**
     * 判断VPN网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Only the VPN-type network is queried, and a null NetworkInfo counts as not connected.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return networkInfo == null ? false : networkInfo.isConnected();
    }

    public static void deleteRecursively(File file) {
        // A plain file is removed directly; a path that is neither a file nor a directory, such as
        // one that does not exist, is left untouched.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error and an empty array for an empty directory; in
            // both cases only the directory itself is deleted.
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            // Children are removed first because File.delete fails on a non-empty directory; every
            // failed delete is ignored without notice.
            for (File child : files) {
                deleteRecursively(child);
            }
            file.delete();
        }
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }


    public static String formatFileSize(long fileSize) {
        SizeUnit unit = SizeUnit.Auto;
        String result;
        // Negative sizes produce the placeholder "x" instead of a number.
        if (fileSize < 0) {
            result = "x";
        } else {
            // Each unit applies below 1024 times the previous limit, and the last bound uses a
            // long literal because 1024 to the fourth power overflows int. Example: 1536 is under
            // 1024*1024, so it is KB and formats as "1.50KB"; Locale.US keeps the decimal
            // separator a dot.
            SizeUnit displayUnit = fileSize < 1024 ? SizeUnit.Byte : fileSize < 1024 * 1024 ? SizeUnit.KB : fileSize < 1024 * 1024 * 1024 ? SizeUnit.MB : fileSize < 1024L * 1024 * 1024 * 1024
                    ? SizeUnit.GB
                    : SizeUnit.TB;
            switch (displayUnit) {
                case Byte:
                    result = fileSize + "B";
                    break;
                case KB:
                    result = String.format(Locale.US, "%.2fKB", (double) fileSize / 1024);
                    break;
                case MB:
                    result = String.format(Locale.US, "%.2fMB", (double) fileSize / 1024 / 1024);
                    break;
                case GB:
                    result = String.format(Locale.US, "%.2fGB", (double) fileSize / 1024 / 1024 / 1024);
                    break;
                case TB:
                    result = String.format(Locale.US, "%.2fPB", (double) fileSize / 1024 / 1024 / 1024 / 1024);
                    break;
                default:
                    result = fileSize + "B";
                    break;
            }
        }

        return result;
    }

    /**
     * 获取视频总时长
     * @param videoPath 本地视频|网络视频地址
     */
    public static long getVideoDuration(String videoPath){
        try {
            // Scans the tracks for the first MIME type starting with "video/" and returns that
            // track's KEY_DURATION, which MediaFormat gives in microseconds, or 0 when the key is
            // absent. Any exception, for example from setDataSource on an unreachable path, also
            // yields 0.
            android.media.MediaExtractor m=new android.media.MediaExtractor();
            m.setDataSource(videoPath);
            int trackCount = m.getTrackCount();
            int videoTrackIndex = -1;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = m.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    videoTrackIndex = i;
                    break;
                }
            }

            MediaFormat videoFormat = m.getTrackFormat(videoTrackIndex);
            long duration = videoFormat.containsKey(MediaFormat.KEY_DURATION) ? videoFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            m.release();
            return duration;
        }catch (Exception e){
            return 0;
        }
    }

    public static String toThumbnailUrl(String url) {
        // Null or empty input returns an empty string; otherwise the OSS image-process query for a
        // 200x200 m_mfit resize is appended to the URL as given.
        if (TextUtils.isEmpty(url)) return "";
        return url+"?x-oss-process=image/resize,m_mfit,h_200,w_200";
    }

    /**
     * formatFileSize picks one of Byte through TB from size thresholds; Auto is never chosen by
     * its switch.
     */
    public enum SizeUnit {
        Byte,
        KB,
        MB,
        GB,
        TB,
        Auto
    }

    public static int getScreenHeight() {
        // Reads metrics from the default display through the application context, so no activity
        // is needed, but AppGlobals.application must already be set.
        WindowManager wm = (WindowManager) AppGlobals.application.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static String formatRelativeTime(long time) {
        // diff is in seconds. Ages under 5, 10, 30 and 60 minutes each map to a fixed string
        // resource. Ages under a day give whole hours plus a suffix, e.g. 7300 s gives 7300 / 3600
        // = 2. A future time makes diff negative and lands in the first bucket.
        long diff = (System.currentTimeMillis() - time) / 1000;
        if (diff < 60 * 5) {
            return app.net.AppUtils.getString3(R.string.vh);
        }
        if (diff < 60 * 10) {
            return app.net.AppUtils.getString3(R.string.pk);
        }
        if (diff < 60 * 30) {
            return app.net.AppUtils.getString3(R.string.zr);
        }
        if (diff < 60 * 60) {
            return app.net.AppUtils.getString3(R.string.yi);
        }
        if (diff < 60 * 60 * 24) {
            return (int)(diff / 3600) + app.net.AppUtils.getString3(R.string.zq);
        }

        return formatChatTime(time, "MM-dd");
    }

    public static String formatTimestampString(String time) {
        try {
            // A non-numeric or null string makes parseLong throw NumberFormatException, and the
            // input is then returned unchanged.
            return AppUtils.formatRelativeTime(Long.parseLong(time));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    public static String buildCacheFileName(String url) {
        String name = "";
        if (url.lastIndexOf(".") != -1) {
            name = url.substring(url.lastIndexOf("."));
        }
        return Md5Hasher.hash(url) + name;
    }


    public static File getVideoCacheDir() {
        // The "video" folder under the app cache directory is created on first use; a failed
        // mkdirs is not reported.
        File cacheDir = AppGlobals.getContext().getCacheDir();
        File videoCache = new File(cacheDir, "video");
        if (!videoCache.exists()) videoCache.mkdirs();
        return videoCache;
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        // A null view is ignored; otherwise the keyboard is hidden for the window that holds the
        // view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isAndroid13OrAbove() {
        // TIRAMISU is API level 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }




    public static void openMessageLink(Context context, IMMessage message) {
        // The remote extension's "type" selects the action. "1" opens h5Link in WebviewActivity,
        // "2" opens an activity by class name, "3" fetches app config and opens its jump URL in
        // the browser, and "4" opens h5Link in the browser. Any other type does nothing.
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        String h5Link = String.valueOf(remoteExtension.get("h5Link"));
        String type = String.valueOf(remoteExtension.get("type"));
        String androidClassName = String.valueOf(remoteExtension.get("androidClassName"));
        Map<String, String> androidParams = (Map<String, String>) remoteExtension.get("androidParams");
        if ("1".equals(type)) {
            // h5 显示 webview
            if (!TextUtils.isEmpty(h5Link)) {
                WebviewActivity.start(context, h5Link);
            }
        } else if ("2".equals(type)) {
            // 根据类名跳转 指定页面
            if (!TextUtils.isEmpty(androidClassName)) {
                // An AuthActivity target is skipped while AppGlobals.serviceReady is true.
                if (androidClassName.contains("AuthActivity") && AppGlobals.serviceReady) {
                    return;
                }
                // StringUtil.getActivityClass resolves the name. When it yields a class, every
                // pair in androidParams with a non-empty key and value is added as a string extra,
                // e.g. {"id":"5"} becomes the extra id=5.
                Class<?> goToClass = StringUtil.getActivityClass(androidClassName);
                if (goToClass != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, goToClass);
                    if (androidParams != null) {
                        Set<String> set = androidParams.keySet();
                        if (set != null) {
                            for (String key : set) {
                                String value = androidParams.get(key);
                                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
                                intent.putExtra(key, value);
                            }
                        }
                    }
                    context.startActivity(intent);
                } else if (androidClassName.contains("OrderDetailActivity")){
                    if (AppGlobals.debugMode) return;
                    App.getInstance().getApiClient().getCustomerCenter()
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<CustomerProfile2>(context) {
                                @Override
                                public void onNext(CustomerProfile2 obj) {
                                    // index falls back to "0" only when androidParams is absent.
                                    // It becomes the databilltype query value, alongside the
                                    // access id, token and language.
                                    String index = "0";
                                    if (androidParams != null) index = androidParams.get("index");
                                    String url = obj.walletBillDetailUrl + "?x-access-id=" + AppGlobals.accessId + "&x-access-token=" + AppGlobals.accessToken+
                                            "&language=" + AppGlobals.language + "&databilltype=" + index;
                                    WebviewActivity.start(context, url);
                                }
                            });
                }

            }
        } else if ("3".equals(type)) {
            // 跳转 whatapp
            if (AppGlobals.serviceReady) {
                // Type 3 acts only while AppGlobals.serviceReady is true, and it fetches the
                // config again on each call.
                App.getInstance().getApiClient().initApp()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                            @Override
                            public void onNext(ApiResponse<AppConfig> obj) {
                                String jumpUrl = obj.getData().whatAppJumpUrl;
                                String childUrl = jumpUrl;
                                AppUtils.openUrlInBrowser(context, childUrl);
                                // After launching, the click flag and the click time in epoch
                                // milliseconds are stored in AppPreferences.
                                AppPreferences.getInstance().putBoolean("click_w_url_2", true);
                                AppPreferences.getInstance().putLong("click_w_url_time", new Date().getTime());
                            }
                        });
            }
        } else if ("4".equals(type)) {
            // 调浏览器
            openUrlInBrowser(context, h5Link);
        }
    }

    public static void openUrlInBrowser(Context context, String h5Link) {
        // Empty or null links are ignored. FLAG_ACTIVITY_NEW_TASK lets a non-activity context
        // start the browser, and failures such as no handler for the URI are caught and printed.
        if (TextUtils.isEmpty(h5Link)) return;
        try {
            Uri uri = Uri.parse(h5Link);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String saveBitmapAsJpeg(Bitmap bmp, String directory, String prefix) {
        // The file name is the prefix, then the current epoch milliseconds, then ".jpeg". The
        // bitmap is written at JPEG quality 100 into the given directory.
        File file = new File(directory, prefix + new Date().getTime() + ".jpeg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The absolute path is returned when the file exists afterwards, otherwise an empty
        // string; I/O errors are only printed.
        if (file.exists()) return file.getAbsolutePath();
        return "";
    }

    public static boolean isNewUserRestricted() {
        // Returns false only when the service is not ready, the app was first installed within the
        // last 24 hours and the stored channel_type is 6 or 8. Every other case returns true.
        SharedPreferences preferences = AppPreferences.getInstance().preferences;
        boolean limited = false;
        int channelType = preferences.getInt("channel_type", 0);
        if(!AppGlobals.serviceReady){
            long duration = 0;
            try {
                PackageInfo packageInfo = AppGlobals.getContext().getPackageManager().getPackageInfo(AppGlobals.getContext().getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;
                // If the package lookup throws, duration stays 0 and the install counts as new.
                duration = System.currentTimeMillis() - firstInstallTime;
            } catch (Exception e) {
            }
            // Example: an install two hours old gives 7,200,000 ms, which is within 86,400,000, so
            // it is new.
            boolean newInstalled = duration <= 1000 * 60 * 60 * 24;
            if( newInstalled){
                if(channelType == 6 || channelType == 8){
                    return limited;
                }
            }
        }
        return true;
    }

    public static void showRechargePopup(Context context) {
        // A new RechargePopView with a fresh default PopupInfo is created and shown on every call.
        BasePopupView view = new RechargePopView(context);
        view.popupInfo = new com.lxj.xpopup.core.PopupInfo();
        view.show();
    }

    public static String formatChatTime(long time, String pattern) {
        long now = System.currentTimeMillis();
        Date d = new Date(now);
        // Subtracts today's elapsed local hours, minutes and seconds from now, which gives the
        // start of today to within the current second's milliseconds. At 14:30:15 that is now
        // minus 52,215,000 ms.
        long todayStartUtc = now -  (d.getHours() * 3600 + d.getMinutes() * 60 + d.getSeconds()) * 1000;
        if (time >= todayStartUtc) {
            // Times from the start of today onward, including future ones, show hour and minute.
            // The preceding 24 hours show a fixed string resource. Older times use the caller's
            // pattern, such as "MM-dd" from formatRelativeTime.
            return new SimpleDateFormat("HH:mm").format(time);
        } else if (time >= todayStartUtc - 24 * 3600 * 1000) {
            return app.net.AppUtils.getString3(R.string.a1v);
        } else {
            return new SimpleDateFormat(pattern).format(new Date(time));
        }
    }
}
