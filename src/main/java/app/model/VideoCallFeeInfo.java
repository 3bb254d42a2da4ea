package app.model;

/**
 * Billing state for a video call; fees and balance are doubles, so display them with rounding
 * rather than exact comparison.
 */
public class VideoCallFeeInfo {

    /**
     * answerVideoCollectFees : 对方视频通话费用 金币/分钟
     * askTotalBal            : 发起方当前可用鲜花
     * maxSeconds             : 最大拨打时长
     * systemTime             : 当前时间
     * videoSessionHistory    : 会话信息
     * startTime              : 开始计费时间
     * openTranslateStatus    : 是否开启实时翻译 true 开启 / false 未开启
     * translatePrice         : 翻译费用 每分钟
     * translateStartTime     : 翻译开始计费时间
     */
    public double answerVideoCollectFees;
    public double askTotalBal;
    /**
     * A long, so it can hold a duration in seconds well beyond the int range.
     */
    public long maxSeconds;
    /**
     * All times here are Strings, so they must be parsed before any elapsed time is computed.
     */
    public String systemTime;
    public VideoSessionHistory videoSessionHistory;
    public String startTime;
    public boolean openTranslateStatus;
    public double translatePrice;
    public String translateStartTime;

    /**
     * Non-static inner class, so creating one directly needs an enclosing VideoCallFeeInfo
     * instance.
     */
    public class VideoSessionHistory {
        /**
         * sessionNo         : 会话编号
         * askCustomerId     : 呼出方ID
         * answerCustomerId  : 接受方ID
         * sessionStatus     : 会话状态
         * callDuration      : 计费时长
         * systemCloseTime   : 系统关闭时间
         * sessionToken      : 会话令牌
         * agoraChannelKey   : 声网校验使用
         * agoraChannel      : 声网频道
         * expireDate        : 会话过期时间
         * askStartTime      : 呼出方开始时间
         * answerStartTime   : 接受方开始时间
         * askOverTime       : 呼出方结束时间
         * answerOverTime    : 接受方结束时间
         * askUpdateTime     : 呼出方最近更新时间
         * answerUpdateTime     :接受方最近更新时间
         */
        public String sessionNo;
        public String askCustomerId;
        public String answerCustomerId;
        public String sessionStatus;
        /**
         * Held as a String even though it is a duration.
         */
        public String callDuration;
        public String systemCloseTime;
        public String sessionToken;
        public String agoraChannelKey;
        public String agoraChannel;
        public String expireDate;
        public String askStartTime;
        public String answerStartTime;
        public String askOverTime;
        public String answerOverTime;
        public String askUpdateTime;
        public String answerUpdateTime;
    }
}
