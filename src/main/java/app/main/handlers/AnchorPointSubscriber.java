/*
 * Reacts to the app config response by starting a one-second timer on the shared CallState, with
 * each tick handled by CallTimerConsumer. The config's two lists of seconds become CallState's
 * threshold and limit queues. The first entry of each queue is taken off as the current value
 * before the timer starts. Later responses leave an already running timer and its queues
 * untouched.
 */
package app.main.handlers;

import android.content.Context;

import com.solnora.live.MainActivity;

import base.BaseActivity2;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;
import app.util.CallState;
import app.util.CallTimerConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnchorPointSubscriber extends BasePresenter<ApiResponse<AppConfig>> {

    public final MainActivity activity;

    public AnchorPointSubscriber(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<AppConfig> response) {
        AppConfig config = response.getData();
        if (config == null) {
            return;
        }
        CallState callState = CallState.CallStateHolder.instance;
        BaseActivity2 mContext = activity.mContext;
        List<Integer> queryAnchorPointSeconds = config.queryAnchorPointSeconds;
        List<Integer> callMsgPointSeconds = config.callMsgPointSeconds;
        boolean resumed = activity.resumed;
        // The timer is only started once
        if (!callState.running) {
            // running is set before subscribing, and nothing here clears it, so later responses
            // skip this block.
            callState.tickCount = 0;
            callState.running = true;
            // The config lists are stored by reference, so remove(0) below also shrinks the
            // config's own lists. A null list is replaced with an empty one so the size checks are
            // safe.
            callState.thresholdQueue = queryAnchorPointSeconds;
            callState.limitQueue = callMsgPointSeconds;
            if (queryAnchorPointSeconds == null) {
                callState.thresholdQueue = new ArrayList<>();
            }
            if (callState.limitQueue == null) {
                callState.limitQueue = new ArrayList<>();
            }
            callState.context = mContext;
            callState.enabled = resumed;
            // Example: thresholds [30, 60] give nextThreshold 30 and leave [60] queued. An empty
            // list leaves nextThreshold as it was.
            if (callState.thresholdQueue.size() > 0) {
                callState.nextThreshold = callState.thresholdQueue.remove(0).intValue();
            }
            if (callState.limitQueue.size() > 0) {
                callState.limit = callState.limitQueue.remove(0);
            }
            // interval emits its first tick after one second. Ticks are produced on the io
            // scheduler and handled on the main thread. The Disposable is kept in CallState rather
            // than in the activity.
            callState.timerDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallTimerConsumer(callState));
        }
    }
}
