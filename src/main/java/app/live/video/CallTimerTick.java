/*
 * Runs once per second from the call timer: it records the elapsed seconds, formats them as a
 * clock, estimates the remaining balance from per-minute charges, refreshes the session at each
 * heartbeat interval and ends the call once maxSeconds is exceeded, all through fields on the
 * shared VideoChatPresenter.
 */
package app.live.video;

import io.reactivex.functions.Consumer;

/**
 * 每秒回调：更新通话时长与剩余余额显示，并检查时长上限
 */
public class CallTimerTick implements Consumer<Long> {
    private final VideoChatPresenter presenter;

    public CallTimerTick(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long t) {
        // The interval emits 0, 1, 2, and so on, so after the first second startTime is 1.
        presenter.startTime = t + 1;
        // Example: 3725 seconds gives 1:02:05, and 125 gives 02:05.
        String time = presenter.startTime >= 3600 ?
                String.format("%d:%02d:%02d", presenter.startTime / 3600, presenter.startTime % 3600 / 60, presenter.startTime % 60)
                :
                String.format("%02d:%02d", presenter.startTime % 3600 / 60, presenter.startTime % 60);
        double askLastBalance;
        // With sendMatchCard set, elapsed time is not charged; only translation seconds cost
        // answerBalance.
        if (presenter.sendMatchCard) {
            if (!presenter.translateEnabled) {
                askLastBalance = presenter.askBalance;
            } else {
                int count = ++presenter.translateCount;
                // Charged per started minute with a two-second lead: counts 1 to 57 cost 1 unit,
                // and 58 costs 2.
                int price = (count + 62) / 60;
                askLastBalance = presenter.askBalance - price * presenter.answerBalance;
            }
        } else {
            if (!presenter.translateEnabled) {
                // Same rounding on elapsed seconds, times popUpTime: 60 seconds gives 122 / 60 = 2
                // minutes.
                askLastBalance = presenter.askBalance -
                        ((int) presenter.startTime + 62) / 60 * presenter.popUpTime;
            } else {
                int count = ++presenter.translateCount;
                askLastBalance = presenter.askBalance -
                        ((int) presenter.startTime + 62) / 60 * presenter.popUpTime;
                int price = (count + 62) / 60;
                askLastBalance = askLastBalance - price * presenter.answerBalance;
            }
        }
        int remain = (int) askLastBalance;
        // heartbeatInterval must be non-zero or the modulo throws.
        if (presenter.startTime % presenter.heartbeatInterval == 0) {
            presenter.updateSession();
        }
        presenter.view.showCountdown(time, remain, presenter.startTime);
        if (presenter.maxSeconds < presenter.startTime) {
            presenter.setHangUp(presenter.askCustomerId, 1);
            presenter.endSession();
            presenter.view.onCallEnded();
        }
        // In the last minute, isLoading latches so onCallConnected fires once, only when isAnswer
        // is false; the latch resets while more than 60 seconds remain.
        if (presenter.maxSeconds - presenter.startTime < 60) {
            if (!presenter.isLoading) {
                presenter.isLoading = true;
                if (!presenter.isAnswer) {
                    presenter.view.onCallConnected();
                }
            }
        } else {
            presenter.isLoading = false;
        }
    }
}
