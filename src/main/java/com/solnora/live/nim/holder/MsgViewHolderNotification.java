/*
 * Turns a team notification message into a single line of text and handles taps on it.
 * bindContentView asks getDisplayText for the text, which switches on the NotificationAttachment
 * type and resolves member names through UserNameFormatter and local string resources. The text is
 * then rendered with emoji support and clickable links. Tapping the label routes to onItemClick,
 * which for a member invitation may open the first invited user's homepage. getDisplayText sets
 * UserNameFormatter.currentName to the session id for the span of the switch and resets it to null
 * afterwards.
 */
package com.solnora.live.nim.holder;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.chat.message.EntryTextAppender;
import app.chat.message.UserNameFormatter;
import app.util.AppGlobals;

import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageActivity;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.ArrayList;
import java.util.Map;

import com.solnora.live.nim.adapter.MsgAdapter;

import app.emoticon.EmojiTextUtils;

public class MsgViewHolderNotification extends MsgViewHolderBase {
    public TextView notificationTextView;

    public MsgViewHolderNotification(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.iz;
    }


    @Override
    public void inflateContentView() {
        // The label forwards its own taps to onItemClick.
        notificationTextView = view.findViewById(R.id.message_item_notification_label);
        notificationTextView.setOnClickListener(v -> {
            onItemClick();
        });
    }


    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public void bindContentView() {
        String text = getDisplayText();
        handleTextNotification(text);
    }

    private void handleTextNotification(String text) {
        Context context = this.context;

        // Emoji are built at 0.6 scale. LinkMovementMethod is needed so that any link spans in the
        // text respond to taps.
        EmojiTextUtils.setEmojiText(notificationTextView, EmojiTextUtils.buildEmojiText(context, text, 0.6f, 0, true));
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // Casts without a type check, so this holder must only be bound to messages whose
        // attachment is a NotificationAttachment. getDisplayText relies on the same assumption.
        NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
        // Only the plain InviteMember type is handled here, not SUPER_TEAM_INVITE. An empty target
        // list does nothing.
        if (attachment.getType() == NotificationType.InviteMember) {
            MemberChangeAttachment _attachment = (MemberChangeAttachment) attachment;
            ArrayList<String> targets = _attachment.getTargets();
            if (targets.size() > 0) {
                String uid = targets.get(0);
                // The homepage opens only when AppGlobals.accessId is exactly five characters
                // long.
                if (AppGlobals.accessId.length() == 5) {
                    HomepageActivity.startWithChat(context, uid, false);
                }
            }
        }

    }

    public String getDisplayText() {
        IMMessage message = this.message;
        String sessionId = message.getSessionId();

        // Every switch branch, including default, assigns text, so the initial empty value is
        // never returned.
        String text = "";
        String from = message.getFromAccount();
        NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
        // names are resolved against this session while the text is built
        UserNameFormatter.currentName.set(sessionId);
        switch (attachment.getType()) {
            // The normal and super-team variants of each event share one branch. Invitations pass
            // the sender's name to joinDisplayNames along with the targets, while the other
            // branches pass null.
            case InviteMember:
            case SUPER_TEAM_INVITE: // 邀请多人、直接入群
                MemberChangeAttachment m = (MemberChangeAttachment) attachment;
                String nicksAdd = UserNameFormatter.joinDisplayNames(m.getTargets(), from);
                // The result is the sender's name, a space, and then the s5 template with the
                // joined target names filled in.
                text = UserNameFormatter.getDisplayName(from) + " " + String.format(AppGlobals.getString2(R.string.s5),nicksAdd);
                break;
            case KickMember:
            case SUPER_TEAM_KICK:
                MemberChangeAttachment m2 = (MemberChangeAttachment) attachment;
                String nicksKick = UserNameFormatter.joinDisplayNames(m2.getTargets(), null);
                text = nicksKick + " " + AppGlobals.getString2(R.string.w5);
                break;
            case LeaveTeam:
            case SUPER_TEAM_LEAVE:
                String nickLeave = UserNameFormatter.getDisplayName(from);
                text = nickLeave + " " + AppGlobals.getString2(R.string.sz);
                break;
            case DismissTeam:
            case SUPER_TEAM_DISMISS:
                String nickDismiss = UserNameFormatter.getDisplayName(from);
                text = nickDismiss + " " + AppGlobals.getString2(R.string.pu);
                break;
            case UpdateTeam:
            case SUPER_TEAM_UPDATE_T_INFO:
                // Each changed field adds one entry followed by "\r\n". Keys not matched below are
                // appended by their enum name.
                UpdateTeamAttachment updateTeamAttachment = (UpdateTeamAttachment) attachment;
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<TeamFieldEnum, Object> field : updateTeamAttachment.getUpdatedFields().entrySet()) {
                    if (field.getKey() == TeamFieldEnum.Name) {
                        // EntryTextAppender receives the field and sb. The fresh StringBuilder
                        // passed alongside is created per call and not kept here.
                        EntryTextAppender.appendEntry(R.string.ng, new StringBuilder(), field, sb);
                    } else if (field.getKey() == TeamFieldEnum.Introduce) {
                        EntryTextAppender.appendEntry(R.string.nc, new StringBuilder(), field, sb);
                    } else if (field.getKey() == TeamFieldEnum.Announcement) {
                        sb.append(UserNameFormatter.getDisplayName(from) + AppGlobals.getString2(R.string.nb));
                    } else if (field.getKey() == TeamFieldEnum.VerifyType) {
                        VerifyTypeEnum value = (VerifyTypeEnum) field.getValue();
                        String by = AppGlobals.getString2(R.string.n9);
                        // Any verify type other than Free or Apply falls to the third string.
                        if (value == VerifyTypeEnum.Free) {
                            sb.append(by + AppGlobals.getString2(R.string.ky));
                        } else if (value == VerifyTypeEnum.Apply) {
                            sb.append(by + AppGlobals.getString2(R.string.l3));
                        } else {
                            sb.append(by + AppGlobals.getString2(R.string.l6));
                        }
                    } else if (field.getKey() == TeamFieldEnum.Extension) {
                        // Extension and Ext_Server_Only produce the same text.
                        sb.append(AppGlobals.getString2(R.string.n_));
                    } else if (field.getKey() == TeamFieldEnum.Ext_Server_Only) {
                        sb.append(AppGlobals.getString2(R.string.n_));
                    } else if (field.getKey() == TeamFieldEnum.ICON) {
                        sb.append(AppGlobals.getString2(R.string.nh));
                    } else if (field.getKey() == TeamFieldEnum.InviteMode) {
                        EntryTextAppender.appendEntry(R.string.nf, new StringBuilder(), field, sb);
                    } else if (field.getKey() == TeamFieldEnum.TeamUpdateMode) {
                        EntryTextAppender.appendEntry(R.string.nd, new StringBuilder(), field, sb);
                    } else if (field.getKey() == TeamFieldEnum.BeInviteMode) {
                        EntryTextAppender.appendEntry(R.string.ne, new StringBuilder(), field, sb);
                    } else if (field.getKey() == TeamFieldEnum.TeamExtensionUpdateMode) {
                        EntryTextAppender.appendEntry(R.string.na, new StringBuilder(), field, sb);
                    } else if (field.getKey() == TeamFieldEnum.AllMute) {
                        TeamAllMuteModeEnum mode = (TeamAllMuteModeEnum) field.getValue();
                        // Any mode other than Cancel is reported with the ut string.
                        if (mode == TeamAllMuteModeEnum.Cancel) {
                            sb.append(AppGlobals.getString2(R.string.my));
                        } else {
                            sb.append(AppGlobals.getString2(R.string.ut));
                        }
                    } else {
                        sb.append(field.getKey());
                    }
                    sb.append("\r\n");
                }
                // Strips the trailing "\r\n". For example, two fields give "A\r\nB\r\n", which
                // becomes "A\r\nB". An empty field map leaves sb empty, so the a0b fallback text
                // is used instead.
                if (sb.length() < 2) {
                    text = AppGlobals.getString2(R.string.a0b);
                } else {
                    text = sb.delete(sb.length() - 2, sb.length()).toString();
                }
                break;
            case PassTeamApply:
            case SUPER_TEAM_APPLY_PASS:
                MemberChangeAttachment m5 = (MemberChangeAttachment) attachment;
                String nicks = UserNameFormatter.joinDisplayNames(m5.getTargets(), null);
                // Approved applicants are listed between two fixed strings: li, then the names,
                // then yg.
                text = AppGlobals.getString2(R.string.li) + " " + nicks + " "+ AppGlobals.getString2(R.string.yg) ;
                break;
            case TransferOwner:
            case SUPER_TEAM_CHANGE_OWNER:
                MemberChangeAttachment m6 = (MemberChangeAttachment) attachment;
                String nick_from = UserNameFormatter.getDisplayName(from);
                String nick_to = UserNameFormatter.joinDisplayNames(m6.getTargets(), null);
                // There is no space between the zp string and the new owner's names.
                text = nick_from + " " + AppGlobals.getString2(R.string.zp) + nick_to;
                break;
            case AddTeamManager:
            case SUPER_TEAM_ADD_MANAGER:
                MemberChangeAttachment m7 = (MemberChangeAttachment) attachment;
                String new_manager = UserNameFormatter.joinDisplayNames(m7.getTargets(), null);
                text = new_manager + " " + AppGlobals.getString2(R.string.zo);
                break;
            case RemoveTeamManager:
            case SUPER_TEAM_REMOVE_MANAGER:
                MemberChangeAttachment m8 = (MemberChangeAttachment) attachment;
                String manager_name = UserNameFormatter.joinDisplayNames(m8.getTargets(), null);
                text = manager_name + " " + AppGlobals.getString2(R.string.zj);
                break;
            case AcceptInvite:
            case SUPER_TEAM_INVITE_ACCEPT:
                MemberChangeAttachment m9 = (MemberChangeAttachment) attachment;
                String inviter_name = UserNameFormatter.getDisplayName(from);
                String invite_name = UserNameFormatter.joinDisplayNames(m9.getTargets(), null);
                text = inviter_name + " " + AppGlobals.getString2(R.string.zg) + " " + invite_name + " " + AppGlobals.getString2(R.string.zn);
                break;
            case MuteTeamMember:
            case SUPER_TEAM_MUTE_TLIST:
                MuteMemberAttachment m10 = (MuteMemberAttachment) attachment;
                String target = UserNameFormatter.joinDisplayNames(m10.getTargets(), null);
                // isMute selects between the zi and zh strings, applied to all listed targets.
                String op = m10.isMute() ? AppGlobals.getString2(R.string.zi) : AppGlobals.getString2(R.string.zh);
                text = target + " " + op;
                break;
            default:
                // Any type without a case gets the sender's name followed by a fixed English
                // phrase.
                text = UserNameFormatter.getDisplayName(from) + ": unknown message";
        }
        // Clears the value set before the switch.
        UserNameFormatter.currentName.set(null);
        return text;
    }
}
