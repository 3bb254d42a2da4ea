/*
 * Binds RankCustomer rows with photo, position, name and an age-and-gender badge. rankType, fixed
 * by the constructor, picks between two forms of the same row.
 */
package com.solnora.live.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.CircleImageView;

import app.util.StringUtil;
import app.dispatch.AppUtils;
import app.model.RankCustomer;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter {
    /**
     * Read on every bind; 6 and 7 select the form that shows item.no and hides the name and badge.
     */
    public int rankType = 0;

    public RankAdapter(List<RankCustomer> data, int type) {
        super(R.layout.ft, data);
        this.rankType = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        RankCustomer item = (RankCustomer) o;
        LinearLayout llRkAge = helper.getView(R.id.ll_rk_age);
        CircleImageView civPhoto = helper.getView(R.id.civ_photo);
        AppUtils.glide(mContext).load(item.photo).placeholder(R.drawable.he).into(civPhoto);

        if (rankType == 6 || rankType == 7) {
            helper.setText(R.id.tv_rank, item.no)
                    .setText(R.id.tv_name, "");
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            llRkAge.setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.tv_rank, item.ranking + "")
                    .setText(R.id.tv_name, item.nickName);
            // Age is derived from the birthday string. Sex "1" picks the tj background and kd
            // icon; any other value picks tl and kc.
            int age = StringUtil.yearsSinceDateString(item.birthday);
            llRkAge.setVisibility(View.VISIBLE);
            llRkAge.setBackgroundResource("1".equals(item.sex) ? R.drawable.tj : R.drawable.tl);
            helper.setText(R.id.tv_age, age + "");
            helper.setImageResource(R.id.iv_gender, "1".equals(item.sex) ? R.drawable.kd : R.drawable.kc);
        }
    }
}
