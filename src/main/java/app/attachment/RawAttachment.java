/*
 * Fallback for unrecognized type codes: applyData keeps the data as JSON text and buildData parses
 * it back.
 */
package app.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RawAttachment extends BaseAttachment {

    public String rawJson;

    public RawAttachment() {
        // Re-serializing therefore writes type 0, not the received code.
        super(0);
    }

    @Override
    public JSONObject buildData() {
        JSONObject object = null;
        try {
            object = JSON.parseObject(rawJson);
        } catch (Exception e) {

        }
        // Null when rawJson is unset or unparsable, so toJson omits "data".
        return object;
    }

    @Override
    public void applyData(JSONObject data) {
        rawJson = data.toJSONString();
    }
}
