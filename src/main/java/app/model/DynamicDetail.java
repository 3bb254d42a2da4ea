package app.model;

import java.util.List;

/**
 * Full detail of a dynamic; likes and gifts are untyped Object lists, so each element needs a cast
 * or conversion.
 */
public class DynamicDetail {

    /**
     * dynamicType      : 动态类型
     * dynamicId        : 动态ID
     * dynamicText      : 动态内容
     * createdDate     : 发布时间
     * dynamicReviews  : 评论 JSONArray
     * dynamicLikeItems: 点赞 JSONArray
     * likeCount     : 点赞个数
     * reviewCount      : 评论个数
     * address        : 地址
     * dynamicGifts     : 礼物 JSONArray
     * giftCount        : 接收到礼物的次数
     * imgUrl         : 图片
     * customerInfoDto  : 动态发布方用户信息
     */


    public int dynamicType;
    public String dynamicId;
    public String dynamicText;
    public String createdDate;
    public List<DynamicReviewItem> dynamicReviews;
    /**
     * Elements are not typed; what each one actually is depends on how it was deserialized.
     */
    public List<Object> dynamicLikeItems;
    public int likeCount;
    public int reviewCount;
    public DynamicItem.DynamicAddress address;
    public List<Object> dynamicGifts;
    public int giftCount;
    /**
     * Uses DynamicImageList here, while DynamicItem uses DynamicImages; both have the same imgUrls
     * shape.
     */
    public DynamicImageList imgUrl;
    public DynamicItem.DynamicCustomerInfo customerInfoDto;


    public boolean likeMySelf;
    public boolean followMySelf;
    public int dynamicStatus;
    public String dynamicStatusText;
    public String keyWord;
    public int keyWordId;
    public String lastModifiedDate;
    public int listenVoiceCount;
    public int pageViewCount;
    public int shareCount;
    public int topicId;
    public String topicTitle;



    // 动态关联的评论
    public static class DynamicReviewItem {
        /**
         * dynamicId    : 动态ID
         * createdDate  : 评论时间
         * reviewId     : 评论ID
         * reviewText   : 评论内容
         * reviewType   : 评论类型
         * reviewVoiceUrl: 评论语音地址
         * parentId     : 父评论ID
         * customerInfo : 评论者信息
         * interactiveCustomerInfo : 被评论人信息
         * lastModifiedDate : 最后编辑时间
         */
        public String dynamicId;
        public String createdDate;
        public String reviewId;
        public String reviewText;
        public String reviewVoiceUrl;
        public String reviewVoiceTime;
        public int reviewType;
        public String parentId;
        /**
         * position is not listed in the field comment above; it can mark where the comment sits in
         * a list.
         */
        public int position;
        public DynamicItem.DynamicCustomerInfo customerInfo;
        /**
         * Null when the review replies to the dynamic itself rather than to another user.
         */
        public DynamicItem.DynamicCustomerInfo interactiveCustomerInfo;
        public String lastModifiedDate;
    }



    public static class DynamicImageList {
        public List<String> imgUrls;
    }

}
