/*
 * Handles a successful delete on the moments index. It shows two toasts and removes the row at the
 * stored position from the fragment's momentsAdapter.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentsIndexFragment;

import app.dispatch.AppUtils;
import app.net.BasePresenter;

public class MomentDeleteObserver extends BasePresenter<Object> {

    private final MomentsIndexFragment fragment;
    private final int position;

    public MomentDeleteObserver(MomentsIndexFragment fragment, Context context, boolean loading, int position) {
        super(context, loading);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onNext(Object value) {
        AppUtils.showToastText(fragment.getString(R.string.a1z));
        // The index is fixed when the observer is built, so it must still point at the deleted
        // item when the reply arrives.
        fragment.momentsAdapter.remove(position);
        AppUtils.showToastText("success!");
    }
}
