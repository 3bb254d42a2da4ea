/*
 * Handles a successful delete on the customer moments screen. It shows two toasts and removes the
 * row at the stored position from the activity's momentsAdapter.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.moment.CustomerMomentActivity;

import app.dispatch.AppUtils;
import app.net.BasePresenter;

public class CustomerDeleteObserver extends BasePresenter<Object> {

    private final CustomerMomentActivity activity;
    private final int position;

    public CustomerDeleteObserver(CustomerMomentActivity activity, Context context, boolean loading, int position) {
        super(context, loading);
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        AppUtils.showToastText(activity.getString(R.string.a1z));
        // The index is fixed when the observer is built, so it must still point at the deleted
        // item when the reply arrives.
        activity.momentsAdapter.remove(position);
        AppUtils.showToastText("success!");
    }
}
