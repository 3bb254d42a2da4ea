package app.model;

/**
 * Call history row; isSelected is local UI state, not part of the call record.
 */
public class VideoCallRecord {

    /**
     * callDuration : 通话时长
     * createTime   : 通话时间
     * status       : 当前会话状态
     * type         : 通话类型
     * id           : 唯一标识id
     * sessionNo    : 会话id
     * videoType    : 视频类型
     * customerCommonViewDto: 通话人信息
     * isSelected:是否被多选选择
     */

    public String callDuration;
    public String createTime;
    public String status;
    public String type;
    public String sessionNo;
    public CustomerBasicInfo customerCommonViewDto;
    public int videoType;
    public boolean isSelected;
    /**
     * A long ID, while other records use String IDs.
     */
    public long id;


}
