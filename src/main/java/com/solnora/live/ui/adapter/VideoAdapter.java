/*
 * Binds online customers in two row styles chosen by item type. Type 4 uses layout f6 as a profile
 * card with name, age, sex, active time and greeting buttons. Type 0 uses layout g_ as a media
 * tile with an avatar or preview, a nickname and a country. The tile height comes from itemWidth,
 * computed once from the screen width, and listType decides whether the country label is shown.
 * Clicks on the video icon, greet button and invite button reach the adapter's child-click
 * listener.
 */
package com.solnora.live.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.RoundAngleFrameLayout;

import app.util.AppGlobals;
import app.util.AppUtils;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.model.OnlineCustomerItem;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

public class VideoAdapter extends BaseMultiItemQuickAdapter<OnlineCustomerItem, BaseViewHolder> {
    public final int itemWidth;
    public int listType;

    public VideoAdapter(List<OnlineCustomerItem> data, int listType) {
        super(data);
        this.listType = listType;
        addItemType(0, R.layout.g_);
        addItemType(4, R.layout.f6);
        // Half the screen width after 45 is taken off, so a 1080-wide screen gives (1080 - 45) / 2
        // = 517.
        itemWidth = (AppGlobals.getScreenWidth() - 45) / 2;

    }

    @Override
    public void convert(BaseViewHolder helper, OnlineCustomerItem data) {
        if (helper.getItemViewType() != 4) {
                RoundAngleFrameLayout rfl_container = helper.getView(R.id.rfl_container);
                ViewGroup.LayoutParams layoutParams = rfl_container.getLayoutParams();
                // The container height is set to itemWidth on every bind, so every tile gets the
                // same height whatever its content.
                layoutParams.height = itemWidth;
                rfl_container.setLayoutParams(layoutParams);


                ImageView ivHeader = helper.getView(R.id.iv_header);
                String photo = data.photo;
                // A non-empty preview URL replaces the photo, and the GIF-only transform rounds
                // the corners of animated images with radius 30 while static images load
                // untransformed.
                if (!TextUtils.isEmpty(data.headVideoPreUrl)) {
                    photo = data.headVideoPreUrl;
                }
                RoundedCorners decoder = new RoundedCorners(30);
                Glide.with(mContext).load(photo).optionalTransform(GifDrawable.class, new GifDrawableTransformation(decoder)).into(ivHeader);

                ImageView ivVideo = helper.getView(R.id.iv_video);
                app.dispatch.AppUtils.glide(mContext).load(R.drawable.nx).into(ivVideo);

                helper.setText(R.id.tv_nickname, data.nickName)
                        .setText(R.id.tv_country, data.nationalFlag + " " + data.countryName)
                        .addOnClickListener(R.id.iv_video);

                // The country label is hidden for list type 6 and for customers whose country name
                // is 中国 or China, and shown otherwise.
                boolean domesticVisible = listType == 6 || "中国".equals(data.countryName) || "China".equals(data.countryName);
                helper.setVisible(R.id.tv_country, !domesticVisible);
        } else {
                // Falls back to customerId when the nickname is empty.
                String defaultNickName = TextUtils.isEmpty(data.nickName) ? data.customerId : data.nickName;

                helper.setText(R.id.tv_name, defaultNickName)
                        .setText(R.id.item_tv_age, "" + data.age);
                // Sex '1' picks the tj background and kd icon; any other value, including null,
                // picks tl and kc.
                boolean isMale = "1".equals(data.sex);
                helper.setBackgroundRes(R.id.layout_age_sex, isMale ? R.drawable.tj : R.drawable.tl)
                        .setImageResource(R.id.item_layout_ismale, isMale ? R.drawable.kd : R.drawable.kc);
                app.dispatch.AppUtils.glide(mContext).load(data.photo).into((ImageView) helper.getView(R.id.iv_header));

                String activeTime = data.activeTime;
                // An empty active time clears the text, so a recycled row does not keep another
                // customer's time.
                if (!TextUtils.isEmpty(activeTime)) {
                    helper.setText(R.id.tv_time, AppUtils.formatTimestampString(activeTime));
                } else {
                    helper.setText(R.id.tv_time, "");
                }
                helper.addOnClickListener(R.id.iv_say_hi)
                        .addOnClickListener(R.id.iv_video_inv);
                // The video invite button is shown only when video is on and the third-party type
                // is "solnora" or empty.
                if (data.videoOnOff && ("solnora".equals(data.thirdCustomerTypeText) || TextUtils.isEmpty(data.thirdCustomerTypeText))) {
                    helper.setGone(R.id.iv_video_inv, true);
                } else {
                    helper.setGone(R.id.iv_video_inv, false);
                }


        }

    }
}
