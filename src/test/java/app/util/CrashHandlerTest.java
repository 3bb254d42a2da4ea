/*
 * End-to-end test that lets an uncaught exception escape a worker thread and reads the crash log
 * the handler writes under the cache directory. It then files feedback from the Me tab and checks
 * the uploaded zip. The handler's defaultHandler is replaced first, so the crash is recorded
 * instead of ending the process. The backend records uploaded log paths per customer, and
 * zipEntryText downloads one and reads a named entry from it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;

import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.ui.me.FeedActivity;
import com.solnora.live.ui.me.MeFragment2;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.model.MenuItem;
import support.AppTestCase;

/** The crash log the Application installs, and the feedback screen that sends it. */
public class CrashHandlerTest extends AppTestCase {

    @Test
    public void crashIsWrittenToCrashFileAndFeedbackSendsIt() throws Exception {
        Account ann = register("Ann", 0);
        MainActivity main = startLoggedIn(ann);
        // A device with its storage mounted (Robolectric's has none by default).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The handler found before it: the platform's, which ends the process (here it records the crash).
        List<Throwable> passedOn = new ArrayList<>();
        // This is set before the worker starts so that the hand-off from CrashHandler is captured.
        CrashHandler.instance.defaultHandler = (thread, e) -> passedOn.add(e);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash for the log");
        });
        worker.start();
        // The uncaught handler runs on the dying thread, so join waits until it has finished
        // before the file is read.
        worker.join();

        File crashFile = new File(main.getCacheDir(), "app_crash.txt");
        String log = new String(Files.readAllBytes(crashFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("App Version: ") && log.contains("crash for the log"));
        assertEquals("crash for the log", passedOn.get(0).getMessage());

        ((ViewGroup) main.mCtbView.getChildAt(0)).getChildAt(MainActivity.TAB_ME).performClick();
        waitIdle();
        MeFragment2 me = (MeFragment2) main.fragments.get(MainActivity.TAB_ME);
        int row = 0; // the feedback item, type 12
        // Scans the Me menu rows in order until it finds the first item whose type is 12.
        while (((MenuItem) me.schoolAdapter.getItem(row)).getItemType() != 12) {
            row++;
        }
        // Clicking the row's view runs the screen's own click handling, which opens the feedback
        // activity.
        me.mRecyclerSchool.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity feed = next(main);
        assertTrue(feed instanceof FeedActivity);
        ((FeedActivity) feed).mEditText.setText("it crashed");
        click(feed, R.id.btn_submit);

        // The upload finishes off the test thread, so this waits until the backend lists a log for
        // this customer.
        waitUntil("log sent", () -> !backend().logsSentBy(ann.customerId).isEmpty());
        // After a successful send, the local crash file is deleted.
        assertFalse(crashFile.exists());
        String url = backend().logsSentBy(ann.customerId).get(0).split(",")[0]; // paths end in ","
        assertTrue(zipEntryText(url, "app_crash.txt").contains("crash for the log"));
    }

    /**
     * Streams the zip from the URL and returns the named entry's text as UTF-8. It returns an
     * empty string when no entry has that name.
     */
    private static String zipEntryText(String url, String name) throws Exception {
        try (InputStream in = new URL(url).openStream(); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.getName().equals(name)) {
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}
