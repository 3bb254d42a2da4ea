/*
 * Acts as an uncaught-exception handler that saves a CrashReport when a throwable, or any
 * throwable in its cause chain, has a stack frame that InstrumentUtility.isFromFbOrMeta accepts.
 * It then always hands the throwable to the handler it was built with. The nested Companion's
 * submitReports loads the saved report files, keeps the valid ones, sorts them with
 * SortComparator.CRASH_REPORTS and sends at most five of them under the "crash_reports" key.
 */
package crash.report;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Обработчик необработанных исключений приложения.
 * Если в стеке вызовов исключения или одной из его причин найден подходящий кадр,
 * сохраняет отчёт об ошибке, затем передаёт исключение предыдущему обработчику.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public static final Companion Companion = new Companion(null);

    public static final String TAG = CrashHandler.class.getCanonicalName();
    /**
     * Receives every throwable after the optional report step; when null, handling ends in this
     * class.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, DefaultConstructorMarker defaultArgs) {
        this.previousHandler = uncaughtExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        boolean matched = false;
        Throwable current = e;
        Throwable previous = null;
        // The outer loop moves from a throwable to its cause, and the inner loop scans that
        // throwable's frames; the first matching frame leaves both loops with matched set.
        loop0:
        while (true) {
            // Stops at the end of the chain, or when getCause returns the throwable just scanned,
            // so a self-caused throwable cannot loop forever.
            if (current == null || current == previous) {
                break;
            }
            StackTraceElement[] stackTrace = current.getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    StackTraceElement element = stackTrace[i];
                    i++;
                    if (InstrumentUtility.isFromFbOrMeta(element)) {
                        matched = true;
                        break loop0;
                    }
                } else {
                    // No frame matched, so the cause is scanned next; e.g. if e has no matching
                    // frame but its cause c does, the pass over c sets matched.
                    Throwable cause = current.getCause();
                    previous = current;
                    current = cause;
                    continue loop0;
                }
            }
        }
        if (matched) {
            // The report is built from e, the outer throwable, even when the match was in one of
            // its causes.
            ExceptionAnalyzer.execute(e);
            InstrumentData.Type type = InstrumentData.Type.CrashReport;
            InstrumentData.Builder.build(e, type).save();
        }
        // Forwarding happens whether or not a report was saved.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultArgs) {
        }

        public final void submitReports() {
            File[] files;
            if (Utility.isDataProcessingRestricted()) {
                return;
            }
            // The directory is only checked for null; a null directory or a null listing both give
            // an empty array, and the method still runs to the send step.
            File dir = InstrumentUtility.getInstrumentReportDir();
            if (dir == null) {
                files = new File[0];
            } else {
                File[] listed = InstrumentUtility.listExceptionReportFiles();
                if (listed == null) {
                    listed = new File[0];
                }
                files = listed;
            }
            ArrayList allReports = new ArrayList(files.length);
            for (File file : files) {
                allReports.add(InstrumentData.Builder.load(file));
            }
            ArrayList validReports = new ArrayList();
            for (Object obj : allReports) {
                InstrumentData del_pg = (InstrumentData) obj;
                if (del_pg.isValid()) {
                    validReports.add(obj);
                }
            }

            // Допустимые отчёты в порядке компаратора; отправляются не более пяти первых
            List sorted = CollectionsKt.sortedWith(validReports, SortComparator.CRASH_REPORTS);
            JSONArray reports = new JSONArray();
            // until(0, n) yields 0 to n-1, with n the smaller of the list size and 5; e.g. 7 valid
            // reports give indexes 0 to 4, 2 give 0 and 1, and none gives an empty range.
            Iterator it = RangesKt.until(0, Math.min(sorted.size(), 5)).iterator();

            while (true) {
                IntProgressionIterator rangeIterator = (IntProgressionIterator) it;
                if (rangeIterator.hasNext()) {
                    reports.put(sorted.get(((IntIterator) rangeIterator).nextInt()));
                } else {
                    // Runs even with an empty array; the callback gets the whole sorted list, not
                    // only the reports put into the array.
                    InstrumentUtility.sendReports("crash_reports", reports, new ReportSentCallback(sorted));
                    return;
                }
            }
        }
    }
}
