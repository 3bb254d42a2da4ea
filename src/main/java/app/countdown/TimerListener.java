/*
 * Callbacks that CountdownHandler invokes on the main thread for start, tick and finish.
 */
package app.countdown;

public interface TimerListener {
    void onFinished(boolean user);
    void onTick(int tick);
    void onStart();
}
