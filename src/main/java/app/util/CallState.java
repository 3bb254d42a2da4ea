/*
 * Mutable timer state shared through the holder's single instance; CallTimerConsumer reads and
 * advances its queues, counters and thresholds on each tick and disposes the timer when they run
 * out.
 */
package app.util;

import android.content.Context;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class CallState {
    public Context context;
    public boolean enabled;
    public boolean running;
    public int tickCount;
    public List<Integer> thresholdQueue;
    public Integer nextThreshold;
    public Disposable timerDisposable;
    public int limit;
    public List<Integer> limitQueue;

    public static class CallStateHolder {
        public static CallState instance = new CallState();
    }
}
