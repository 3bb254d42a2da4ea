/*
 * One page of video call records, together with a page type code.
 */
package app.model;

import java.util.List;

public class VideoCallRecordPage {
    /**
     * lastPageType: 分页类型
     * videoCallRecordList: 分页查询视频聊天记录
     */

    public int lastPageType;
    public List<VideoCallRecord> videoCallRecordList;
}
