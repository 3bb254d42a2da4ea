/*
 * Fills the moment detail screen from a DynamicDetail reply. It first copies the author id, moment
 * id and the like and follow flags into activity fields, which the gift and reload requests read
 * later. It then writes the counts, nickname, text, sex styling, like icon and avatar into the
 * views. The follow button shows only while the viewer does not follow the author, and the video
 * entry is set only for male authors.
 */
package app.moment;

import android.content.Context;
import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentDetailActivity;

import com.solnora.live.util.easyglide.EasyGlide;
import app.model.DynamicDetail;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.StringUtil;

public class MomentDetailInfoObserver extends BasePresenter<DynamicDetail> {

    private final MomentDetailActivity activity;
    public MomentDetailInfoObserver(MomentDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(DynamicDetail value) {
        activity.customerId = value.customerInfoDto.customerId;
        activity.dynamicId = value.dynamicId;
        activity.likedByMe = value.likeMySelf;
        activity.followedByMe = value.followMySelf;

        activity.mTvLikeCount.setText(StringUtil.formatCount(value.likeCount));
        activity.mTvMsgCount.setText(StringUtil.formatCount(value.reviewCount));

        // Sex is compared with the string "1". Any other value, including null, gets the non-male
        // icon and background.
        boolean isMale = "1".equals(value.customerInfoDto.sex);
        activity.mTvNickname.setText(value.customerInfoDto.nickName);
        activity.mTvContent.setText(value.dynamicText);
        activity.mIvSex.setImageResource(isMale ? R.drawable.kd : R.drawable.kc);
        activity.mLayoutAgeSex.setBackgroundResource(isMale ? R.drawable.tj : R.drawable.tl);
        activity.mIvMomentLike.setImageResource(value.likeMySelf ? R.drawable.ko : R.drawable.kp);
        EasyGlide.loadImage(activity.context, AppUtils.toThumbnailUrl(value.customerInfoDto.photo), activity.mIvHeader, R.color.jl);

        activity.mIvAddFollow.setVisibility(value.followMySelf ? View.GONE : View.VISIBLE);

        // For other authors neither videoEnabled nor mLlVideo is touched. For male authors,
        // AppGlobals.serviceReady decides whether the entry is shown or hidden, and videoEnabled
        // is only ever set to true here.
        if (isMale) {
            if (AppGlobals.serviceReady) {
                activity.videoEnabled = true;
                activity.mLlVideo.setVisibility(View.VISIBLE);
            } else {
                activity.mLlVideo.setVisibility(View.GONE);
            }
        }
    }
}
