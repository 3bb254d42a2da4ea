/*
 * Delivers countdown events to a TimerListener on the main thread: a background task posts
 * messages here with the listener in obj and the tick value in arg1, and the what code picks the
 * callback.
 */
package app.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CountdownHandler {
    /**
     * Bound to the main Looper, so listener callbacks run on the UI thread whichever thread sends.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case 100:
                    ((TimerListener) msg.obj).onStart();
                    break;
                case 101:
                    ((TimerListener) msg.obj).onFinished(true);
                    break;
                case 102:
                    ((TimerListener) msg.obj).onTick(msg.arg1);
                    break;
                default :break;
            }
        }
    };

}
