/*
 * Writes a report for each uncaught exception to a cache file, then passes the exception on.
 * uncaughtException calls dumpCrash, which appends a timestamp, app and device details from
 * writeDeviceInfo, and the stack trace to app_crash.txt in the cache directory. It writes only
 * when external storage reports mounted. Afterwards the exception goes to defaultHandler, or the
 * process is killed if there is none. The public context and defaultHandler fields must be set by
 * callers, because writeDeviceInfo reads context.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Shared instance; nothing in this class installs it as a thread's handler.
     */
    public static CrashHandler instance = new CrashHandler();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public void uncaughtException(final Thread t, Throwable e) {
        //异常捕获处理
        try {
            this.dumpCrash(e);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (true) {
            e.printStackTrace();
        }
        // When a previous handler exists it gets the exception. Otherwise the process kills
        // itself, because returning here would leave the crashed thread's failure unhandled.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * 保存每次崩溃日志的方法
     * */
    public final void dumpCrash(Throwable crash) throws IOException {
        //判断 SDcard是否存在
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w("CrashHandler","sdcard unmounted,skip dump exception");
            return;
        }

        //记录日志
        long current = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(current));
        //指定日志文件
        File crashFile = new File(AppGlobals.getContext().getCacheDir(),"app_crash.txt");

        try {
            // Append mode makes each crash add a new block after earlier reports in the same file.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(crashFile, true)));
            pw.println(time);
            writeDeviceInfo(pw);
            pw.println();
            crash.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            // Any failure while writing ends here and is only logged. That includes
            // NameNotFoundException or a null context in writeDeviceInfo.
            Log.e("CrashHandler","dump crash info failed");
        }
    }

    /**
     * @param pw 记录的设备信息
     * */
    public final void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.print("App Version: ");
        pw.print(info.versionName);
        pw.print('_');
        // The line reads versionName, an underscore, then versionCode, for example "App Version:
        // 1.2_12".
        pw.println(info.versionCode);

        // Android版本号
        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);

        // 手机制造商
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        // 手机型号
        pw.print("Model: ");
        pw.println(Build.MODEL);

        // CPU架构
        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }
}
