/*
 * Receives a user-info list from the server, saves it through DaoManager and publishes it to the
 * IM user cache. It clears the shared SessionState loading flag on both success and error, so that
 * another fetch can start. For a non-null list it also empties the pending ids and converts each
 * entry to an ImUserInfo. It posts a CustomerCard for the entry matching lastId and passes the
 * converted list to the callback when one is set.
 */
package app.chat.message;

import android.text.TextUtils;

import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.UserIMBean;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import app.model.ImUserInfo;
import app.model.UserInfoList;
import app.model2.CustomerCard;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSyncObserver extends BasePresenter<UserInfoList> {

    public final SimpleCallback callback;

    public final SessionState state;

    public UserInfoSyncObserver(SessionState state, SimpleCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        state.loading = false;
    }

    @Override
    public void onNext(UserInfoList customerCertStatusBean) {

        List<UserIMBean> userIMBeans = customerCertStatusBean.infos;
        // userUpdate is called before the null check, so it receives the list even when the list
        // is null.
        DaoManager.userUpdate(userIMBeans);
        state.loading = false;

        if (userIMBeans != null) {

            state.pendingIds.clear();
            List<NimUserInfo> nimUserInfoList = new ArrayList<>();
            for (UserIMBean info : userIMBeans) {

                // A null or empty photo becomes an empty string before ImUserInfo is built.
                if (TextUtils.isEmpty(info.photo) && TextUtils.isEmpty(info.photo)) {
                    info.photo = "";
                }

                ImUserInfo userInfo = new ImUserInfo(info.customerId, info.nickName, info.photo, info.sex, info.age);
                nimUserInfoList.add(userInfo);

                if (!TextUtils.isEmpty(state.lastId) && state.lastId.equals(info.customerId)) {
                    CustomerCard card = new CustomerCard(state.lastId, info.nickName,info.photo, false);
                    EventBus.Holder.INSTANCE.subject.onNext(card);
                }
            }

            // The callback gets success true, the converted list and code 0; the list is empty
            // when the server returned no entries.
            NimUserInfoCache.CacheHolder.INSTANCE.putAll(nimUserInfoList, true);
            if (callback != null) {
                callback.onResult(true, nimUserInfoList, 0);
            }
        }
    }
}
