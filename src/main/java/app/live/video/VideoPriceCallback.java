/*
 * Handles the call fee response. On failure it shows the server message. On success it clears the
 * IM manager's stored message and copies the time limit, balance, per-minute fee and translation
 * price into the presenter. Then it starts a one-second main-thread timer driven by CallTimerTick
 * and passes the call parameters to the view.
 */
package app.live.video;

import java.util.concurrent.TimeUnit;

import app.chat.message.ImManager;
import app.model.ApiResponse;
import app.model.VideoCallFeeInfo;
import app.net.BasePresenter;

public class VideoPriceCallback extends BasePresenter<ApiResponse<VideoCallFeeInfo>> {
    private final VideoChatPresenter presenter;

    public VideoPriceCallback(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ApiResponse<VideoCallFeeInfo> result) {
        if (result.getCode() != 0) {
            presenter.view.showToast(result.getMessage());
        } else {
            ImManager.SingletonHolder.instance.storedMessage = null;
            VideoCallFeeInfo videoCallFeeInfo = result.getData();
            // These must be set before the timer starts, because each CallTimerTick reads
            // maxSeconds, askBalance, popUpTime and answerBalance.
            presenter.maxSeconds = videoCallFeeInfo.maxSeconds;
            presenter.askBalance = videoCallFeeInfo.askTotalBal;
            // The cast to int drops any fraction of the fee.
            presenter.popUpTime = (int) videoCallFeeInfo.answerVideoCollectFees;
            presenter.answerBalance = videoCallFeeInfo.translatePrice;
            //计时
            presenter.addDisposable(presenter.disposable = io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CallTimerTick(presenter)));
            presenter.view.showCallParams(
                    presenter.checkTimes
                    , presenter.uploadInterval
                    , 0
                    , 0
                    , presenter.popUpImageUrl
                    , presenter.popUpTimeMs
                    , presenter.customerType, presenter.popUpTime, (int) presenter.answerBalance);
        }
    }
}
