/*
 * Takes the confirmed text from the password popup and rejects it with a toast if it is empty or
 * shorter than 5 characters. Otherwise it sends the MD5 hash of the input in two separate
 * requests: one updates the account password, the other sets the withdrawal password for the
 * current accessId. Both subscriptions belong to the activity, and the popup is dismissed as soon
 * as they start, without waiting for either reply.
 */
package app.me.callback;

import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.SetActivity;

import java.util.HashMap;

import app.api.ApiClient;
import app.api.JsonRequests;
import app.chat.message.ParamMapBuilder;
import app.dispatch.AppUtils;
import app.ui.auth.MapBuilder;
import app.util.AppGlobals;
import app.util.Md5Hasher;
import io.reactivex.disposables.Disposable;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class PasswordInputListener implements OnInputConfirmListener {

    public final SetActivity activity;

    public PasswordInputListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String input) {
        // Example: "abcd" (4 characters) shows the toast and leaves the popup open, while "abcde"
        // passes.
        if (TextUtils.isEmpty(input) || input.length() < 5) {
            AppUtils.showToastText(activity.getString(R.string.rs));
            return;
        }
        SetActivity setActivity = activity;
        ApiClient apiClient = setActivity.api;
        HashMap params = ParamMapBuilder.buildParams(apiClient, "password", Md5Hasher.hash(input));
        setActivity.addSubscription(apiClient.service.postNoResult(apiClient.buildRequestBody("customer/updatePassword/overseaChannel",
                AppGlobals.getGson().toJson(params))).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new SetSaveSubscriber(setActivity)));
        ApiClient apiClient2 = setActivity.api;
        // The two requests run independently, so one can succeed while the other fails; each
        // result goes to its own subscriber.
        setActivity.addSubscription((Disposable) JsonRequests.postJson(MapBuilder.buildMap(
                apiClient2, "customerId", AppGlobals.accessId, "password", Md5Hasher.hash(input)), apiClient2,
                "wallet/setWithdrawPwd", apiClient2.service).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new SetNoopSubscriber(setActivity)));
        // Reached only after valid input; the early return above keeps the popup open for a retry.
        setActivity.popupView.dismiss();
    }
}
