/*
 * Declares the callbacks the video chat presenter uses to drive the one-to-one call screen. They
 * cover loading and connection states, call parameters, gifts, user and customer info, toasts,
 * errors, translation start and message list changes.
 */
package app.live.video;

import com.solnora.live.greendao.AppGiftBean;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.model.CustomerInfo2;
import app.presenter.BaseView;

import java.util.List;

/**
 * 定义 1v1 界面操作
 */
public interface VideoChatView extends BaseView {

    void showLoading();

    void dismissLoading();

    void showCountdown(String channelName, int channelType, long startTime);

    /**
     * Carries the video init config values; the presenter passes 0 for both cut intervals.
     */
    void showCallParams(List<Integer> checkTimes, int uploadInterval, int cutIntervalMin, int cutIntervalMax,
                        String popUpImageUrl, int popUpTimeMs, String customerType, int popUpTime, int answerBalance);

    void showConnecting();

    void onCallConnected();

    void showReconnecting();

    void showGift(AppGiftBean giftBean, boolean isMsgPush);

    void showCustomerInfo(CustomerInfo2 body);

    void showToast(String msg);

    void onCallEnded();

    void showError(int code, String message);

    void onTranslateStarted();

    void showUserInfo(UserInfo myInfo, UserInfo otherInfo);

    void onMessageListChanged();
}
