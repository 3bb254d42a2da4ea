/*
 * Replaces nicknames with locally stored remarks in three kinds of API payload, as an RxJava map
 * Function. The constant's mode picks the payload: 0 review pages, 1 video call record pages,
 * anything else like lists. Records are modified in place through RemarkCache.instance.getRemark
 * and the same response is returned; null data or empty lists pass through unchanged.
 */
package app.util;

import com.solnora.live.greendao.RemarkBean;

import app.model.ApiResponse;
import app.model.DynamicReviewPage;
import app.model.DynamicDetail;
import app.model.LikeList;
import app.model.VideoCallRecord;
import app.model.VideoCallRecordPage;
import io.reactivex.functions.Function;

public final class DynamicRemarkMapper implements Function {
    public static final DynamicRemarkMapper REVIEWS = new DynamicRemarkMapper(0);
    public static final DynamicRemarkMapper VIDEO_CALLS = new DynamicRemarkMapper(1);
    public static final DynamicRemarkMapper LIKES = new DynamicRemarkMapper(2);

    /**
     * 0 reviews, 1 video calls; 2 and any other value reach the default likes branch.
     */
    public final int mode;

    public DynamicRemarkMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        switch (this.mode) {
            case 0:
                RemarkCache remarkCache = RemarkCache.instance;
                DynamicReviewPage data = (DynamicReviewPage) apiResponse.getData();
                if (data != null) {
                    if (data.dynamicReviewDtos != null && data.dynamicReviewDtos.size() > 0) {
                        for (int i = 0; i < data.dynamicReviewDtos.size(); i++) {
                            DynamicDetail.DynamicReviewItem item = data.dynamicReviewDtos.get(i);
                            // Each review can name two people: its author, always looked up, and
                            // interactiveCustomerInfo, which may be null and is then skipped.
                            RemarkBean remark = RemarkCache.instance.getRemark(item.customerInfo.customerId);
                            if (remark != null) {
                                item.customerInfo.nickName = remark.remark;
                            }

                            if (item.interactiveCustomerInfo != null) {
                                RemarkBean remark2 = RemarkCache.instance.getRemark(item.interactiveCustomerInfo.customerId);
                                if (remark2 != null) {
                                    item.interactiveCustomerInfo.nickName = remark2.remark;
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                RemarkCache remarkCache2 = RemarkCache.instance;
                ApiResponse videoResponse = (ApiResponse) apiResponse;
                VideoCallRecordPage data2 = (VideoCallRecordPage) videoResponse.getData();
                if (data2 != null) {
                    if (data2.videoCallRecordList != null && data2.videoCallRecordList.size() > 0) {
                        for (VideoCallRecord item2 : data2.videoCallRecordList) {
                            // Video call records hold the customer under customerCommonViewDto;
                            // its nickName is replaced only when a remark exists.
                            RemarkBean remark3 = RemarkCache.instance.getRemark(item2.customerCommonViewDto.customerId);
                            if (remark3 != null) {
                                item2.customerCommonViewDto.nickName = remark3.remark;
                            }
                        }
                    }
                }
                break;
            // LIKES and any mode other than 0 or 1 cast the payload to LikeList and rename each
            // liking customer directly on its LikeItem.
            default:
                RemarkCache remarkCache3 = RemarkCache.instance;
                LikeList data3 = (LikeList) apiResponse.getData();
                if (data3 != null) {
                    if (data3.customerInfoDtoLike != null && data3.customerInfoDtoLike.size() > 0) {
                        for (LikeList.LikeItem item3 : data3.customerInfoDtoLike) {
                            RemarkBean remark4 = RemarkCache.instance.getRemark(item3.customerId);
                            if (remark4 != null) {
                                item3.nickName = remark4.remark;
                            }
                        }
                    }
                }
                break;
        }
        return apiResponse;
    }
}
