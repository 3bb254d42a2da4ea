/*
 * Carries call details under type code 9: channel, key, session token and call id strings, integer
 * flags, and an optional extJson object. buildData and applyData map the same keys, so those
 * values survive a toJson/parse round trip, and getExtBoolean reads single flags out of extJson
 * with a fallback.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;

public class CustomAttachment extends BaseAttachment {

    public String channelName;
    /**
     * Set only by the constructor, because buildData and applyData do not carry it, so it is null
     * after parsing.
     */
    public String targetId;//呼叫的目标uid
    public String channelKey;
    public String sessionToken;
    public String callId;
    public int isInvite;//是否是邀请
    public int isBusy;//0表示空闲，1表示忙，下同

    public int isVideo;//是否是视频通话，为1
    public int videoVersion;

    public JSONObject extJson;

    public CustomAttachment() {
        super(9);
    }

    /**
     * Leaves extJson null; assign it afterwards if extra flags are needed.
     */
    public CustomAttachment(String channelName, String targetId, String channelKey, String sessionToken, String callId,int isInvite,int isBusy,int isVideo,int videoVersion) {
        super(9);

        this.channelName = channelName;
        this.targetId = targetId;
        this.channelKey = channelKey;
        this.sessionToken = sessionToken;
        this.callId = callId;
        this.isInvite = isInvite;
        this.isBusy = isBusy;
        this.isVideo = isVideo;
        this.videoVersion = videoVersion;

    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("callId", callId);
        data.put("channelName", channelName);
        data.put("sessionToken", sessionToken);
        data.put("channelKey", channelKey);
        data.put("isBusy", isBusy);
        data.put("isVideo", isVideo);
        data.put("isInvite", isInvite);
        data.put("videoVersion", videoVersion);
        data.put("extJson", extJson);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        callId = data.getString("callId");
        channelName = data.getString("channelName");
        sessionToken = data.getString("sessionToken");
        channelKey = data.getString("channelKey");
        // Null when the key is absent, which getExtBoolean treats as "use the default".
        extJson = data.getJSONObject("extJson");

        // getIntValue yields 0 for a missing key, so absent flags read as 0 instead of failing.
        isBusy = data.getIntValue("isBusy");
        isVideo = data.getIntValue("isVideo");
        isInvite = data.getIntValue("isInvite");
        videoVersion = data.getIntValue("videoVersion");
    }

    /**
     * Returns def when there is no extJson or the key is absent; otherwise the stored value as
     * fastjson converts it, e.g. extJson {"mute":true} gives true for "mute" and def for any other
     * key.
     */
    public boolean getExtBoolean(String key, boolean def) {
        if (extJson == null) {
            return def;
        }

        if (extJson.containsKey(key)) {
            return extJson.getBoolean(key);
        } else {
            return def;
        }
    }

    @Override
    public String toString() {
        return "CallAttachment{" +
                "channelName='" + channelName + '\'' +
                ", targetId='" + targetId + '\'' +
                ", channelKey='" + channelKey + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", callId='" + callId + '\'' +
                ", isInvite=" + isInvite +
                ", isBusy=" + isBusy +
                ", isVideo=" + isVideo +
                ", videoVersion=" + videoVersion +
                ", extJson=" + extJson +
                '}';
    }
}
