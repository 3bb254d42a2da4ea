package app.model;

/**
 * Banner; overseaImageUrl and overseaJumpUrl are alternatives to imageUrl and jumpUrl, so the same
 * banner holds two sets of links.
 */
public class BannerInfo {

    /**
     * imageUrl : 图片地址
     * jumpUrl  : 跳转地址
     * imageClickEventType: 图片点击事件类型
     * overseaImageUrl: 海外模式广告图片；
     * overseaJumpUrl:  海外模式广告跳转Url；
     *
     */

    public String imageUrl;
    public String jumpUrl;
    public String imageClickEventType;
    public String overseaImageUrl;
    public String overseaJumpUrl;
}
