/*
 * Request body for a comment on a dynamic, built by one constructor for a text reply or by the
 * other for a voice reply.
 */
package app.model;

public class DynamicReview {

    /**
     * dynamicId     : 动态ID
     * reviewId      : 动态评论ID
     * reviewText    : 评论内容
     * reviewVoiceUrl: 评论语音地址
     * parentId      : 父评论ID
     * reviewType    : 评论类型
     * reviewVoiceTime: 语音时长
     */
    public String dynamicId;
    public String reviewId;
    public String reviewText;
    public String reviewVoiceUrl;
    public int reviewType;
    public int reviewVoiceTime;
    public String parentId;

    /**
     * Text form: sets reviewText and leaves reviewVoiceUrl null and reviewVoiceTime 0. The caller
     * supplies reviewType; it is not fixed here.
     */
    public DynamicReview(String dynamicId, String reviewId,String parentId, int reviewType, String reviewText) {
        this.dynamicId = dynamicId;
        this.reviewId = reviewId;
        this.parentId = parentId;
        this.reviewText = reviewText;
        this.reviewType = reviewType;

    }

    /**
     * Voice form: sets the voice URL and its duration and leaves reviewText null. reviewType again
     * comes from the caller.
     */
    public DynamicReview(String dynamicId, String reviewId,String parentId, int reviewType, int reviewVoiceTime,String reviewVoiceUrl) {
        this.dynamicId = dynamicId;
        this.reviewId = reviewId;
        this.parentId = parentId;
        this.reviewVoiceUrl = reviewVoiceUrl;
        this.reviewType = reviewType;
        this.reviewVoiceTime = reviewVoiceTime;

    }
}
