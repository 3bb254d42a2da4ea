/*
 * Shows moment feed posts using BaseMultiItemQuickAdapter. The post's dynamicType becomes its item
 * view type, which picks layout fl for types 1 and 2 and fm for type 4. Every post binds a header,
 * counters, topic, time, like state and the child clicks. The displayed comment count subtracts
 * the comments stored in AppPreferences under a MomentSpKey of the current accessId and the
 * dynamicId. Type 1 then fills a DynamicPhotosView, with a layout mode chosen by image count, and
 * type 4 loads a video cover.
 */
package com.solnora.live.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.DynamicPhotosView;

import app.model.DynamicItem;
import app.model.MomentSpKey;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.StringUtil;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.Collection;
import java.util.List;

import base.BaseActivity2;

public class MomentsAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Types 1 and 2 share layout fl, but only type 1 is handled in convert's switch below.
     */
    public MomentsAdapter(List data) {
        super(data);
        addItemType(1, R.layout.fl);
        addItemType(2, R.layout.fl);
        addItemType(4, R.layout.fm);
    }

    /**
     * Items whose type is still 0 take dynamicType before the base class stores them, so the
     * layout lookup finds a registered type. Items must come through this method or setNewData to
     * get their type assigned.
     */
    @Override
    public void addData(Collection newData) {
        if (newData != null) {
            for (DynamicItem dynamicItem: (Collection<DynamicItem>) newData) {
                if (dynamicItem.getItemType() == 0) {
                    dynamicItem.setItemType(dynamicItem.dynamicType);
                }
            }
        }
        super.addData(newData);
    }

    /**
     * Applies the same type assignment as addData to a full replacement list. A null list skips
     * the loop and goes straight to the base class.
     */
    @Override
    public void setNewData(List newData) {
        if (newData != null) {
            for (DynamicItem dynamicItem: (List<DynamicItem>) newData) {
                if (dynamicItem.getItemType() == 0) {
                    dynamicItem.setItemType(dynamicItem.dynamicType);
                }
            }
        }
        super.setNewData(newData);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DynamicItem dynamicItem = (DynamicItem)item;
        ImageView headImageView = helper.getView(R.id.ic_header);
        ImageView ivLike = helper.getView(R.id.iv_moment_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);//查看评论/赞数量
        TextView tvPinglunCount = helper.getView(R.id.tv_pinglun_count);
        TextView tvGiftCount = helper.getView(R.id.tv_gift_count);
        TextView tvTopicName = helper.getView(R.id.tx_topic_name);

        tvLikeCount.setText(StringUtil.formatCount(dynamicItem.likeCount));
        // The key combines the current accessId with the post's dynamicId, so each user sees a
        // separate stored count for each post.
        String momentCommentKey = new MomentSpKey(AppGlobals.accessId, dynamicItem.dynamicId).toString();

        String momentStr = AppPreferences.getInstance().getString(momentCommentKey, "");//获取用户自己发表的评论
        int storedCount = 0;
        if(!TextUtils.isEmpty(momentStr)) {
            List<String> sreviewTexts = JSON.parseArray(momentStr, String.class);
            // This changes only the displayed value, not reviewCount on the item itself.
            storedCount = sreviewTexts.size();
        }
        // Displayed count = reviewCount minus the stored list size. For example, reviewCount 10
        // with 2 stored comments shows 8.
        tvPinglunCount.setText(StringUtil.formatCount(dynamicItem.reviewCount - storedCount));

        tvGiftCount.setText(StringUtil.formatCount(dynamicItem.giftCount));
        // A topicId of -1 means no topic, and the label is hidden; any other id shows topicTitle.
        if (dynamicItem.topicId != -1) {
            tvTopicName.setText(dynamicItem.topicTitle);
            tvTopicName.setVisibility(View.VISIBLE);
        } else {
            tvTopicName.setVisibility(View.GONE);
        }
        boolean male = "1".equals(dynamicItem.customerInfoDto.sex);
        // createdDate must be a numeric string, since Long.parseLong throws on any other value.
        // customerInfoDto and its queryCountryDto are dereferenced without a null check.
        helper.setText(R.id.tv_nickname, dynamicItem.customerInfoDto.nickName + " " + dynamicItem.customerInfoDto.queryCountryDto.nationalFlagEmoji)
              .setText(R.id.tv_moments_content, dynamicItem.dynamicText)
              .setText(R.id.item_tv_age, dynamicItem.customerInfoDto.age + "")
              .setText(R.id.tv_time, AppUtils.formatChatTime(Long.parseLong(dynamicItem.createdDate), "HH:mm"))
              .setImageResource(R.id.iv_sex, male ? R.drawable.kd :R.drawable.kc)
              .setBackgroundRes(R.id.layout_age_sex, male ? R.drawable.tj : R.drawable.tl)
              .addOnClickListener(R.id.layout_item_like)
              .addOnClickListener(R.id.ic_header)
              .addOnClickListener(R.id.layout_item_gift)
              .addOnClickListener(R.id.layout_pinglun)
              .addOnClickListener(R.id.tx_topic_name)
              .addOnClickListener(R.id.iv_more);
        ivLike.setImageResource(dynamicItem.likeMySelf ? R.drawable.hb : R.drawable.hc);                                      //点赞的绘制

        EasyGlide.loadImage(mContext, AppUtils.toThumbnailUrl(dynamicItem.customerInfoDto.photo), headImageView, R.color.jl);

        // Dispatches on the view type set in addData and setNewData; type 2 has no case and skips
        // both the photo and the video setup.
        switch (helper.getItemViewType()) {
            case 1:
                DynamicPhotosView photosView = (DynamicPhotosView) helper.getView(R.id.item_trend_recycler_pic);
                photosView.dynamicItem = dynamicItem;
                photosView.imageUrls = dynamicItem.imgUrl.imgUrls;//初始化图片数据
                // Maps image count to a layout mode: 0 gives 0, 1 gives 1, 2 to 4 give 2, 5 to 9
                // give 3, and more than 9 gives 0. For example, 4 images give mode 2. A null list
                // leaves layoutMode unchanged.
                if (photosView.imageUrls != null) {                                     //根据不同的图片数量设置相应的布局
                    switch (photosView.imageUrls.size()) {
                        case 0:
                            photosView.layoutMode = 0;
                            break;
                        case 1:
                            photosView.layoutMode = 1;
                            break;
                        case 2:
                        case 3:
                        case 4:
                            photosView.layoutMode = 2;
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            photosView.layoutMode = 3;
                            break;
                        default:
                            photosView.layoutMode = 0;
                    }
                }
                // The cast requires the adapter's context to be a BaseActivity2, and the fields
                // above are set before initPhotos.
                photosView.activity = (BaseActivity2) mContext;
                photosView.initPhotos();                                       //初始化图片
                break;
            case 4:
                // Loads the cover image for video posts and registers the cover as a child click
                // target.
                ImageView videoView = helper.getView(R.id.iv_video);
                EasyGlide.loadImage(mContext, dynamicItem.videoBackgroundImageUrl, videoView);
                helper.addOnClickListener(R.id.iv_video);
                break;
        }
    }
}
