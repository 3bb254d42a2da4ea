/*
 * Appends a page of moments to the fragment's list and tells its pager adapter about the new
 * items, or marks that no more pages exist when the page is empty. It clears the fragment's
 * loading flag on both reply and error.
 */
package app.live.video;

import android.content.Context;

import app.dispatch.AppUtils;
import app.model.DynamicListPage;
import app.net.ApiException;
import app.net.BasePresenter;

import com.solnora.live.ui.video.VideoMomentFragment;

public class MomentDynamicsSubscriber extends BasePresenter<DynamicListPage> {
    public final VideoMomentFragment fragment;
    public final int position;
    public MomentDynamicsSubscriber(VideoMomentFragment fragment, Context context, boolean showLoading, boolean loadOnce, int position) {
        super(context, showLoading, loadOnce);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        fragment.loading = false;
        AppUtils.showToastText(e.displayMessage+"");
    }

    @Override
    public void onNext(DynamicListPage page) {
        if(page.dynamics.size() > 0){
            fragment.momentList.dynamics.addAll(page.dynamics);
            // The insert notice is posted to the pager's queue; it starts at the position given at
            // construction and spans the page size.
            fragment.mViewpager2.post(() -> fragment.adapter.notifyItemRangeInserted(position, page.dynamics.size()));
        } else {
            fragment.noMore = true;
        }

        fragment.loading = false;
        boolean noMore = fragment.noMore;
    }
}
