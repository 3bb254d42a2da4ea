/*
 * Lists recent visitors with name, age, sex badge, visit time and photo; the follow, unfollow and
 * remove-black buttons are hidden on every bind.
 */
package com.solnora.live.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.model.RecentCustomerList;

import com.solnora.live.util.easyglide.EasyGlide;

public class VisitorAdapter extends BaseQuickAdapter<RecentCustomerList.CustomerItem, BaseViewHolder> {

    public VisitorAdapter() {
        super(R.layout.fz);
    }

    @Override
    public void convert(BaseViewHolder helper, RecentCustomerList.CustomerItem item) {
        helper.setVisible(R.id.item_remove_black,false);
        helper.setVisible(R.id.item_un_follow, false);
        helper.setVisible(R.id.item_follow, false);

        // Age is the whole-year count that StringUtil derives from the birthday string.
        int age = StringUtil.yearsSinceDateString(item.birthday);
        // Falls back to customerId when nickName is empty.
        helper.setText(R.id.item_tv_name, TextUtils.isEmpty(item.nickName)?item.customerId:item.nickName).setText(R.id.item_tv_age,""+age);

        long msTime = item.dateStamp;
        Date date = new Date(msTime);
        // dateStamp is taken as milliseconds since the epoch and formatted with the device's
        // default time zone and locale.
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        helper.setText(R.id.tv_date, startTime);

        // Sex '1' picks the kd icon and tj background; anything else picks kc and tl.
        helper.setImageResource(R.id.item_layout_ismale,"1".equals(item.sex)?R.drawable.kd:R.drawable.kc);
        helper.addOnClickListener(R.id.item_follow).addOnClickListener(R.id.item_un_follow)
                .addOnClickListener(R.id.item_remove_black).setBackgroundRes(R.id.layout_age_sex, "1".equals(item.sex) ? R.drawable.tj : R.drawable.tl);
        EasyGlide.loadImage(mContext, item.photo , (ImageView) helper.getView(R.id.item_photo), R.color.jl);
    }

}
