/*
 * Subscriber that discards API replies; the presenter passed to its constructor is not kept.
 */
package app.live.video;

import app.model.ApiResponse;
import app.net.BasePresenter;

public class EmptySessionSubscriber extends BasePresenter<ApiResponse<Object>> {
    
    public EmptySessionSubscriber(VideoChatPresenter videoChatPresenter) {
    }

    @Override
    public void onNext(ApiResponse<Object> objectApiResponse) {

    }
}
