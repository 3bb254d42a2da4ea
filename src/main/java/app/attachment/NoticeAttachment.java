/*
 * Holds a notice kind and text under type code 10, both strings written and read under the keys
 * msgType and msgText.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;

public class NoticeAttachment extends BaseAttachment {

    public String msgType;
    public String msgText;

    public NoticeAttachment() {
        super(10);
    }

    public NoticeAttachment(String msgType, String msgText) {
        super(10);

        this.msgType = msgType;
        this.msgText = msgText;
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("msgType", msgType);
        data.put("msgText", msgText);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        // A missing key leaves its field null, so there is no default notice kind.
        msgType = data.getString("msgType");
        msgText = data.getString("msgText");
    }

    @Override
    public String toString() {
        // Log output labels this class LiveAttachment.
        return "LiveAttachment{" +
                "msgType='" + msgType + '\'' +
                ", msgText='" + msgText + '\'' +
                '}';
    }
}
