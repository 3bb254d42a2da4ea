/*
 * Two-level remark lookup keyed by customer id, with a static in-memory map in front of DaoManager
 * storage; the remark mappers read it to rename customers.
 */
package app.util;

import android.text.TextUtils;

import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.RemarkBean;

import java.util.HashMap;
import java.util.Map;

public class RemarkCache {
    public static Map<String, RemarkBean> remarkMap = new HashMap<>();
    public static RemarkCache instance = new RemarkCache();

    public synchronized RemarkBean getRemark(String customerId) {
        // An empty or null id returns null without touching the map or the database.
        if (TextUtils.isEmpty(customerId)) {
            return null;
        }

        RemarkBean remark = remarkMap.get(customerId);
        // On a miss the database is read; only non-null results are stored, so an id with no
        // remark reaches DaoManager on every call.
        if (remark == null) {
            remark = DaoManager.getRemarkName(customerId);
        }

        if (remark != null) {
            remarkMap.put(customerId, remark);
        }
        return remark;
    }

    public void cacheRemark(RemarkBean remark) {
        remarkMap.put(remark.markCustomerId, remark);
        DaoManager.saveRemark(remark);
    }
}
