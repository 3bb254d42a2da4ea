/*
 * Binds each Team into a row with its name and team id, and loads its icon through EasyGlide with
 * he passed as the placeholder drawable.
 */
package com.solnora.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.netease.nimlib.sdk.team.model.Team;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter {
    public TeamAdapter(List data) {
        super(R.layout.g6, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        Team item = (Team) o;
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_team_id, item.getId());
        String headUrl = item.getIcon();
        ImageView headImageView = helper.getView(R.id.iv_header);
        EasyGlide.loadImage(mContext, headUrl, headImageView, R.drawable.he);
    }
}
