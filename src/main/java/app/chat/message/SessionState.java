/*
 * Resolves IM user info by checking the shared NimUserInfoCache first, then the local database;
 * two fixed accounts instead get a built-in entry with a localized name. A built entry is stored
 * back into the shared cache. Otherwise, when AppGlobals.accessId is set, the account is queued in
 * pendingIds, and if no fetch is in progress, one delayed batch is scheduled through
 * CustomerInfoMapper and UserInfoSyncObserver, both given this object. Meanwhile the caller gets
 * null or the nameless cached entry.
 */
package app.chat.message;

import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.UserIMBean;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import app.model.ImUserInfo;
import app.util.AppGlobals;

/**
 * Resolves IM user info from the cache, the local database or a delayed remote fetch.
 */
public class SessionState {
    // Loading progress flag.
    public boolean loading;
    public String lastId;
    // Accounts waiting for a remote fetch.
    public final HashSet<String> pendingIds = new LinkedHashSet<>();

    public NimUserInfo fetchUserInfo(String accid) {
        if (TextUtils.isEmpty(accid)) {
            return null;
        }
        NimUserInfo imUserInfo = null;
        imUserInfo = NimUserInfoCache.CacheHolder.INSTANCE.getUserInfo(accid);
        // A cached entry with no name counts as a miss, but it is still returned if nothing better
        // is found.
        if (imUserInfo == null || TextUtils.isEmpty(imUserInfo.getName())) {
            UserIMBean imUserBean = null;
            imUserBean = DaoManager.getUser(accid);
            // Accounts 10000 and 10001 replace any database row with a fixed entry: empty photo,
            // sex "0", age "18", and a localized name.
            if ("10000".equals(accid) || "10001".equals(accid)) {
                String text = "";
                if ("10000".equals(accid)) {
                    text = AppGlobals.getString2(R.string.yq);
                } else if ("10001".equals(accid)) {
                    text = AppGlobals.getString2(R.string.mk);
                }
                if ("10000".equals(accid) || "10001".equals(accid)) {
                    imUserBean = new UserIMBean(accid
                            , ""
                            , text
                            , "0"
                            , "18");
                }
            }
            if (imUserBean != null) {
                imUserInfo = new ImUserInfo(imUserBean.customerId, imUserBean.nickName, imUserBean.photo, imUserBean.sex, imUserBean.age);
                // Written back to the shared cache so later lookups for this account hit it
                // directly.
                NimUserInfoCache.CacheHolder.INSTANCE.put((ImUserInfo) imUserInfo, true);
            } else if (!TextUtils.isEmpty(AppGlobals.accessId)) {
                pendingIds.add(accid);

                // While loading is set, later misses are only added to pendingIds; only the first
                // miss schedules a fetch.
                if (!loading) {
                    loading = true;
                    // Fetch the pending accounts in one batch after a short delay
                    io.reactivex.Flowable.just(1)
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .flatMap(new CustomerInfoMapper(this))
                            .subscribeWith(new UserInfoSyncObserver(this, null));
                }
            }
        }
        return imUserInfo;
    }


}
