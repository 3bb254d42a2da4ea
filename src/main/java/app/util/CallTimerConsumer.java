package app.util;

import android.content.Context;
import android.content.Intent;

import com.solnora.live.App;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.InviteVideoActivity;

import app.api.ApiClient;
import io.reactivex.functions.Consumer;

/**
 * Handles each timer tick: it fires system call requests and video invitations when their
 * thresholds are reached, and stops the timer once both queues are empty and nothing is pending.
 */
public class CallTimerConsumer implements Consumer {
    public final CallState state;
    public CallTimerConsumer(CallState state) {
        this.state = state;
    }

    @Override
    public void accept(Object o) {
        final long time = (Long) o;
        // 到达下一个阈值时请求系统通话
        if (time >= state.nextThreshold && state.nextThreshold != 0) {
            if (state.thresholdQueue.size() > 0) {
                // The next threshold is taken from the head of the queue, so the queue must be in
                // ascending order.
                state.nextThreshold = state.thresholdQueue.remove(0);
            } else {
                state.nextThreshold = 0;
            }
            ApiClient apiClient = App.getInstance().getApiClient();
            apiClient.service.postNoResult(apiClient.buildRequestBody("customer/call/system", "")).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new FlagSubscriber(state));
        }

        if (state.enabled) {
            // 打开视频通话
            int c = ++state.tickCount;
            // A zero limit means no more video invitations are pending; the tick count increases
            // only while enabled.
            if (c >= state.limit && state.limit != 0) {
                Context context = state.context;
                Intent intent = new Intent(context, InviteVideoActivity.class);
                intent.putExtra("videoType", 4);
                context.startActivity(intent);
                if (state.limitQueue.size() > 0)
                    state.limit = state.limitQueue.remove(0);
                else
                    state.limit = 0;
            }
        }

        // The timer stops once both queues are drained and the current threshold and limit have
        // both fired.
        if (state.thresholdQueue.size() == 0 && state.limitQueue.size() == 0 && state.nextThreshold == 0 && state.limit == 0 && state.timerDisposable != null && !state.timerDisposable.isDisposed()) {
            state.timerDisposable.dispose();
            state.running = false;
        }
    }
}
