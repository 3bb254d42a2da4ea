/*
 * Binds reward ranking rows. Each row gets a rank taken from its position, the nickname, and a
 * stats line that shows either the people count or the coin and dollar amounts, depending on the
 * mode chosen at construction. It also loads the avatar with placeholder color jl and picks a role
 * badge.
 */
package com.solnora.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

import app.model.RewardStatistics;

public class CompanyAdapter extends BaseQuickAdapter<RewardStatistics.RankingItem, BaseViewHolder> {
  /**
   * Set only by the constructor. When true, each row uses string se with peopleCount; when false,
   * it uses sd with coin and dollar.
   */
  public final boolean peopleCountMode;

  public CompanyAdapter(List<RewardStatistics.RankingItem> data, boolean mode) {
    super(R.layout.es, data);
    peopleCountMode = mode;
  }

  @Override public void convert(BaseViewHolder helper, RewardStatistics.RankingItem item) {
    // The rank is the layout position plus one, so the data list must already be in rank order.
    // For example, the third row shows "3".
    int rank = helper.getLayoutPosition() + 1;
    // customerSexType must not be null, because equals is called on it.
    boolean male = item.customerSexType.equals("1");
    helper.setText(R.id.tv_rank, "" + rank)
        .setText(R.id.tv_nick_name, item.nickname)
        .setText(R.id.tv_coins, peopleCountMode
            ? mContext.getString(R.string.se, item.peopleCount)
            : mContext.getString(R.string.sd, item.coin, item.dollar)
        );

    ImageView ivType = helper.getView(R.id.iv_type);
    ImageView ivHeader = helper.getView(R.id.iv_header);

    EasyGlide.loadImage(mContext, item.photo, ivHeader,R.color.jl);

    // companyRoleType must not be null, because a switch on a null String throws. The values "1"
    // to "3" map to 1 to 3, and anything else maps to 0.
    int id = 0;
    switch (item.companyRoleType) {
      case "1":
        id = 1;
        break;
      case "2":
        id = 2;
        break;
      case "3":
        id = 3;
        break;
      default:
        break;
    }

    // Role 2 shows h2 and role 3 shows h1. Role 1 and every unmatched value share h0; for example,
    // both "1" and "9" give h0.
    switch (id) {
      case 2:
        ivType.setImageResource(R.drawable.h2);
        break;
      case 3:
        ivType.setImageResource(R.drawable.h1);
        break;
      default:
        ivType.setImageResource(R.drawable.h0);
        break;
    }

  }
}
