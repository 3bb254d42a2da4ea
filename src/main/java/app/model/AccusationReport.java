/*
 * Holds one report filed against another customer: the report text and description, a block flag,
 * an optional video session ID and the attached images. All three constructors mark the report as
 * a customer report. Images always end up inside an AccusationImages wrapper as a list, whether
 * one reference or a whole list was passed in.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class AccusationReport {
    /**
     * content       : 详细内容
     * describes     : 描述
     * imgUrl        : 举报图片
     * whetherBlack  : 是否拉黑
     * videoSessionId: 举报的视频会话id
     * toCustomerId  : 被举报人的id
     */

    public String content;
    public String describes;
    public String toCustomerId;
    public AccusationImages imgUrl;
    public String whetherBlack;
    public String videoSessionId;
    public int accusationTargetType; //区分是用户举报(TYPE_CUSTOMER)还是动态举报(TYPE_DYNAMIC)

    /**
     * TYPE_DYNAMIC is not assigned anywhere in this class, but the field is public and can be
     * changed after construction.
     */
    public static final int TYPE_CUSTOMER = 1;
    public static final int TYPE_DYNAMIC = 2;


    /**
     * Single-image form: the reference is wrapped in a one-element list, and videoSessionId keeps
     * its "" because no session is passed.
     */
    public AccusationReport(String toCustomerId, String content, String describes, String whetherBlack, ImageUploadInfo.ImageRef imgUrl) {
        this.content = "";
        this.describes = "";
        this.videoSessionId = "";
        this.accusationTargetType = TYPE_CUSTOMER;
        this.content = content;
        this.describes = describes;
        this.toCustomerId = toCustomerId;
        this.whetherBlack = whetherBlack;
        this.imgUrl = new AccusationImages(imgUrl);
    }

    /**
     * Same as the single-image form, except the passed session ID replaces the "" default.
     */
    public AccusationReport(String toCustomerId, String content, String describes, String whetherBlack, String videoSessionId, ImageUploadInfo.ImageRef imgUrl) {
        this.content = "";
        this.describes = "";
        this.videoSessionId = "";
        this.accusationTargetType = TYPE_CUSTOMER;
        this.content = content;
        this.describes = describes;
        this.toCustomerId = toCustomerId;
        this.whetherBlack = whetherBlack;
        this.videoSessionId = videoSessionId;
        this.imgUrl = new AccusationImages(imgUrl);
    }

    /**
     * Multi-image form: the caller's list is stored as passed, not copied, so later changes to
     * that list show up in the report; videoSessionId stays "".
     */
    public AccusationReport(String toCustomerId, String content, String describes, String whetherBlack, List<ImageUploadInfo.ImageRef> imgUrls) {
        this.content = "";
        this.describes = "";
        this.videoSessionId = "";
        this.accusationTargetType = TYPE_CUSTOMER;
        this.content = content;
        this.describes = describes;
        this.toCustomerId = toCustomerId;
        this.whetherBlack = whetherBlack;
        this.imgUrl = new AccusationImages(imgUrls);
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing AccusationReport; the
     * constructors above create it.
     */
    public class AccusationImages {
        public List<ImageUploadInfo.ImageRef> urls;

        public AccusationImages(List<ImageUploadInfo.ImageRef> urls) {
            this.urls = urls;
        }

        /**
         * Always starts a new list holding exactly this one element; a null reference gives a list
         * with one null entry.
         */
        public AccusationImages(ImageUploadInfo.ImageRef imgUrl) {
            this.urls = new ArrayList<>();
            this.urls.add(imgUrl);
        }
    }


}
