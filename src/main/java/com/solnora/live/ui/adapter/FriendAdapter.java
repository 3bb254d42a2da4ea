/*
 * Binds each SearchFriend to one row of layout f6. Each row shows a display name, an age, a
 * sex-dependent badge background, an avatar loaded through app.dispatch.AppUtils.glide, and an
 * optional formatted active time. A public flag set at construction controls the say-hi button.
 */
package com.solnora.live.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.model.SearchFriend;
import app.util.AppUtils;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter {
    /**
     * Read on every bind, so a change only shows on rows bound afterwards, for example after a
     * notify call on the adapter.
     */
    public boolean sayHiVisible;


    public FriendAdapter(List<SearchFriend> data, boolean sayHiVisible) {
        super(R.layout.f6, data);
        this.sayHiVisible = sayHiVisible;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SearchFriend friend = (SearchFriend) item;

        // A null or empty nickName falls back to customerId. The age is concatenated with "" so
        // that a number is passed as text rather than as a string resource id.
        helper.setText(R.id.tv_name, (TextUtils.isEmpty(friend.nickName) ? friend.customerId : friend.nickName))
                .setText(R.id.item_tv_age, friend.age + "")
                .setGone(R.id.iv_say_hi, sayHiVisible);
        //年龄性别
        helper.setBackgroundRes(R.id.layout_age_sex, "1".equals(friend.sex) ? R.drawable.tj : R.drawable.tl);
        app.dispatch.AppUtils.glide(mContext)
                        .load(friend.photo)
                        .into((ImageView) helper.getView(R.id.iv_header));
        // The time view is written only when activeTime is non-empty; otherwise this bind leaves
        // it untouched.
        if (!TextUtils.isEmpty(friend.activeTime)) {
            helper.setText(R.id.tv_time,  AppUtils.formatTimestampString(friend.activeTime));
        }
    }
}
