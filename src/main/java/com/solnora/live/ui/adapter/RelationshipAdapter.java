/*
 * Binds friend-list rows for several relation modes. The mode, fixed at construction, picks which
 * of three action buttons shows. Those buttons are registered so their clicks reach the adapter's
 * child-click listener.
 */
package com.solnora.live.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.util.StringUtil;
import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

import app.model.FriendInfo;

public class RelationshipAdapter extends BaseQuickAdapter {
    public final int relationMode;

    public RelationshipAdapter(List<FriendInfo> data, int type) {
        super(R.layout.fz, data);
        this.relationMode = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        FriendInfo item = (FriendInfo) o;
        // Mode 3 shows only remove-black and mode 1 only unfollow; any other mode decides per
        // item.
        if (3 == relationMode) {
            helper.setGone(R.id.item_remove_black, true)
                    .setGone(R.id.item_un_follow, false)
                    .setGone(R.id.item_follow, false);
        } else if (1 == relationMode) {
            helper.setGone(R.id.item_un_follow, true)
                    .setGone(R.id.item_follow, false)
                    .setGone(R.id.item_remove_black, false);
        } else {
            // relationType 1 shows unfollow, 0 shows follow, and any other value hides both.
            helper.setGone(R.id.item_un_follow, item.relationType == 1)
                    .setGone(R.id.item_follow, item.relationType == 0)
                    .setGone(R.id.item_remove_black, false);
        }

        int age = StringUtil.yearsSinceDateString(item.birthday);
        // An empty nickname falls back to customerId. sexType "1" picks the kd icon and tj
        // background, anything else kc and tl, the same mapping RankAdapter uses.
        helper.setText(R.id.item_tv_name, TextUtils.isEmpty(item.nickName) ? item.customerId : item.nickName)
                .setText(R.id.item_tv_age, age + "")
                .setImageResource(R.id.item_layout_ismale, "1".equals(item.sexType) ? R.drawable.kd : R.drawable.kc)
                .addOnClickListener(R.id.item_follow)
                .addOnClickListener(R.id.item_un_follow)
                .addOnClickListener(R.id.item_remove_black);
        helper.setBackgroundRes(R.id.layout_age_sex, "1".equals(item.sexType) ? R.drawable.tj : R.drawable.tl);
        ImageView imageView = helper.getView(R.id.item_photo);
        // R.drawable.he is passed as the placeholder image.
        EasyGlide.loadImage(mContext, item.headUrl, imageView, R.drawable.he);
    }
}
