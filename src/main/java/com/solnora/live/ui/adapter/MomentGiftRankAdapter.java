/*
 * Renders ranking rows of layout fj from RankList.RankEntry. The top three ranks show a medal
 * image in place of the number, and lower ranks show the number as text. Each row also shows the
 * user's avatar, name, total coins, age, sex badge and country flag emoji.
 */
package com.solnora.live.ui.adapter;

import app.ui.misc.TextAppender;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.model.RankList;
import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

/**
 * 朋友圈和礼物排行榜界面的adapter
 */
public class MomentGiftRankAdapter extends BaseQuickAdapter {

    public MomentGiftRankAdapter(List data) {
        super(R.layout.fj, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RankList.RankEntry rankEntry = (RankList.RankEntry)item;
        ImageView imageView = helper.getView(R.id.iv_header);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvIndex = helper.getView(R.id.tv_rank);
        int rank = rankEntry.rankNum;
        // Ranks 1 to 3 swap the number for drawables kt, ku or kv respectively. Both views'
        // visibility is set in each branch so that recycled rows switch correctly between the two
        // forms.
        if (rank <= 3) {
            tvIndex.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            switch (rank) {
                case 1:
                    ivRank.setImageResource(R.drawable.kt);
                    break;
                case 2:
                    ivRank.setImageResource(R.drawable.ku);
                    break;
                case 3:
                    ivRank.setImageResource(R.drawable.kv);
                    break;
            }
        } else {
            tvIndex.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            TextAppender.appendAndShow(new StringBuilder().append(rank), "", tvIndex);
        }
        // Calls equals on sex itself, so every entry needs a non-null sex.
        boolean male = rankEntry.customerCommonViewDto.sex.equals("1");
        EasyGlide.loadImage(mContext, rankEntry.customerCommonViewDto.photo, imageView, R.color.jl);
        // totalCoin and age are passed to setText without conversion, unlike the other adapters,
        // which append "".
        helper.setText(R.id.tv_name, rankEntry.customerCommonViewDto.nickName)
              .setText(R.id.tv_gift_count, rankEntry.totalCoin)
              .setText(R.id.item_tv_age, rankEntry.customerCommonViewDto.age)
              .setBackgroundRes(R.id.layout_age_sex, male ? R.drawable.tj : R.drawable.tl)
              .setImageResource(R.id.iv_sex, male ? R.drawable.kd : R.drawable.kc)
              .setText(R.id.tv_country, rankEntry.customerCommonViewDto.queryCountryDto.nationalFlagEmoji);

    }
}
