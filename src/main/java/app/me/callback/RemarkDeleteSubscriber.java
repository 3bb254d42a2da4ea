/*
 * Applies a successful remark deletion on the client. It removes the remark object from the
 * screen's list, drops the entry keyed by its markCustomerId from the in-memory cache and the
 * local database, and rewrites the title with the count that remains.
 */
package app.me.callback;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.ui.me.RemarkActivity;

import java.util.HashMap;

import app.model.ApiResponse;
import app.model.CustomerRemark;
import app.net.BasePresenter;
import app.ui.auth.TextViewUpdater;
import app.util.RemarkCache;

public class RemarkDeleteSubscriber extends BasePresenter<ApiResponse<Object>> {

    public final RemarkActivity activity;
    public final int position;
    public final CustomerRemark remark;

    public RemarkDeleteSubscriber(RemarkActivity activity, Context context, int position, CustomerRemark remark) {
        super(context);
        this.activity = activity;
        this.position = position;
        this.remark = remark;
    }

    @Override
    public void onNext(ApiResponse<Object> apiResponse) {
        // Remove deleted item from list and refresh
        activity.remarkList.remove(remark);
        // Removal goes by the remark object rather than the stored position, so the right entry is
        // removed even if the list has shifted since the click.
        activity.remarkAdapter.notifyDataSetChanged();
        // Remove from memory and local DB cache
        String markCustomerId = remark.markCustomerId;
        ((HashMap) RemarkCache.remarkMap).remove(markCustomerId);
        // Deleted before the count below is read, so the title reflects the removal: 3 stored
        // remarks become "(2)".
        DaoManager.delRemark(markCustomerId);
        // Refresh title with updated local remark count
        TextViewUpdater.appendAndSetText(new StringBuilder().append(activity.getString(R.string.v1)).append("("),
                (int) DaoManager.getInstance().getSession().getRemarkBeanDao().count(), ")", activity.mTvTitle);
    }
}
