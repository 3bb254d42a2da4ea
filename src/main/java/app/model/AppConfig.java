/*
 * App configuration model holding a nested AppInitItem of URLs and default photos, integer flags
 * and intervals, several external URLs, and two lists of integer second values. Fields mirror the
 * JSON shape in the comment below. Unset numbers default to 0 and unset references stay null.
 */
package app.model;

import java.util.List;

public class AppConfig {

    /**
     * appInitHttpItemVO : {"appLogo":"<String>","commonProblem":"<String>","defaultBoyPhoto":"<String>","defaultGirlPhoto":"<String>"}
     * checkLocationTime : <Integer>
     * goAudit : <Integer>
     * guardId : <String>
     * loveId : <String>
     * officialWebsiteUrl : <String>
     * queryAnchorPointSeconds : [<Integer>]
     */

    public AppInitItem appInitHttpItemVO;
    public int checkLocationTime;
    public int goAudit;
    public String guardId;
    public String loveId;
    public int middleTabViewType;
    public int heartbeatOnline;
    public int heartbeatVideo;
    public String guildUrl;
    public String whatAppJumpUrl;
    public String officialWebsiteUrl;
    public String telegramUrl;
    public long remindsFirstRechargeInterval;
    public long imHistoricalPointInTime;
    public List<Integer> callMsgPointSeconds;
    public List<Integer> queryAnchorPointSeconds;

}
