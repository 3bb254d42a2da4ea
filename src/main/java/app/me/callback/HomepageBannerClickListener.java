/*
 * Shows a profile's photo list in a full-screen image viewer when a banner page is tapped. The
 * fragment and profile are held from construction, and the profile is read only at tap time, so
 * its photos reflect whatever it holds then.
 */
package app.me.callback;

import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.solnora.live.ui.me.HomepageInfoFragment;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;

import app.model.CustomerInfo2;

/**
 * A tap on the profile's photo banner opens the photos (the head image first) in the full-screen
 * viewer at the tapped one.
 */
public class HomepageBannerClickListener implements MZBannerView.BannerPageClickListener {
    public final HomepageInfoFragment fragment;
    public final CustomerInfo2 homePageBean;

    public HomepageBannerClickListener(HomepageInfoFragment fragment, CustomerInfo2 homePageBean) {
        this.fragment = fragment;
        this.homePageBean = homePageBean;
    }

    @Override
    public void onPageClick(View view, int position) {
        // A tap before the fragment is attached, or on a profile without photo URLs, opens
        // nothing.
        if (fragment.getContext() == null || homePageBean.baseInfo == null
                || homePageBean.baseInfo.photoUrls == null || homePageBean.baseInfo.photoUrls.imgUrls == null) {
            return;
        }
        ImageViewerPopupView viewer = new ImageViewerPopupView(fragment.getContext());
        // The viewer gets its own list, so later changes to the profile's list do not reach an
        // open viewer.
        viewer.urls = new ArrayList<>(homePageBean.baseInfo.photoUrls.imgUrls);
        // Only an ImageView page can serve as the viewer's source view; any other page passes
        // null, still with the tapped position.
        viewer.setSrcView(view instanceof ImageView ? (ImageView) view : null, position);
        viewer.imageLoader = new SmartGlideImageLoader();
        viewer.popupInfo = new PopupInfo();
        viewer.show();
    }
}
