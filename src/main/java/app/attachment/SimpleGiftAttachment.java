/*
 * Holds a gift's name, id, union id, price and image URL as strings under type code 8, with
 * identical keys in buildData and applyData so each field survives a toJson/parse round trip.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;

public class SimpleGiftAttachment extends BaseAttachment {

    public String giftName;
    public String giftId;
    public String unionGiftId;
    public String giftPrice;
    public String giftUrl;

    /**
     * There is no field-setting constructor, so callers assign the public fields before sending.
     */
    public SimpleGiftAttachment() {
        super(8);
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("giftName", giftName);
        data.put("giftId", giftId);
        data.put("unionGiftId", unionGiftId);
        data.put("giftPrice", giftPrice);
        data.put("giftUrl", giftUrl);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        giftName = data.getString("giftName");
        giftId = data.getString("giftId");
        unionGiftId = data.getString("unionGiftId");
        giftPrice = data.getString("giftPrice");
        giftUrl = data.getString("giftUrl");
    }

}
