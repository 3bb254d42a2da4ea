/*
 * Handles the reply to a moment detail action such as saving a gift. On code 0 it toasts a
 * confirmation and requests the detail again, so MomentDetailInfoObserver refreshes the counters
 * and flags. Any other code goes to the activity's showError with the code and message.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.MomentDetailActivity;

import java.util.HashMap;

import app.api.ApiClient;
import app.chat.message.ParamMapBuilder;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.BlackListRemarkMapper;

import io.reactivex.disposables.Disposable;

public class MomentDetailLoadObserver extends BasePresenter<ApiResponse<Object>> {

    private final MomentDetailActivity activity;
    public MomentDetailLoadObserver(MomentDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<Object> value) {
        if (value.getCode() == 0){
            activity.getString(R.string.a21);
            AppUtils.showToastText(activity.getString(R.string.a21));
            // reload the detail to refresh the counters
            ApiClient apiClient = activity.api;
            // The detail request is built by hand. A map holding dynamicId is serialized with
            // toJson2 and wrapped for the dynamic/v3/detail endpoint. The result passes through
            // BlackListRemarkMapper.CUSTOMER_DETAIL before the usual scheduler and result
            // handling, so the info observer receives a DynamicDetail.
            HashMap map = ParamMapBuilder.buildParams(apiClient, "dynamicId", activity.dynamicId);
            activity.addSubscription((Disposable) apiClient.service.getDynamicDetail(
                            apiClient.buildRequestBody("dynamic/v3/detail", AppGlobals.toJson2(map)))
                    .map(BlackListRemarkMapper.CUSTOMER_DETAIL)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new MomentDetailInfoObserver(activity, activity.context)));
        } else {
            MomentDetailActivity.showError(activity, value.getCode(), value.getMessage());
        }
    }
}
