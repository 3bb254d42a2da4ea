/*
 * Base for message attachments: each subclass fixes a type code and supplies buildData and
 * applyData, which toJson wraps for AttachmentParser to read back.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class BaseAttachment implements MsgAttachment {
    public int type;

    public BaseAttachment(int type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        int type = this.type;
        JSONObject data = buildData();
        JSONObject json = new JSONObject();
        json.put("type", type);
        // A null data result leaves the "data" key out; the send flag never changes the output.
        if (data != null) {
            json.put("data", data);
        }

        return json.toJSONString();
    }

    public abstract JSONObject buildData();

    public abstract void applyData(JSONObject data);
}
