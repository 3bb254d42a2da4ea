/*
 * Holds a gift's string details with targetId and rewUid; the constructor takes them in the order
 * targetId, giftName, giftId, unionGiftId, giftPrice, giftUrl, rewUid, unlike the field order, so
 * match arguments by name.
 */
package app.model2;

public class GiftInfo {
    public String giftId;
    public String unionGiftId;
    public String giftPrice;
    public String giftUrl;
    public String giftName;
    public String targetId;
    public String rewUid;

    public GiftInfo(String targetId, String giftName, String giftId, String unionGiftId, String giftPrice, String giftUrl, String rewUid) {
        this.targetId = targetId;
        this.giftName = giftName;
        this.giftId = giftId;
        this.unionGiftId = unionGiftId;
        this.giftPrice = giftPrice;
        this.giftUrl = giftUrl;
        this.rewUid = rewUid;
    }
}
