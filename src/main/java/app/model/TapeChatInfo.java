/*
 * Holds two message body strings, a count, a SignalExt and one TapeChatTrade record.
 */
package app.model;

public class TapeChatInfo {

    public String msgTranMsgBody;
    public String replaceMsgBody;
    public int tapeChatNum;
    public SignalExt signalExtDto;
    public TapeChatTrade tapechatTrade;

    /**
     * A non-static inner class, so a new instance needs an enclosing TapeChatInfo, as in outer.new
     * TapeChatTrade().
     */
    public class TapeChatTrade{
        public String customerId;
        public String createTime;
        public int tradeNum;
        public String receiveCustomerId;
        public int tradeCoin;
        public double receiveTradeNum;
        public double receiveTradeCoin;
        public int numBefore;
        public int numAfter;
    }

}
