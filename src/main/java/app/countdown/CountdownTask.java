/*
 * A timer task that polls a zip4j ProgressMonitor: each run posts the current percent as a tick
 * through CountdownHandler, and once the monitor reports READY it posts a finish event and cancels
 * itself.
 */
package app.countdown;

import java.util.Timer;
import java.util.TimerTask;

import net.lingala.zip4j.progress.ProgressMonitor;

public final class CountdownTask extends TimerTask {
    public final ProgressMonitor state;
    public final Timer timer;
    public final TimerListener listener;
    public CountdownTask(ProgressMonitor state, TimerListener listener, Timer timer) {
        this.state = state;
        this.listener = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        CountdownHandler.mainHandler.obtainMessage(
                102, state.getPercentDone(), 0, listener).sendToTarget();
        // The tick is posted first, so the last percent reaches the listener before
        // onFinished(true).
        if (state.getState() == ProgressMonitor.State.READY) {
            CountdownHandler.mainHandler.obtainMessage(101, listener).sendToTarget();
            cancel();
            // Removes this cancelled task from the Timer queue; the Timer itself keeps running.
            timer.purge();
        }
    }
}
