// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// a video carried by a message, with its length, frame size and where its thumbnail goes.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class VideoAttachment extends FileAttachment {
    private final long duration;
    private final int width;
    private final int height;

    public VideoAttachment(File file, long duration, int width, int height, String displayName) {
        super(file, displayName);
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    /** Where a thumbnail of the video is kept: beside the video file. */
    public String getThumbPathForSave() {
        return path == null ? null : path + ".thumb.jpg";
    }

    @Override
    protected void putExtraJson(JSONObject json) throws JSONException {
        json.put("dur", duration);
        json.put("w", width);
        json.put("h", height);
    }
}
