/*
 * Carries one call event: callType takes one of the first three TYPE_ values and liveType one of
 * the TYPE_LIVE_ values. The three constructors fill different field sets, and any field a
 * constructor skips stays null or zero. Since both constant groups use the values 1 to 3, a number
 * only has meaning together with the field it came from.
 */
package app.model;

public class LiveCallBean {
    public static final int TYPE_INVITE_LIVE = 1;
    public static final int TYPE_CALL_MATCH = 2;
    public static final int TYPE_SYSTEM_LIVE = 3;

    /**
     * These values overlap the callType constants above, so compare them only against liveType.
     */
    public static final int TYPE_LIVE_FQ = 1;
    public static final int TYPE_LIVE_CANCEL = 2;
    public static final int TYPE_LIVE_ACCEPT = 3;
    public static final int TYPE_LIVE_JOIN_SUC = 4;
    public static final int TYPE_LIVE_REFUSE = 5;
    /**
     * Numbering is out of declaration order: 11 is OVER and 12 is MASK, while 6 to 10 follow
     * below.
     */
    public static final int TYPE_LIVE_MASK = 12;
    public static final int TYPE_LIVE_OVER = 11;

    public static final int TYPE_LIVE_ADD_FR = 6;
    public static final int TYPE_LIVE_AGREE_FR = 7;
    public static final int TYPE_LIVE_ZAN = 8;
    public static final int TYPE_LIVE_MSG = 9;
    public static final int TYPE_LIVE_GIFT = 10;

    public int callType;
    public int liveType;
    /**
     * No constructor sets targetId; it has to be assigned directly.
     */
    public String targetId;
    public String sessionNo;
    public String channelName;
    public String channelToken;
    public String sessionToken;
    public LiveMessage liveMsg;
    /**
     * Not set by any constructor; stays 0 until assigned.
     */
    public  long msgTime;

    public LiveCallBean(int callType, int liveType, String sessionNo) {
        this.callType = callType;
        this.liveType = liveType;
        this.sessionNo = sessionNo;
    }

    /**
     * Watch the argument order: sessionToken comes before channelName and channelToken, unlike the
     * field order.
     */
    public LiveCallBean(int callType, int liveType, String sessionNo, String sessionToken, String channelName, String channelToken) {
        this.callType = callType;
        this.liveType = liveType;
        this.sessionNo = sessionNo;
        this.channelName = channelName;
        this.channelToken = channelToken;
        this.sessionToken = sessionToken;
    }

    public LiveCallBean(int callType, int liveType, String sessionNo, LiveMessage liveMsg) {
        this.callType = callType;
        this.liveType = liveType;
        this.sessionNo = sessionNo;
        this.liveMsg = liveMsg;
    }

    /**
     * Prints under the label CommdBean and leaves out sessionToken; liveMsg is printed through its
     * own toString.
     */
    @Override
    public String toString() {
        return "CommdBean{" +
                "callType=" + callType +
                ", liveType=" + liveType +
                ", targetId='" + targetId + '\'' +
                ", sessionNo='" + sessionNo + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelToken='" + channelToken + '\'' +
                ", liveMsg=" + liveMsg +
                ", msgTime=" + msgTime +
                '}';
    }
}
