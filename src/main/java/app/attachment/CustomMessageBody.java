/*
 * Field-less attachment under type code 19: it writes an empty data object and ignores any
 * incoming data.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;

public class CustomMessageBody extends BaseAttachment {

    public CustomMessageBody() {
        super(19);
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
