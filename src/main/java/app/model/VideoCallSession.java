package app.model;

/**
 * Session returned when a call starts; the channel, key and token fields are what a caller needs
 * to join the call.
 */
public class VideoCallSession {

    /**
     * sessionNo : 会话编号
     * agoraChannelKey : agora令牌
     * agoraChannel :声网频道
     */
    public String agoraChannel;
    public String sessionNo;
    public String sessionToken;
    public String agoraChannelKey;
    /**
     * Held as a String, so it must be parsed before any arithmetic.
     */
    public String callDuration; //通话时长

    //匹配卡信息
    public MatchCardSummary customerGetVideoMatchCardInfoVO;
}
