/*
 * Renders one team member per row of layout fg: the avatar comes from the account, the name from
 * UserInfoCache, and three badges come from the member and a locally stored auth record. The role
 * and mute badges follow the TeamMember's own fields. The auth badge reads DaoManager; when no
 * record exists, it asks ImManager to fetch one and leaves the badge invisible until a later bind
 * finds the record. Clicks on the avatar reach the adapter's child-click listener.
 */
package com.solnora.live.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.greendao.AuthInfoBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.imageview.HeadImageView;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.chat.message.ImManager;
import app.chat.message.UserInfoCache;
import app.util.AppGlobals;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    public TeamMemberAdapter(List<TeamMember> data) {
        super(R.layout.fg, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TeamMember data) {
        HeadImageView civPhoto = holder.getView(R.id.civ_photo);
        String account = data.getAccount();
        civPhoto.setAccount(account);

        // The cached name is used when the cache has this account. Otherwise the row shows the
        // account itself.
        UserInfo cloud = UserInfoCache.getProvider().getUserInfo(account);
        if (cloud != null) {
            holder.setText(R.id.tv_name, cloud.getName());
        } else {
            holder.setText(R.id.tv_name, account);
        }
        // Registers the avatar with the adapter's child click callback, so the host gets clicks on
        // the photo separately from row clicks.
        holder.addOnClickListener(R.id.civ_photo);

        TeamMemberType type = data.getType();
        CommonShapeButton cbtn_type = holder.getView(R.id.cbtn_type);
        // Only owners and managers get a role badge, each with its own text and fill color; any
        // other type removes the badge with GONE.
        if (type == TeamMemberType.Owner) {
            cbtn_type.setVisibility(View.VISIBLE);
            cbtn_type.setText(R.string.zm);
            cbtn_type.setFillColor(mContext.getResources().getColor(R.color.io));
        } else if (type == TeamMemberType.Manager) {
            cbtn_type.setVisibility(View.VISIBLE);
            cbtn_type.setText(R.string.zk);
            cbtn_type.setFillColor(mContext.getResources().getColor(R.color.b2));
        } else {
            cbtn_type.setVisibility(View.GONE);
        }

        boolean isMute = data.isMute();
        // With this holder's setGone, true makes the mute badge visible and false removes it, so
        // the badge appears only for muted members.
        holder.setGone(R.id.cbtn_mute, isMute);


        CommonShapeButton btnAuth = holder.getView(R.id.btn_auth);
        AuthInfoBean authInfoBean = DaoManager.getInstance().getUserAuth(account);
        if(authInfoBean == null){
            // no cached auth info yet: request it and keep the badge's space
            ImManager.SingletonHolder.instance.enqueueCustomerFetch(account);
            btnAuth.setVisibility(View.INVISIBLE);
        }else{
            btnAuth.setVisibility(View.VISIBLE);
            // A certified record, or any account exactly five characters long, gets the qp text
            // and b3 fill; every other stored record gets vd and jd.
            if(authInfoBean.certStatus || account.length()==5){
                btnAuth.setText(R.string.qp);
                btnAuth.setFillColor(AppGlobals.getColor2(R.color.b3));
            }else{
                btnAuth.setText(R.string.vd);
                btnAuth.setFillColor(AppGlobals.getColor2(R.color.jd));
            }
        }

    }


}
