/*
 * Rewrites display names inside API responses with the user's stored remarks, as an RxJava
 * Function for a map step. The mode passed to the constructor, one per shared constant, picks
 * which payload class getData() is cast to and which customer records are visited. Each visited
 * record whose customerId has a remark in RemarkCache.instance gets that remark as its nickName.
 * Records are changed in place and the same response object is returned, so each constant only
 * fits its own response type; another payload class throws ClassCastException.
 */
package app.util;

import com.solnora.live.greendao.RemarkBean;

import java.util.List;

import app.model.CustomerRegisterInfo;
import app.model.FriendInfo;
import app.model.FriendListPage;
import app.model.DynamicDetail;
import app.model.InvitedList;
import app.model.RankList;
import app.model.ApiResponse;
import io.reactivex.functions.Function;

public final class BlackListRemarkMapper implements Function {
    public static final BlackListRemarkMapper BLACK_LIST = new BlackListRemarkMapper(0);
    public static final BlackListRemarkMapper INVITED_LIST = new BlackListRemarkMapper(1);
    public static final BlackListRemarkMapper PAGED_LIST = new BlackListRemarkMapper(2);
    public static final BlackListRemarkMapper CUSTOMER_DETAIL = new BlackListRemarkMapper(3);

    /**
     * Selects the branch in apply: 0 friend lists, 1 invitations, 2 rankings, and any other value
     * the dynamic detail branch.
     */
    public final int mode;

    public BlackListRemarkMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        switch (this.mode) {
            case 0:
                RemarkCache remarkCache = RemarkCache.instance;
                FriendListPage data = (FriendListPage) apiResponse.getData();
                if (data != null) {
                    // Only the first non-null list is renamed, checked in the order blackList,
                    // fansList, followList, so a page carrying more than one keeps the other
                    // lists' names. Null data or an empty list leaves the response untouched.
                    List<FriendInfo> list = data.blackList;
                    if (list == null) {
                        list = data.fansList;
                        if (list == null) {
                            list = data.followList;
                        }
                    }
                    if (list != null && list.size() > 0) {
                        for (FriendInfo item : list) {
                            RemarkBean remark = RemarkCache.instance.getRemark(item.customerId);
                            // With no remark, getRemark returns null and the server nickname
                            // stays.
                            if (remark != null) {
                                item.nickName = remark.remark;
                            }
                        }
                    }
                }
                break;
            case 1:
                RemarkCache remarkCache2 = RemarkCache.instance;
                ApiResponse response = (ApiResponse) apiResponse;
                InvitedList data2 = (InvitedList) response.getData();
                if (data2 != null) {
                    if (data2.myInvitedList != null && data2.myInvitedList.size() > 0) {
                        for (CustomerRegisterInfo item2 : data2.myInvitedList) {
                            RemarkBean remark2 = RemarkCache.instance.getRemark(item2.customerId);
                            if (remark2 != null) {
                                item2.nickName = remark2.remark;
                            }
                        }
                    }
                }
                apiResponse = response;
                break;
            case 2:
                RemarkCache remarkCache3 = RemarkCache.instance;
                RankList data3 = (RankList) apiResponse.getData();
                if (data3 != null) {
                    if (data3.list != null && data3.list.size() > 0) {
                        for (int i = 0; i < data3.list.size(); i++) {
                            RankList.RankEntry rankEntry = data3.list.get(i);
                            RemarkCache remarkCache4 = RemarkCache.instance;
                            // Ranking entries keep the customer under customerCommonViewDto, so
                            // both the id and the replaced name come from there.
                            RemarkBean remark3 = remarkCache4.getRemark(rankEntry.customerCommonViewDto.customerId);
                            if (remark3 != null) {
                                rankEntry.customerCommonViewDto.nickName = remark3.remark;
                            }
                        }
                    }
                }
                break;
            // Reached by CUSTOMER_DETAIL (mode 3) and any mode above 2: the dynamic's author is
            // renamed first, then the customer of each review.
            default:
                RemarkCache remarkCache5 = RemarkCache.instance;
                DynamicDetail data4 = (DynamicDetail) apiResponse.getData();
                if (data4 != null) {
                    if (data4.customerInfoDto != null) {
                        RemarkBean remark4 = RemarkCache.instance.getRemark(data4.customerInfoDto.customerId);
                        if (remark4 != null) {
                            data4.customerInfoDto.nickName = remark4.remark;
                        }
                    }
                    if (data4.dynamicReviews != null && data4.dynamicReviews.size() > 0) {
                        for (DynamicDetail.DynamicReviewItem dto : data4.dynamicReviews) {
                            RemarkBean remark5 = RemarkCache.instance.getRemark(dto.customerInfo.customerId);
                            if (remark5 != null) {
                                dto.customerInfo.nickName = remark5.remark;
                            }
                        }
                    }
                }
                break;
        }
        return apiResponse;
    }
}
