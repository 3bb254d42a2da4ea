/*
 * Binds each team member to a row of layout ff that shows only the avatar, which HeadImageView
 * loads from the member's account; names, badges and clicks are not bound here.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.HeadImageView;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamMemberHAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    public TeamMemberHAdapter(List<TeamMember> data) {
        super(R.layout.ff, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamMember item) {
        HeadImageView civPhoto = helper.getView(R.id.civ_photo);
        civPhoto.setAccount(item.getAccount());

    }
}
