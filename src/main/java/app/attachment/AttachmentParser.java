/*
 * Turns attachment JSON of the form {"type":N,"data":{...}} back into a BaseAttachment subclass.
 * The type code picks the class, and that class then fills its own fields from the data object
 * through applyData.
 */
package app.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class AttachmentParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        BaseAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // Unboxing makes a missing or non-numeric type throw, and the catch below turns that
            // into a null result.
            int type = object.getInteger("type");
            JSONObject data = object.getJSONObject("data");

            // Each code must match what a subclass passes to super; any other code, e.g. 42, falls
            // back to RawAttachment.
            switch (type) {
                case 3:
                    attachment = new FileAttachment2();
                    break;
                case 7:
                    attachment = new LocationAttachment();
                    break;
                case 8:
                    attachment = new SimpleGiftAttachment();
                    break;
                case 9:
                    attachment = new CustomAttachment();
                    break;
                case 10:
                    attachment = new NoticeAttachment();
                    break;
                case 18:
                    attachment = new CustomEmojiAttachment();
                    break;
                case 19:
                    attachment = new CustomMessageBody();
                    break;
                default:
                    attachment = new RawAttachment();
                    break;
            }

            if (data != null) {
                attachment.applyData(data);
            }
        } catch (Exception e) {

        }

        // Null if parsing failed before an instance was created; if applyData threw, the partly
        // filled instance is returned.
        return attachment;
    }
}
