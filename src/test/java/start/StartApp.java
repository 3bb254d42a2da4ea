/*
 * Launches the app from its splash screen against a backend started in the same process and
 * follows up to five screens, each time through the last screen's next start intent. For each
 * screen it lets three seconds of main-thread time pass, then writes its visible view tree as
 * indented text and, if the view is laid out, a PNG drawing under target/start. The finally block
 * stops the backend even when a screen fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnora.live.ui.init.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import backend.BackendServer;
import di.network.RetrofitProvider;

/**
 * The README's start command: starts the stand-in backend, points the app at it, launches the
 * launcher activity under Robolectric and follows the screens it opens, writing what each one
 * shows (its view tree as text, and a PNG) under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        // The base URL is set before the splash screen is built, so the app's network client talks
        // to the local server.
        RetrofitProvider.baseUrl = server.baseUrl();
        File out = new File("target/start");
        out.mkdirs();
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int screen = 1; activity != null && screen <= 5; screen++) {
                // Three seconds on the main looper let delayed work, such as splash timers, run
                // before the screen is captured.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                write(activity, new File(out, screen + "-" + activity.getClass().getSimpleName()));
                Intent next = shadowOf(activity).getNextStartedActivity();
                // A null intent ends the walk; otherwise the named activity is built with that
                // intent so it receives its extras.
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        try (PrintWriter text = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            dump(root, "", text);
        }
        // A view with no size cannot back a bitmap, so the PNG is skipped and only the text is
        // written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        System.out.println("screen: " + base.getName());
    }

    private static void dump(View view, String indent, PrintWriter text) {
        // Hidden and gone views are left out together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id gets no marker; any other shows its resource entry name after "#".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String shown = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        text.println(indent + view.getClass().getSimpleName() + id + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", text);
            }
        }
    }
}
