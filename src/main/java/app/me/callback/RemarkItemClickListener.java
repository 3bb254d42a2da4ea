package app.me.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.RemarkActivity;

import app.api.ApiClient;
import app.api.JsonRequests;
import app.chat.message.ParamMapBuilder;
import app.model.CustomerRemark;
import io.reactivex.disposables.Disposable;

// Click handler for remark list — delete or navigate to homepage
public final class RemarkItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public final RemarkActivity activity;

    /**
     * kind is not stored, so one instance handles both item clicks and child clicks.
     */
    public RemarkItemClickListener(RemarkActivity activity, int kind) {
        this.activity = activity;
    }

    /**
     * The list changes only when the response arrives, in RemarkDeleteSubscriber. It is not
     * changed on tap.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Get remark item at clicked position
        CustomerRemark remark = activity.remarkList.get(position);
        ApiClient apiClient = activity.api;
        // Build API params with customer ID and make delete API call with RxJava scheduler
        activity.addSubscription((Disposable) JsonRequests.postJson(ParamMapBuilder.buildParams(apiClient, "markCustomerId", remark.markCustomerId),
                apiClient, "remark/remove", apiClient.service).compose(RxUtil.rxSchedulerHelper())
                // Subscribe with result handler
                .subscribeWith(new RemarkDeleteSubscriber(activity, activity.context, position, remark)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Get clicked remark item
        CustomerRemark remark = activity.remarkList.get(position);
        // Navigate to homepage for this customer
        HomepageActivity.startWithChat(activity.context, remark.markCustomerId, false);
    }
}
