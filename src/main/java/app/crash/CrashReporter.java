/*
 * Tracks objects and submits exceptions for them to Facebook instrumentation while the static
 * enabled flag is set. isTracked reports whether an object was passed to report earlier.
 */
package app.crash;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

public final class CrashReporter {
  public static boolean enabled;
  /**
   * The set is backed by a WeakHashMap, so entries disappear once nothing else holds the object.
   */
  public static final Set<Object> trackedObjects = Collections.newSetFromMap(new WeakHashMap<>());

  public static final CrashReporter INSTANCE = null;

  // Remembers the object and, when the crash shield is on, logs and submits the throwable.
  public static final void report(final Throwable throwable, final Object o) {
    if (!enabled) {
      return;
    }
    CrashReporter.trackedObjects.add(o);
    // Submission also requires app-event auto-logging, but the object is tracked either way.
    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      ExceptionAnalyzer.execute(throwable);
      InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save();
    }
  }

  public static final boolean isTracked(final Object o) {
    return CrashReporter.trackedObjects.contains(o);
  }
}
