package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Feed entry; getItemType picks the list layout, so a new type needs both a constant and a
 * matching layout.
 */
public class DynamicItem implements MultiItemEntity {
    /**
     * dynamicId        : 动态ID
     * dynamicText      : 动态内容
     * dynamicType      : 动态类型
     * voiceTime        : 语音时长
     * voiceUrl         : 语音信息
     * voiceBackgroudImageUrl
     * videoTime        : 视频时长
     * videoUrl         : 视频地址
     * videoBackgroundImageUrl
     * <p>
     * likeCount        : 参与多少人点赞
     * shareCount       : 分享人数
     * reviewCount      : 评论人数
     * listenVoiceCount : 语音听过人数
     * giftCount        : 礼物送出数量
     * <p>
     * likeMySelf       : 自己是否点赞
     * dynamicStatus    : 动态状态
     * dynamicStatusText: 动态状态说明
     * <p>
     * createdDate      : 动态创建时间
     * topicId          : 话题ID
     * topicTitle       : 话题标题
     * keyWordId        : 关键字Id
     * keyWord          : 关键字Word
     * <p>
     * customerInfoDto  : 动态发布人信息
     * address          : 发布动态人Geo信息
     * <p>
     * imgUrl           : 动态图片
     * pageViewCount    : 动态被浏览的次数
     * hasCall          : 是否通过话
     */

    public String dynamicId;
    public String dynamicText;
    /**
     * dynamicType comes from the data; itemType, which drives the layout, is separate and has to
     * be set by the caller.
     */
    public int dynamicType;
    public int voiceTime;
    public String voiceUrl;
    public String voiceBackgroudImageUrl;
    public int videoTime;
    public String videoUrl;
    public String videoBackgroundImageUrl;

    public int likeCount;
    public int shareCount;
    public int reviewCount;
    /**
     * Listed out of the comment's order, which does not matter for name-based deserialization.
     */
    public int pageViewCount;
    public int listenVoiceCount;
    public int giftCount;

    public boolean likeMySelf;
    public int dynamicStatus;
    public String dynamicStatusText;

    public String createdDate;
    public int topicId;
    public String topicTitle;
    public int keyWordId;
    public String keyWord;

    public DynamicCustomerInfo customerInfoDto;
    public DynamicAddress address;
    public DynamicImages imgUrl;
    public boolean hasCall;

    public boolean isMostPop;

    public boolean followMySelf;

    //item类型
    private int itemType;

    /**
     * Values for itemType; BANNER marks a list slot rather than a user post.
     */
    public static final int NORMAL = 1;
    public static final int AUDIO = 2;
    public static final int BANNER = 3;
    public static final int VIDEO = 4;

    /**
     * Static nested class, so it can be created without a DynamicItem.
     */
    public static class DynamicCustomerInfo {
        /**
         * customerId : 用户ID
         * nickName   : 昵称
         * photo      : 用户头像
         * age        : 年龄
         * sex        : 性别
         * birthday   : 出生年月
         * remark     : 备注
         * queryCountryDto: 国家信息
         */
        public String customerId;
        public String nickName;
        public String photo;
        public int age;
        public String sex;
        public String birthday;
        public String remark;
        /**
         * The country type comes from CustomerDetail, so changing that class changes the shape
         * here too.
         */
        public CustomerDetail.CountryItem queryCountryDto;
        public String city;
    }


    public static class DynamicAddress {
        /**
         * city     : 城市
         * country  : 国家
         * province : 省份
         */
        public String city;
        public String country;
        public String province;

    }

    /**
     * Image URLs; the list may be null when a post has no images.
     */
    public static class DynamicImages {
        public List<String> imgUrls;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Has to be called before the adapter asks for the type; otherwise the item reports 0.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
