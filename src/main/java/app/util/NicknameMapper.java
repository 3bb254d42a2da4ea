/*
 * Rx mapping step that overwrites a fetched user's nickname with the locally cached remark for the
 * same user id, then returns the same, now modified, response object.
 */
package app.util;

import app.model.ApiResponse;
import app.model.CustomerInfo2;
import com.solnora.live.greendao.RemarkBean;

public final class NicknameMapper implements io.reactivex.functions.Function {

    public final String userId;

    public NicknameMapper(String userId) {
        this.userId = userId;
    }

    @Override
    public final Object apply(Object obj) {
        String userId = this.userId;
        ApiResponse response = (ApiResponse) obj;

        RemarkBean remark = RemarkCache.instance.getRemark(userId);
        // The nickname is replaced only when a remark exists, the response code is 0, and the data
        // and its baseInfo are present; otherwise the response passes through unchanged.
        if (remark != null) {
            CustomerInfo2 customerInfo = (CustomerInfo2) response.getData();
            if (customerInfo != null && response.getCode() == 0) {
                CustomerInfo2.BaseInfo baseInfo = customerInfo.baseInfo;
                if (baseInfo != null) {
                    baseInfo.nickName = remark.remark;
                }
            }
        }
        return response;
    }
}
