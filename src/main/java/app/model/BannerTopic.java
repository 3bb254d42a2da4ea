package app.model;

/**
 * Banner and topic fields together; title, about, contentNum and joinNum are not in the payload
 * comment.
 */
public class BannerTopic {

    /**
     * bannerImageUrl : <String>
     * bannerRedirectUrl : <String>
     * id : <Integer>
     * imgUrl : <String>
     * pageViewNum : <String>
     * topicStatus : <String>
     * bannerTitle : <String>
     * bannerDescribe : <String>
     * recommendStatus : <boolean>
     */

    public String bannerImageUrl;
    public String bannerRedirectUrl;
    public int id;
    public String imgUrl;
    public String pageViewNum;
    public String topicStatus;
    public String bannerTitle;
    public String bannerDescribe;
    public boolean recommendStatus;
    public String title;
    public String about;
    public String contentNum;
    public String joinNum;
}
