/*
 * Handles a successful add-to-blacklist on the homepage. It shows a toast, sets the stored
 * relation to 3 and finishes the hosting activity if one is attached.
 */
package app.me.callback;

import android.app.Activity;
import android.content.Context;

import app.dispatch.AppUtils;
import app.net.BasePresenter;

import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageInfoFragment;

public class HomepageUnfollowObserver extends BasePresenter<Object> {
    public final HomepageInfoFragment fragment;

    public HomepageUnfollowObserver(HomepageInfoFragment homepageInfoFragment, Context context, boolean z) {
        super(context, z);
        this.fragment = homepageInfoFragment;
    }

    @Override
    public void onNext(Object obj) {
        AppUtils.showToastText(this.fragment.getString(R.string.a1z));
        HomepageInfoFragment fragment2 = this.fragment;
        // The relation is set before the screen closes, so the bean shows the user as blacklisted.
        fragment2.homePageBean.relation = 3;
        Activity activity = fragment2.activity;
        // The fragment may have no activity attached; in that case nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
