/*
 * Binds CardUser rows for a card ranking list: the rank number, the nickname, the card count
 * prefixed with "X" (for example, 3 shows as "X3"), and the avatar loaded through HeadImageView.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.HeadImageView;

import java.util.List;

import app.model.CardUser;

public class CardRankAdapter extends BaseQuickAdapter<CardUser, BaseViewHolder> {
  public CardRankAdapter(List<CardUser> data) {
    super(R.layout.ep, data);
  }

  @Override
  public void convert(BaseViewHolder helper, CardUser item) {
    // Appending "" turns the rank into a String, so the text overload of setText is used.
    helper.setText(R.id.tv_rank_no, item.no + "").setText(R.id.tv_u_name, item.nickName)
        .setText(R.id.tv_u_card, "X" + item.cardNum);
    HeadImageView ivHeader = helper.getView(R.id.iv_header);
    ivHeader.loadPhoto(item.photo);
  }
}
