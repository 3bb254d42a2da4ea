/*
 * Displays BeWatchItem rows in layout f_ using the nested CustomerInfo for name, age, sex badge
 * and avatar. It also shows one count taken from the item's love and watch numbers.
 */
package com.solnora.live.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.model.BeWatchItem;
import app.model.CustomerInfo;
import app.util.AppGlobals;

import java.util.List;

public class GuardLoveAdapter extends BaseQuickAdapter {


    public GuardLoveAdapter(List data) {
        super(R.layout.f_, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BeWatchItem beItem = (BeWatchItem) item;
        // Every field read below dereferences this object, so each BeWatchItem must carry a
        // non-null customerCommonViewDto.
        CustomerInfo customerInfo = beItem.customerCommonViewDto;
        // The count shown is the larger of loveNum and watchNum, formatted into string xp. For
        // example, loveNum 3 and watchNum 7 show 7. The name falls back to customerId when
        // nickName is empty.
        helper.setText(R.id.tv_name, (TextUtils.isEmpty(customerInfo.nickName) ? customerInfo.customerId : customerInfo.nickName))
                .setText(R.id.item_tv_age, customerInfo.age + "")
                .setText(R.id.tv_send_cnt, String.format(AppGlobals.getString2(R.string.xp), Math.max(beItem.loveNum, beItem.watchNum) + ""));
        //年龄性别
        helper.setBackgroundRes(R.id.layout_age_sex, "1".equals(customerInfo.sex) ? R.drawable.tj : R.drawable.tl);
        app.dispatch.AppUtils.glide(mContext)
                .load(customerInfo.photo)
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
