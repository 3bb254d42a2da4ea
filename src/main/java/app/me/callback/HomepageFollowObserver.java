/*
 * Handles a successful blacklist removal from the homepage. It shows a toast, sets the stored
 * relation to 0 so the next menu choice adds the user again, and shows the follow icon.
 */
package app.me.callback;

import android.content.Context;
import android.view.View;

import app.dispatch.AppUtils;
import app.net.BasePresenter;

import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageInfoFragment;

public class HomepageFollowObserver extends BasePresenter<Object> {
    public final HomepageInfoFragment fragment;

    public HomepageFollowObserver(HomepageInfoFragment homepageInfoFragment, Context context, boolean z) {
        super(context, z);
        this.fragment = homepageInfoFragment;
    }

    @Override
    public void onNext(Object obj) {
        AppUtils.showToastText(this.fragment.getString(R.string.a20));
        HomepageInfoFragment fragment2 = this.fragment;
        // Resetting the relation sends the next blacklist toggle down the add branch.
        fragment2.homePageBean.relation = 0;
        fragment2.mIvFollow.setVisibility(View.VISIBLE);
    }
}
