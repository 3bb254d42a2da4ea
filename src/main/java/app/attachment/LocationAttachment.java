/*
 * Carries gift details under type code 7 as seven strings: name, id, union id, price, status, URL
 * and rewUid. buildData and applyData use identical keys, so all seven survive a toJson/parse
 * round trip.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;

public class LocationAttachment extends BaseAttachment {

    public String giftName;
    public String giftId;
    public String unionGiftId;
    /**
     * Held as text, so buildData writes it as a JSON string; if a number arrives, getString
     * returns its string form.
     */
    public String giftPrice;
    public String giftStatus;
    public String giftUrl;
    public String rewUid;


    /**
     * AttachmentParser uses this constructor, then applyData fills the fields; keys missing from
     * the data leave their fields null.
     */
    public LocationAttachment() {
        super(7);
    }

    public LocationAttachment(String giftName, String giftId, String unionGiftId,String giftPrice, String giftStatus, String giftUrl,String rewUid) {
        super(7);
        this.giftName = giftName;
        this.giftId = giftId;
        this.unionGiftId = unionGiftId;
        this.giftPrice = giftPrice;
        this.giftStatus = giftStatus;
        this.giftUrl = giftUrl;
        this.rewUid = rewUid;
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("giftName", giftName);
        data.put("giftId", giftId);
        data.put("unionGiftId", unionGiftId);
        data.put("giftPrice", giftPrice);
        data.put("giftStatus", giftStatus);
        data.put("giftUrl", giftUrl);
        data.put("rewUid", rewUid);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        giftName = data.getString("giftName");
        giftId = data.getString("giftId");
        unionGiftId = data.getString("unionGiftId");

        giftPrice = data.getString("giftPrice");
        giftStatus = data.getString("giftStatus");
        giftUrl = data.getString("giftUrl");
        rewUid = data.getString("rewUid");
    }

}
