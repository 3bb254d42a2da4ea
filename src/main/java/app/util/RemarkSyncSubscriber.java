/*
 * Replaces the whole local remark store with the list from a server response, and records the
 * current accessId under remark_tag after a successful sync.
 */
package app.util;

import com.solnora.live.greendao.RemarkBean;

import java.util.List;

import app.model.ApiResponse;
import app.model.CustomerRemarkWrapper;
import app.net.BasePresenter;

public class RemarkSyncSubscriber extends BasePresenter<ApiResponse<CustomerRemarkWrapper>> {
    public RemarkSyncSubscriber(RemarkCache remarkCache) {
    }

    @Override
    public void onNext(ApiResponse<CustomerRemarkWrapper> response) {
        if (response.getCode() == 0) {
            AppPreferences.getInstance().put("remark_tag", AppGlobals.accessId);
            CustomerRemarkWrapper data = response.getData();
            com.solnora.live.greendao.DaoManager.delAllRemark();
            // The in-memory map is cleared along with the database, so getRemark misses and
            // rereads the new remarks from DaoManager instead of serving removed ones.
            RemarkCache.remarkMap.clear();
            if (data != null && data.customerRemarkList != null && data.customerRemarkList.size() > 0) {
                List<RemarkBean> remarks = data.customerRemarkList;
                com.solnora.live.greendao.DaoManager.saveRemark(remarks);
            }
        } else {
            AppPreferences.getInstance().put("remark_tag", "");
        }
    }
}
