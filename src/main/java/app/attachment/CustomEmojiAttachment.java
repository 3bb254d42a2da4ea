/*
 * Field-less attachment under type code 18: it always writes {"type":18,"data":{}} and ignores
 * incoming data.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;

public class CustomEmojiAttachment extends BaseAttachment {

    public CustomEmojiAttachment() {
        super(18);
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
    }

}
