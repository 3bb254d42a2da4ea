/*
 * Binds a recent-conversation row from a RecentContact. Name and avatar come from the user cache
 * for one-to-one sessions or from the team store otherwise, falling back to the contact id. It
 * then sets the unread badge, the time, and a one-line preview chosen by message type and passed
 * through the emoji text builder. Last, three fixed account ids override the avatar, and for two
 * of them also the name and preview, and show the btn_gf view that all other rows hide.
 */
package com.solnora.live.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import app.net.AppUtils;

import app.chat.message.TeamManager;
import app.chat.message.UserInfoCache;

import app.attachment.CustomEmojiAttachment;
import app.attachment.CustomMessageBody;
import app.attachment.FileAttachment2;
import app.attachment.LocationAttachment;

import app.emoticon.EmojiTextUtils;

public class RecentAdapter extends BaseQuickAdapter {
    public RecentAdapter(List data) {
        super(R.layout.fo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        RecentContact item = (RecentContact) o;
        HeadImageView headImageView = helper.getView(R.id.iv_header);
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView tvUnread = helper.getView(R.id.tv_unread_num);

        String account = item.getContactId();
        String name = "";
        String headUrl = "";
        // Any session type other than P2P is treated as a team.
        if (item.getSessionType() == SessionTypeEnum.P2P) {
            UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(account);
            if (userInfo != null) {
                name = userInfo.getName();
                headUrl = userInfo.getAvatar();
            } else {
                name = account;
            }
        } else {
            Team team = TeamManager.getTeam(account);
            if (team != null) {
                name = team.getName();
                headUrl = team.getIcon();
            } else {
                name = account;
            }
        }
        // Avatars whose URL contains "aliyun" get an OSS image-processing query asking for a copy
        // resized to width 200, so the list loads smaller images.
        if (headUrl != null && headUrl.contains("aliyun")) {
            headUrl = headUrl + "?x-oss-process=image/resize,m_mfit,w_200";
        }
        helper.setText(R.id.tv_name, name);
        int unreadNum = item.getUnreadCount();
        // A count of zero hides the badge; larger counts are capped for display, so 150 shows
        // "99".
        if (unreadNum == 0) {
            tvUnread.setVisibility(View.GONE);
        } else {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(String.valueOf(Math.min(99, unreadNum)));
        }
        // Formatted as month/day hour:minute, without a year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        long timestamp = item.getTime();
        helper.setText(R.id.tv_time, sdf.format(new Date(timestamp)));

        View buttonsOperate = helper.getView(R.id.btn_gf);
        //内容
        Context context = mContext;
        MsgAttachment msgAttachment = item.getAttachment();
        // The preview starts empty, so an unmatched type, or an attachment of an unlisted class,
        // leaves a blank line.
        String contentStr = "";
        if (item.getMsgType() == MsgTypeEnum.text) {
            contentStr = item.getContent();
        } else if (item.getMsgType() == MsgTypeEnum.tip) {
            // For tip messages the content is read from the stored message, looked up
            // synchronously by the recent message id. An empty result leaves the preview blank.
            ArrayList<String> uuids = new ArrayList<>();
            uuids.add(item.getRecentMessageId());
            List<IMMessage> messageList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            if (messageList != null && messageList.size() > 0) {
                contentStr = messageList.get(0).getContent();
            }
        } else if (msgAttachment != null) {
            // Checks run in order, so an attachment matching several classes takes the first
            // label. CustomMessageBody shares the rp label with video.
            if (msgAttachment instanceof ImageAttachment) {
                contentStr = AppUtils.getString3(R.string.rm);
            } else if (msgAttachment instanceof AudioAttachment) {
                contentStr = AppUtils.getString3(R.string.a14);
            } else if (msgAttachment instanceof FileAttachment2) {
                contentStr = AppUtils.getString3(R.string.ro);
            } else if (msgAttachment instanceof LocationAttachment) {
                contentStr = AppUtils.getString3(R.string.ri);
            } else if (msgAttachment instanceof VideoAttachment) {
                contentStr = AppUtils.getString3(R.string.rp);
            } else if (msgAttachment instanceof CustomEmojiAttachment) {
                contentStr = "[" + AppUtils.getString3(R.string.pm) + "]";
            } else if (msgAttachment instanceof CustomMessageBody) {
                contentStr = AppUtils.getString3(R.string.rp);
            }
        }
        // The preview always goes through the emoji builder, even when it is empty.
        CharSequence briefSequence = EmojiTextUtils.buildEmojiText(context, contentStr, 0.45F, -1, false);
        EmojiTextUtils.setEmojiText(tvMessage, briefSequence);


        // Placed after the generic binding, so these branches overwrite the name and preview
        // already set. Account 10002 keeps its resolved name and preview and changes only the
        // avatar.
        if ("10000".equals(account)) {
            headImageView.loadAccountPhoto(account, R.drawable.l5);
            tvMessage.setText(R.string.yq);
            helper.setText(R.id.tv_name, R.string.yq);
            buttonsOperate.setVisibility(View.VISIBLE);
        } else if ("10001".equals(account)) {
            headImageView.loadAccountPhoto(account, R.drawable.l2);
            tvMessage.setText(R.string.mk);
            helper.setText(R.id.tv_name, R.string.mk);
            buttonsOperate.setVisibility(View.VISIBLE);
        } else if ("10002".equals(account)) {
            headImageView.loadAccountPhoto(account, R.drawable.l4);
            buttonsOperate.setVisibility(View.VISIBLE);
        } else {
            // Every other row loads the resolved URL and hides the view, undoing any visible state
            // a recycled row may carry.
            headImageView.loadPhoto(headUrl);
            buttonsOperate.setVisibility(View.GONE);
        }

    }
}
