/*
 * Fills the topic detail header from the loaded topic. It sizes the header frame and loads the
 * topic image twice: blurred as the page background and with rounded corners as the icon. It then
 * sets the name prefixed with #, the description, the page title and the content count.
 */
package app.moment;

import android.content.Context;
import android.view.ViewGroup;

import app.model.BannerTopic;
import app.net.BasePresenter;
import app.net.AppUtils;
import app.ui.misc.TextAppender;

import com.solnora.live.R;
import com.solnora.live.ui.moment.TopicDetailActivity;

import com.solnora.live.util.easyglide.EasyGlide;

/**
 * 话题详情头部数据
 */
public class TopicDetailHeaderObserver extends BasePresenter<BannerTopic> {

    public final TopicDetailActivity activity;

    public TopicDetailHeaderObserver(TopicDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BannerTopic bannerTopic) {
        int statusBarHeight = AppUtils.getStatusBarHeight(activity.activity);
        ViewGroup.LayoutParams layoutParams = activity.headerHolder.mFrameLayout.getLayoutParams();
        // The height is 250dp in pixels minus the status bar. For example, at density 3 with a 75
        // px bar, 750 − 75 gives 675 px.
        layoutParams.height = (int) (AppUtils.dpToPx(250.0F) - statusBarHeight);
        activity.headerHolder.mFrameLayout.setLayoutParams(layoutParams);
        EasyGlide.loadBlurImage(activity.activity, bannerTopic.imgUrl, 50, activity.mIvTopBg, R.color.jl);
        EasyGlide.loadRoundCornerImage(activity.activity, bannerTopic.imgUrl, 10, 0, activity.headerHolder.mIvTopic);
        // The # prefix and the title are joined before being shown in the topic name view.
        TextAppender.appendAndShow(new StringBuilder("#"), bannerTopic.title, activity.headerHolder.mTvTopicName);
        activity.headerHolder.mTvTopicDes.setText(bannerTopic.about);
        activity.mTvTitle.setText(bannerTopic.title);
        // The count is formatted through the screen's own getString, not through the host
        // activity.
        activity.headerHolder.mTvTopicCount.setText(activity.getString(R.string.a0_, bannerTopic.contentNum));
    }
}
