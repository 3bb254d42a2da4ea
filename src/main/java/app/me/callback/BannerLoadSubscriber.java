/*
 * Handles the banner list response for the Me fragment: it shows and fills the banner view when
 * items exist and hides it otherwise. On a non-empty list it lifts the indicator row, installs the
 * click listener and the holder creator, then sets the pages and starts the banner.
 */
package app.me.callback;

import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.solnora.live.R;
import com.solnora.live.ui.me.MeFragment2;

import app.model.ApiResponse;
import app.model.BannerList;
import app.net.BasePresenter;
import app.util.AppUtils;

public class BannerLoadSubscriber extends BasePresenter<ApiResponse<BannerList>> {
    public final MeFragment2 fragment;

    public BannerLoadSubscriber(MeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ApiResponse<BannerList> bannerListApiResponse) {
        BannerList data = bannerListApiResponse.getData();
        // A null body, a null list and an empty list all lead to hiding the banner.
        if (data != null && data.bannerItems != null && data.bannerItems.size() > 0) {
            fragment.mBannerView.setVisibility(View.VISIBLE);
            View view = fragment.mBannerView.findViewById(R.id.banner_indicator_container);
            ViewParent viewParent = view.getParent();
            // The indicator container's parent gets a 5dp bottom margin only if it is a
            // RelativeLayout; any other parent type leaves the layout untouched.
            if (viewParent instanceof RelativeLayout) {
                RelativeLayout r = (RelativeLayout) viewParent;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) r.getLayoutParams();
                layoutParams.bottomMargin = AppUtils.dpToPx(fragment.mContext, 5.0F);
                r.setLayoutParams(layoutParams);
            }
            // The listener and the pages share the same data object, so a tapped position maps to
            // the item shown.
            fragment.mBannerView.setBannerPageClickListener(new BannerItemClickListener(this, data));
            BannerHolderCreator creator = new BannerHolderCreator(this);
            fragment.mBannerView.setPages(data.bannerItems, creator);
            fragment.mBannerView.start();
        } else {
            fragment.mBannerView.setVisibility(View.GONE);
        }
    }
}
