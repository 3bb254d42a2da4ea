/*
 * Replaces nicknames with the user's stored remarks in dynamic lists, home lists, search results
 * and recent customer lists, as an RxJava map Function. Each constant fixes a mode that picks the
 * payload class to cast getData() to. Matching records are edited in place through
 * RemarkCache.instance.getRemark and the same response is returned, so null data or empty lists
 * pass through unchanged.
 */
package app.util;

import com.solnora.live.greendao.RemarkBean;

import app.model.ApiResponse;
import app.model.DynamicItem;
import app.model.DynamicListPage;
import app.model.HomeData;
import app.model.OnlineCustomerItem;
import app.model.RecentCustomerList;
import app.model.SearchFriend;
import app.model.SearchFriendPage;
import io.reactivex.functions.Function;

public final class RemarkNameMapper implements Function {
    public static final RemarkNameMapper REMARK_DYNAMICS = new RemarkNameMapper(0);
    public static final RemarkNameMapper REMARK_HOME = new RemarkNameMapper(1);
    public static final RemarkNameMapper REMARK_SEARCH = new RemarkNameMapper(2);
    public static final RemarkNameMapper REMARK_LIST = new RemarkNameMapper(3);

    /**
     * 0 dynamics, 1 home list, 2 search results, and 3 or any other value the recent customer
     * list.
     */
    public final int mode;

    public RemarkNameMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        switch (this.mode) {
            case 0:
                RemarkCache remarkCache = RemarkCache.instance;
                DynamicListPage data = (DynamicListPage) apiResponse.getData();
                if (data != null) {
                    if (data.dynamics != null && data.dynamics.size() > 0) {
                        for (DynamicItem dto : data.dynamics) {
                            // Dynamics without customerInfoDto are skipped rather than failing, so
                            // a page mixing such items still gets the others renamed.
                            if (dto.customerInfoDto != null) {
                                RemarkBean remark = RemarkCache.instance.getRemark(dto.customerInfoDto.customerId);
                                if (remark != null) {
                                    dto.customerInfoDto.nickName = remark.remark;
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                RemarkCache remarkCache2 = RemarkCache.instance;
                HomeData data2 = (HomeData) apiResponse.getData();
                if (data2 != null) {
                    if (data2.homeDataDtos != null && data2.homeDataDtos.size() > 0) {
                        // Home entries hold customerId and nickName directly, so each
                        // OnlineCustomerItem has its own nickName overwritten.
                        for (OnlineCustomerItem dto2 : data2.homeDataDtos) {
                            RemarkBean remark2 = RemarkCache.instance.getRemark(dto2.customerId);
                            if (remark2 != null) {
                                dto2.nickName = remark2.remark;
                            }
                        }
                    }
                }
                break;
            case 2:
                RemarkCache remarkCache3 = RemarkCache.instance;
                SearchFriendPage data3 = (SearchFriendPage) apiResponse.getData();
                if (data3 != null) {
                    if (data3.searchFriendsDtos != null && data3.searchFriendsDtos.size() > 0) {
                        // A search result's nickName is replaced only when getRemark finds a
                        // remark for its customerId; an empty id returns null and leaves the name
                        // alone.
                        for (SearchFriend dto3 : data3.searchFriendsDtos) {
                            RemarkBean remark3 = RemarkCache.instance.getRemark(dto3.customerId);
                            if (remark3 != null) {
                                dto3.nickName = remark3.remark;
                            }
                        }
                    }
                }
                break;
            // REMARK_LIST (mode 3) and any other mode read a RecentCustomerList and rename each
            // CustomerItem.
            default:
                RemarkCache remarkCache4 = RemarkCache.instance;
                RecentCustomerList data4 = (RecentCustomerList) apiResponse.getData();
                if (data4 != null) {
                    if (data4.list != null && data4.list.size() > 0) {
                        for (RecentCustomerList.CustomerItem dto4 : data4.list) {
                            RemarkBean remark4 = RemarkCache.instance.getRemark(dto4.customerId);
                            if (remark4 != null) {
                                dto4.nickName = remark4.remark;
                            }
                        }
                    }
                }
                break;
        }
        return apiResponse;
    }
}
