/*
 * One page of comments on a dynamic, with the total count kept as a string.
 */
package app.model;

import java.util.List;

public class DynamicReviewPage {
    /**
     * totalCount : 总条数
     * dynamicReviewDtos: 评论信息
     */
    public String totalCount;
    public List<DynamicDetail.DynamicReviewItem> dynamicReviewDtos;
}
