/*
 * Routes a tap on a banner page to an action chosen by that item's clickEventType: the in-app web
 * view, a named activity with extras, an invitation request, or the external browser. It reads the
 * tapped item from the BannerList given at construction and takes the activity from the owner's
 * fragment. That list must be the one whose items were set as the banner's pages, so that
 * positions line up.
 */
package app.me.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solnora.live.App;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.WebviewActivity;
import com.zhouwei.mzbanner.MZBannerView;

import app.model.BannerItem;
import app.model.BannerList;
import app.model.KeyValuePair;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.InvitationSubscriber;
import app.util.StringUtil;

public class BannerItemClickListener implements MZBannerView.BannerPageClickListener {
    public final BannerLoadSubscriber owner;
    public final BannerList data;

    public BannerItemClickListener(BannerLoadSubscriber owner, BannerList data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onPageClick(View view, int pos) {
        BannerItem item = data.bannerItems.get(pos);
        Activity activity = owner.fragment.mActivity;
        if ("2".equals(item.clickEventType)) {
            WebviewActivity.start(activity, item.jumpUrl);
        } else if ("3".equals(item.clickEventType)) {
            try {
                // Type "3" resolves localClass to an activity class, and every localParams pair
                // becomes a string-keyed extra. When no class resolves but the name contains
                // "ShareFor", an invitation request is started instead. Any exception in this
                // branch is swallowed, so the tap then does nothing.
                Class<?> cls = StringUtil.getActivityClass(item.localClass);
                if (cls != null) {
                    Intent intent = new Intent(activity, cls);
                    if (item.localParams != null && item.localParams.size() > 0) {
                        for (KeyValuePair kv : item.localParams) {
                            intent.putExtra(kv.key, kv.value);
                        }
                    }
                    activity.startActivity(intent);
                } else if (item.localClass.contains("ShareFor")) {
                    //推荐分享
                    App.getInstance().getApiClient().initApp()
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new  InvitationSubscriber(activity, activity));
                }
            } catch (Exception ignored) {
            }
        } else if ("4".equals(item.clickEventType)) {
            AppUtils.openUrlInBrowser(activity, item.jumpUrl);
        } else if ("5".equals(item.clickEventType)) {
            // Type "5" opens the URL only while the serviceReady flag is set; types other than "2"
            // to "5" do nothing.
            if (AppGlobals.serviceReady)
                AppUtils.openUrlInBrowser(activity, item.jumpUrl);
        }
    }
}
