package app.model;

/**
 * sendTimeStr is for display, and sendTime is the raw time value.
 */
public class SendRecord {

    /**
     * id            : 唯一标识id
     * sendTargetNum : 发送目标数
     * sendTime      : 发送时间
     * contentText   : 内容
     * checkStatus   : 审核状态
     * sendTimeStr   : 显示时间
     */

    public String id;
    public String sendTargetNum;
    public String sendTime;
    public String contentText;
    public int checkStatus;
    public String sendTimeStr;

}
