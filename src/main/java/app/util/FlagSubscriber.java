/*
 * Subscriber for fire-and-forget server calls such as CallTimerConsumer's customer/call/system
 * request; responses are received and ignored.
 */
package app.util;

import app.model.ApiResponse;
import app.net.BasePresenter;

public class FlagSubscriber extends BasePresenter<ApiResponse<Object>> {
    public FlagSubscriber(CallState state) {
    }

    @Override
    public void onNext(ApiResponse<Object> response) {
        // 结果无需处理
    }

}
