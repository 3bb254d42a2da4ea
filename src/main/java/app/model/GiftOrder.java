package app.model;

/**
 * Gift order; the amounts are Strings, so parse them before any maths.
 */
public class GiftOrder {

    /**
     * id            : 订单ID
     * version       : 版本
     * status        : 订单状态
     * tradeId       : 交易ID
     * giftName      : 礼物名称
     * giftPrice     : 礼物价格
     * giftId        : 礼物ID
     * amt           : 价格
     * signalExtDto  : 扩展数据
     */

    public String id;
    public String version;
    public int status;
    public String tradeId;
    public String giftName;
    public String giftPrice;
    public String giftId;
    public String amt;
    public SignalExt signalExtDto;
}
