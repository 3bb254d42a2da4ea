// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: reads an animation's
// bytes from a URL off the main thread, then hands a one-second SVGAVideoEntity (the content is not
// parsed) to onComplete, or calls onError when the bytes cannot be read; both on the main thread.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private static final SVGAParser SHARED = new SVGAParser();

        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public static final Companion Companion = new Companion();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Thread(() -> {
            boolean read;
            try (InputStream in = url.openStream()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // only checks that the whole input can be read
                }
                read = true;
            } catch (IOException e) {
                read = false;
            }
            final boolean ok = read;
            mainHandler.post(() -> {
                if (ok) {
                    // Every file gets a fixed 20 frames at 20 fps, so 1000 ms per loop, in this
                    // stub; the real parser reads both from the file.
                    callback.onComplete(new SVGAVideoEntity(20, 20));
                } else {
                    callback.onError();
                }
            });
        }, "SVGAParser").start();
    }
}
