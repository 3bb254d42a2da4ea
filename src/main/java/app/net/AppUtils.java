/*
 * Static helpers used by the networking and UI code. They cover device-vendor checks through Build
 * fields or getprop system properties, dp and rect geometry, resource lookups, and lenient
 * conversion of objects to numbers and strings. Two queue-drain routines emit buffered items to a
 * Reactive Streams subscriber while honouring its requested count, cancellation and terminal
 * state.
 */
package app.net;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;

import app.util.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.util.QueueDrain;

import io.reactivex.exceptions.MissingBackpressureException;

import io.reactivex.functions.BooleanSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import org.reactivestreams.Subscriber;

public class AppUtils {

    public static long sequence;

    public AppUtils() {
    }

    /**
     * Attaches exception to throwable as suppressed; the identity check matters because
     * Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
     * suppress itself.
     */
    public static final void closeFinally(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * Fails with a message built from the class's canonical name, for example "java.lang.String
     * must be set".
     */
    public static <T> void requireSet(T obj, Class<T> cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    /**
     * The substring match on the manufacturer is case-sensitive.
     */
    public static boolean isQikuDevice() {
        String str = Build.MANUFACTURER;
        return str.contains("QiKU") || str.contains("360");
    }

    /**
     * Any empty or unreadable property returns false; the lowercased check also matches "Flyme" or
     * "FLYME".
     */
    public static boolean isFlymeDevice() {
        String systemProperty = getSystemProperty("ro.build.display.id");
        if (TextUtils.isEmpty(systemProperty)) {
            return false;
        }
        return systemProperty.contains("flyme") || systemProperty.toLowerCase().contains("flyme");
    }

    /**
     * Only the exact spellings "OPPO" and "oppo" match, so "Oppo" returns false.
     */
    public static boolean isOppoDevice() {
        String str = Build.MANUFACTURER;
        return str.contains("OPPO") || str.contains("oppo");
    }

    /**
     * Adding 0.5 lets a caller round by truncating: 10dp at density 2.0 gives 20.5, which an int
     * cast makes 20, and 3dp at density 1.5 gives 5.0.
     */
    public static float dpToPx(float f) {
        return (f * getResources().getDisplayMetrics().density) + 0.5f;
    }

    // Emits queued values while requests remain; stops on cancellation or a terminal event
    public static <T, U> void drainAndEmit(SimplePlainQueue<T> simpleQueue, Subscriber<? super U> observer, boolean delayError, Disposable disposable, QueueDrain queueDrain) {
        // i is the count of drain requests this pass accounts for; leave(-i) subtracts it and
        // returns whatever arrived meanwhile.
        int i = 1;
        while (true) {
            // done is read before polling, so a true done followed by an empty poll means no later
            // item can still be on its way.
            boolean done = queueDrain.done();
            T poll = simpleQueue.poll();
            boolean empty = poll == null;
            boolean terminated = false;
            if (queueDrain.cancelled()) {
                simpleQueue.clear();
                terminated = true;
            } else if (done) {
                // With delayError, the error or completion is delivered only after every queued
                // item has been emitted.
                if (delayError) {
                    if (empty) {
                        Throwable error = queueDrain.error();
                        if (error != null) {
                            observer.onError(error);
                        } else {
                            observer.onComplete();
                        }
                        terminated = true;
                    }
                } else {
                    // Without delayError, an error drops whatever is still queued and is signalled
                    // at once.
                    Throwable error = queueDrain.error();
                    if (error != null) {
                        simpleQueue.clear();
                        observer.onError(error);
                        terminated = true;
                    } else if (empty) {
                        observer.onComplete();
                        terminated = true;
                    }
                }
            }
            if (terminated) {
                if (disposable != null) {
                    disposable.dispose();
                    return;
                }
                return;
            } else if (empty) {
                // Zero means no other thread signalled more work while this pass ran, so the drain
                // may stop.
                i = queueDrain.leave(-i);
                if (i == 0) {
                    return;
                }
            } else {
                // Long.MAX_VALUE means unbounded demand, so the count is only decremented for
                // bounded requests and only when accept reports the item as consumed.
                long requested = queueDrain.requested();
                if (requested != 0) {
                    if (queueDrain.accept(observer, poll) && requested != Long.MAX_VALUE) {
                        queueDrain.produced(1);
                    }
                } else {
                    // An item is ready but the subscriber has requested none, so the queue is
                    // dropped and the stream ends with MissingBackpressureException.
                    simpleQueue.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
                    return;
                }
            }
        }
    }

    /**
     * Returns a two-element array holding the x and then the y of the centre.
     */
    public static float[] rectCenter(final RectF rect) {
        return new float[]{
                rect.centerX(),
                rect.centerY()};
    }

    /**
     * Returns the four corners as x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left; rectFromPoints turns such an array back into a bounding rect.
     */
    public static float[] rectToPoints(final RectF rect) {
        final float[] array = new float[8];
        array[0] = rect.left;
        array[1] = rect.top;
        array[2] = rect.right;
        array[3] = rect.top;
        array[4] = rect.right;
        array[5] = rect.bottom;
        array[6] = rect.left;
        array[7] = rect.bottom;
        return array;
    }

    /**
     * Parses the text after the first underscore, or the whole value when there is none. A value
     * like "X_8.0" gives 8.0, while "X_9.1.0", a missing property or any other failure prints the
     * trace and returns 4.0.
     */
    public static double getEmuiVersion() {
        try {
            String emuiApiLevelTwo = getSystemProperty("ro.build.version.emui");
            return Double.parseDouble(emuiApiLevelTwo.substring(emuiApiLevelTwo.indexOf("_") + 1));
        } catch (Exception e) {
            e.printStackTrace();
            return 4.0d;
        }
    }

    /**
     * All resources come from the context held by AppGlobals, which must be available before any
     * call.
     */
    public static Resources getResources() {
        return AppGlobals.getContext().getResources();
    }

    /**
     * Looks up the framework dimension by name; if the identifier is not found it is 0 and
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(final Context context) {
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Resolves the id through getResources, so it uses the AppGlobals context, not a caller's.
     */
    public static String getString3(final int id) {
        return getResources().getString(id);
    }

    // Reads a system property through the getprop command; null when it cannot be read
    public static String getSystemProperty(final String property) {
        String string = null;
        BufferedReader reader = null;
        try {
            try {
                // Only the first output line is kept; readLine returns null when the command
                // prints nothing.
                final Process process = Runtime.getRuntime().exec("getprop " + property);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                string = reader.readLine();
                reader.close();
            } catch (IOException ex) {
                ex.toString();
                string = null;
            }
            return string;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex3) {
                    ex3.toString();
                }
            }
        }
    }

    // The sign bit of the requested count marks completion; the low bits hold the outstanding requests
    public static <T> boolean drainRequested(long requested, final Subscriber<? super T> observer, final Queue<T> queue, final AtomicLong atomicLong, final BooleanSupplier canceller) {
        // i keeps the completion bit of requested and counts emissions in its low bits; while it
        // differs from requested, demand remains.
        long i = requested & Long.MIN_VALUE;
        while (true) {
            if (i != requested) {
                boolean v;
                try {
                    // A non-fatal exception from the cancel check is treated as cancellation;
                    // throwIfFatal rethrows fatal errors.
                    v = canceller.getAsBoolean();
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    v = true;
                }
                if (v) {
                    return true;
                }
                final T poll = queue.poll();
                // During the completion drain an empty queue means every item has been delivered,
                // so completion follows.
                if (poll == null) {
                    observer.onComplete();
                    return true;
                }
                observer.onNext(poll);
                ++i;
                continue;
            }
            boolean v2;
            try {
                v2 = canceller.getAsBoolean();
            } catch (Throwable t2) {
                Exceptions.throwIfFatal(t2);
                v2 = true;
            }
            if (v2) {
                return true;
            }
            // Demand is used up; if the queue is empty as well, completion can be signalled
            // without further requests.
            if (queue.isEmpty()) {
                observer.onComplete();
                return true;
            }
            // The request count is re-read; if it still equals i, no new demand arrived. For
            // example, with requested MIN_VALUE|3 after three items, addAndGet(-3) leaves the low
            // bits 0 and the method returns false. The caller must then resume draining when more
            // is requested. A larger value instead restarts the count at the completion bit.
            requested = atomicLong.get();
            if (requested == i) {
                requested = atomicLong.addAndGet(-(i & Long.MAX_VALUE));
                if ((requested & Long.MAX_VALUE) == 0L) {
                    return false;
                }
                i = requested & Long.MIN_VALUE;
            }
        }
    }

    /**
     * Reads in 8192-char chunks until end of stream; the reader is left open, so the caller owns
     * closing it.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter dest = new StringWriter();
        char[] buf = new char[8192];
        int n = reader.read(buf);

        while (n >= 0) {
            dest.write(buf, 0, n);
            n = reader.read(buf);
        }
        String result = dest.toString();
        Intrinsics.checkNotNullExpressionValue(result, "buffer.toString()");
        return result;
    }

    /**
     * Captures exactly what printStackTrace prints, including causes and suppressed exceptions.
     */
    public static final String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        String result = sw.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sw.toString()");
        return result;
    }

    /**
     * The value is trimmed and parsed from its toString, so " 2.5 " gives 2.5; null or any
     * unparsable text gives 0, which cannot be told apart from a real zero.
     */
    public static double toDoubleSafe(Object o) {
        if (o != null) {
            try {
                String val = o.toString().trim();
                double d = Double.parseDouble(val);
                return d;
            } catch (Exception e) {
                return 0D;
            }
        }
        return 0D;
    }

    /**
     * Text from the last dot on is cut off, so "12.9" gives 12 and "-3.7" gives -3. "1.2.3" leaves
     * "1.2" and yields 0, and a value beyond int range such as "3000000000" also yields 0.
     */
    public static int toIntSafe(Object o) {
        if (o != null) {
            try {
                String val = o.toString().trim();
                int d;
                if (val.contains(".")) {
                    d = Integer.parseInt(val.substring(0, val.lastIndexOf(".")));
                } else {
                    d = Integer.parseInt(val);
                }
                return d;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same truncation as toIntSafe but within long range; null, unparsable or overflowing text
     * gives 0.
     */
    public static long toLongSafe(Object o) {
        if (o != null) {
            try {
                String val = o.toString().trim();
                long d;
                if (val.contains(".")) {
                    d = Long.parseLong(val.substring(0, val.lastIndexOf(".")));
                } else {
                    d = Long.parseLong(val);
                }
                return d;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * A null argument throws inside the try and falls back to "", as does any exception from
     * toString.
     */
    public static String toStringSafe(Object o) {
        String val = "";
        try {
            val = o.toString();
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * Expects x,y pairs; a trailing odd element is skipped. Each coordinate is rounded to one
     * decimal, so 1.26 becomes 1.3.
     */
    public static RectF rectFromPoints(float[] c) {
        // The inverted infinite start lets the first point set all four sides.
        RectF rect = new RectF(Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);

        for (int i = 1; i < c.length; i += 2) {
            float x = Math.round(c[i - 1] * 10) / 10f;
            float y = Math.round(c[i] * 10) / 10f;
            rect.left = x < rect.left ? x : rect.left;
            rect.top = y < rect.top ? y : rect.top;
            rect.right = x > rect.right ? x : rect.right;
            rect.bottom = y > rect.bottom ? y : rect.bottom;
        }
        // With no points the rect stays inverted, and sort swaps the sides into left -inf and
        // right +inf.
        rect.sort();
        return rect;
    }
}
