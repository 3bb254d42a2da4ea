package app.main.handlers;

import android.content.Context;

import com.solnora.live.MainActivity;

import app.base.BaseActivity2;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;
import app.util.CallState;
import app.util.CallTimerConsumer;

import pb.r_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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
        CallState callState = CallState.Holder.INSTANCE;
        BaseActivity2 mContext = activity.mContext;
        List<Integer> queryAnchorPointSeconds = config.queryAnchorPointSeconds;
        List<Integer> callMsgPointSeconds = config.callMsgPointSeconds;
        boolean resumed = activity.resumed;
        // The timer is only started once
        if (!callState.started) {
            callState.tickCount = 0;
            callState.started = true;
            callState.queryAnchorPointSeconds = queryAnchorPointSeconds;
            callState.callMsgPointSeconds = callMsgPointSeconds;
            // Null lists become empty lists, so the size checks and the timer never see null.
            if (queryAnchorPointSeconds == null) {
                callState.queryAnchorPointSeconds = new ArrayList<>();
            }
            if (callState.callMsgPointSeconds == null) {
                callState.callMsgPointSeconds = new ArrayList<>();
            }
            Objects.toString(callState.queryAnchorPointSeconds);
            Objects.toString(callState.callMsgPointSeconds);
            callState.context = mContext;
            callState.resumed = resumed;
            // The first point is removed from each list and becomes the next target. For example,
            // [10, 30] leaves next = 10 and the list [30].
            if (callState.queryAnchorPointSeconds.size() > 0) {
                callState.nextQueryAnchorSecond = callState.queryAnchorPointSeconds.remove(0).intValue();
            }
            if (callState.callMsgPointSeconds.size() > 0) {
                callState.nextCallMsgSecond = callState.callMsgPointSeconds.remove(0);
            }
            // Ticks every second and passes each tick to CallTimerConsumer with the shared state.
            callState.timerDisposable = r_2.e(1L, TimeUnit.SECONDS).j(sc.a_2.b).g(qb.a_2.a())
                    .h(new CallTimerConsumer(callState));
        }
    }
}
