/*
 * Binds a user's moments, one DynamicItem per card. Each card shows the like, comment and gift
 * counts, the text and date, and a like icon, plus a cover image that depends on the moment type.
 * Taps on the like area, gift area, picture and more button are reported through the adapter's
 * child click listener.
 */
package com.solnora.live.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.util.StringUtil;
import app.util.AppUtils;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

import app.model.DynamicItem;

public class CustomerMomentsAdapter extends BaseQuickAdapter<DynamicItem, BaseViewHolder> {

  /**
   * Takes a raw List, so the caller must fill it with DynamicItem objects only.
   */
  @SuppressWarnings("unchecked") public CustomerMomentsAdapter(List data) {
    super(R.layout.ew, data);
  }

  @Override public void convert(BaseViewHolder helper, DynamicItem item) {
    ImageView image = helper.getView(R.id.iv_pic);
    ImageView likeImage = helper.getView(R.id.iv_moment_like);

    TextView tvLike = helper.getView(R.id.tv_like_count);
    TextView tvReview = helper.getView(R.id.tv_pinglun_count);
    TextView tvGift = helper.getView(R.id.tv_gift_count);
    TextView tvPicNum = helper.getView(R.id.tv_pic_num);
    tvLike.setText(StringUtil.formatCount(item.likeCount));
    tvReview.setText(StringUtil.formatCount(item.reviewCount));
    tvGift.setText(StringUtil.formatCount(item.giftCount));
    // The picture count is set only when the image list is present.
    if (null != item.imgUrl.imgUrls) {
      // item.imgUrl itself must not be null. Only its imgUrls list is checked before the count is
      // formatted into string vx.
      tvPicNum.setText(mContext.getString(R.string.vx, item.imgUrl.imgUrls.size() + ""));
    }

    // createdDate must parse as a long, or Long.parseLong throws. The date is shown in "MM-dd"
    // form.
    helper.setText(R.id.tv_content, item.dynamicText)
        .setText(R.id.tv_time, AppUtils.formatChatTime(Long.parseLong(item.createdDate), "MM-dd"))
        .addOnClickListener(R.id.layout_item_like, R.id.layout_item_gift, R.id.iv_pic, R.id.iv_more);

    // hb marks a moment the current user has liked; hc marks one they have not.
    int res = item.likeMySelf ? R.drawable.hb : R.drawable.hc;
    likeImage.setImageResource(res);
    // Type 4 uses the video cover with 10dp corners, hides the picture count and shows the play
    // icon. Type 1 uses a thumbnail of the first image, if there is one, shows the count and hides
    // the play icon. Other types change neither the image nor these two views.
    if (item.dynamicType == 4/*TYPE_VIDEO*/) {
      EasyGlide.loadRoundCornerImage(mContext, item.videoBackgroundImageUrl, AppUtils.dpToPx(mContext, 10.0F), 0, image);
      helper.setVisible(R.id.tv_pic_num, false).setVisible(R.id.iv_play, true);
    } else if (item.dynamicType == 1/*TYPE_IMG*/) {
      if (null != item.imgUrl.imgUrls && item.imgUrl.imgUrls.size() > 0) {
        EasyGlide.loadRoundCornerImage(mContext, AppUtils.toThumbnailUrl(item.imgUrl.imgUrls.get(0)), AppUtils.dpToPx(mContext, 10.0F), 0, image);
      }
      helper.setVisible(R.id.tv_pic_num, true).setVisible(R.id.iv_play, false);
    }
  }
}
