package app.model;

/**
 * Result of a video match request.
 */
public class VideoMatchInfo {
    /**
     * videoMatchId  : 匹配表记录ID
     * anchorId      : 主播ID
     * matchSourceType: 匹配入口
     */
    public String videoMatchId;
    public String anchorId;
    /**
     * The int code for the entry point the match was started from.
     */
    public int matchSourceType;
}
