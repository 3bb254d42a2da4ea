package app.model;

import java.util.List;

/**
 * Call screenshot settings; the interval and pop-up values are in seconds.
 */
public class VideoConfig {

    /**
     * askCheckTimes : 呼出方截图时间
     * answerCheckTimes : 接听方截图时间
     * uploadAskInterval : 呼出方每隔x秒上传视频通话截图
     * uploadAnswerInterval : 接听方每隔x秒上传视频通话截图
     * videoStartAnswerPopUpImageUrl : 接听方弹窗图片地址 :
     * videoStartAnswerPopUpTime : 接听方弹窗时间 机制 : (秒)
     * videoStartAskPopUpImageUrl : 呼出方弹窗图片地址
     * videoStartAskPopUpTime : 呼出方弹窗时间机制(秒)
     * heartbeatVideo : 心跳间隔
     */

    public List<Integer> askCheckTimes;
    /**
     * One list of screenshot times for each side of the call; either list may be null.
     */
    public List<Integer> answerCheckTimes;
    public int uploadAskInterval;
    public int uploadAnswerInterval;
    public String videoStartAnswerPopUpImageUrl;
    public int videoStartAnswerPopUpTime;
    public String videoStartAskPopUpImageUrl;
    public int videoStartAskPopUpTime;
    /**
     * Heartbeat interval; a value of 0 would mean sending with no delay at all.
     */
    public int heartbeatVideo;

}
