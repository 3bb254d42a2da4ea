/*
 * Chat line in a live room holding a message type (TYPE_MSG_USER 0 or TYPE_MSG_SYSTEM 1), original
 * and translated text, and optional gift id, name, image URL and count, plus a local flag. The
 * three-argument constructor leaves gift strings null, giftNum 0 and localMsg false.
 */
package app.model;

public class LiveMessage {
    /**
     * msgType : <Integer>
     * textStr : <String>
     * translateStr : <String>
     */
    public static final int TYPE_MSG_USER = 0;
    public static final int TYPE_MSG_SYSTEM = 1;

    public int msgType;//0 用户消息 1系统消息
    public String textStr;
    public String translateStr;
    public String giftId;
    public String giftName;
    public String giftUrl;
    public int giftNum;
    public boolean localMsg;


    public LiveMessage(int msgType, String textStr, String translateStr) {
        this.msgType = msgType;
        this.textStr = textStr;
        this.translateStr = translateStr;
    }

    @Override
    public String toString() {
        // Prints only the type and both texts, leaving out gift fields and localMsg, under the
        // label LiveMsgBean.
        return "LiveMsgBean{" +
                "msgType=" + msgType +
                ", textStr='" + textStr + '\'' +
                ", translateStr='" + translateStr + '\'' +
                '}';
    }


    public LiveMessage(int msgType, String textStr, String translateStr, String giftId, String giftName, String giftUrl, int giftNum,boolean local) {
        this.msgType = msgType;
        this.textStr = textStr;
        this.translateStr = translateStr;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftUrl = giftUrl;
        this.giftNum = giftNum;
        this.localMsg = local;
    }
}
