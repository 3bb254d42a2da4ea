package app.model;

/**
 * Startup URLs and texts; every field is a string and may be null when absent.
 */
public class AppInitItem {

    /**
     * appLogo : <String>
     * commonProblem : <String>
     * defaultBoyPhoto : <String>
     * defaultGirlPhoto : <String>
     * freeMessage : <String>
     * userAgreementUrl : <String>
     * aboutProtocolUrl : <String>
     * privacyClauseUrl : <String>
     * inviteCallerGuide : <String>
     * overseaUrl : <String>
     * anchorCommonProblem : <String>
     * overseaInvitationListUrl : <String>
     * billDetailUrl : <String>
     * iosUnAbleToOpenAppUrl : <String>
     * videoMatchRuleUrlMale : <String>
     * videoMatchRuleUrlFemale : <String>
     * rankDescription : <String>
     * rankDescriptionNormal : <String>
     */

    public String appLogo;
    public String commonProblem;
    public String defaultBoyPhoto;
    public String defaultGirlPhoto;
    public String freeMessage;
    public String userAgreementUrl;//用户协议跳转界面
    public String aboutProtocolUrl;//关于协议跳转界面
    public String privacyClauseUrl;//隐私条款跳转界面
    /**
     * The remaining fields have no comment of their own and are not used by the code shown here.
     */
    public String inviteCallerGuide;
    public String overseaUrl;
    public String anchorCommonProblem;
    public String overseaInvitationListUrl;//更多邀请排名跳转界面
    public String billDetailUrl;//账单详情跳转界面
    public String iosUnAbleToOpenAppUrl;
    public String videoMatchRuleUrlMale;//视频匹配规则
    public String videoMatchRuleUrlFemale;
    public String rankDescription;
    public String rankDescriptionNormal;

}
