/*
 * Swaps server nicknames for the user's stored remarks in ranking lists, dynamic lists and a
 * customer detail payload, as an RxJava map Function. The mode set by the constructor picks the
 * payload class and the record holding customerId and nickName. Matches come from
 * RemarkCache.instance, and the same response object is returned after in-place edits.
 */
package app.util;

import com.solnora.live.greendao.RemarkBean;

import app.model.ApiResponse;
import app.model.CustomerDetail2;
import app.model.DynamicItem;
import app.model.DynamicListPage;
import app.model.RankCustomer;
import app.model.RankingData;
import io.reactivex.functions.Function;

public final class ListRemarkMapper implements Function {
    public static final ListRemarkMapper LIST = new ListRemarkMapper(0);
    public static final ListRemarkMapper DYNAMICS = new ListRemarkMapper(1);
    public static final ListRemarkMapper DETAIL = new ListRemarkMapper(2);

    /**
     * 0 ranking list, 1 dynamics, and any other value the customer detail branch.
     */
    public final int mode;

    public ListRemarkMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        switch (this.mode) {
            case 0:
                RemarkCache remarkCache = RemarkCache.instance;
                RankingData data = (RankingData) apiResponse.getData();
                if (data != null) {
                    if (data.list != null && data.list.size() > 0) {
                        for (RankCustomer item : data.list) {
                            RemarkBean remark = RemarkCache.instance.getRemark(item.customerId);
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
                DynamicListPage data2 = (DynamicListPage) response.getData();
                // Only this branch also requires response code 0; with any other code the dynamics
                // keep their server names even when data is present.
                if (data2 != null && response.getCode() == 0) {
                    if (data2.dynamics != null && data2.dynamics.size() > 0) {
                        for (DynamicItem item2 : data2.dynamics) {
                            // Null entries in the dynamics list are skipped; a non-null item must
                            // carry customerInfoDto, since it is dereferenced without a check.
                            if (item2 != null) {
                                RemarkBean remark2 = RemarkCache.instance.getRemark(item2.customerInfoDto.customerId);
                                if (remark2 != null) {
                                    item2.customerInfoDto.nickName = remark2.remark;
                                }
                            }
                        }
                    }
                }
                apiResponse = response;
                break;
            // DETAIL (mode 2) and any other unmatched mode: only the single customerCommonViewDto
            // is renamed, when present.
            default:
                RemarkCache remarkCache3 = RemarkCache.instance;
                CustomerDetail2 data3 = (CustomerDetail2) apiResponse.getData();
                if (data3 != null) {
                    if (data3.customerCommonViewDto != null) {
                        RemarkBean remark3 = RemarkCache.instance.getRemark(data3.customerCommonViewDto.customerId);
                        if (remark3 != null) {
                            data3.customerCommonViewDto.nickName = remark3.remark;
                        }
                    }
                }
                break;
        }
        return apiResponse;
    }
}
