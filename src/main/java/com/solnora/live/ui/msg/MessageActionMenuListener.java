/*
 * Carries out the option chosen from a chat message's popup menu. It picks the branch by comparing
 * the option text with string resources: copy content, remove, translate, mute or unmute a team
 * member, delete one message or all of a member's messages, revoke, or send a tips_top_id tip. The
 * deleting and tips_top_id branches first send a tip message whose remote extension holds a
 * tips_msg_type code (1, 2 or 3) plus the target ids, then change the activity's messages list and
 * refresh its adapter. Mute, unmute and revoke complete asynchronously and report back through a
 * dialog or a toast.
 */
package com.solnora.live.ui.msg;

import android.content.Context;
import android.text.ClipboardManager;

import com.solnora.live.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.lxj.xpopup.interfaces.OnSelectListener;
import app.dispatch.AppUtils;
import app.dialog.PopupDialogs;
import app.util.AppGlobals;

public class MessageActionMenuListener implements OnSelectListener {
  public final IMMessage message;
  /**
   * Team member account used by the mute, unmute and delete-member branches; the other branches
   * ignore it.
   */
  public final String account;
  public final ChatActivity.ResendHandler owner;

  public MessageActionMenuListener(ChatActivity.ResendHandler handler, IMMessage msg, String acc) {
    owner = handler;
    message = msg;
    account = acc;
  }

  /**
   * Options are matched by their displayed text, so idx is never read and the order of the menu
   * items does not matter.
   */
  @Override public void onSelect(int idx, String option) {
    if (option.equals(owner.activity.getString(R.string.uj))) {
      ClipboardManager manager = (ClipboardManager) owner.activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
      // getSystemService can return null, and then nothing is copied.
      if (manager != null) {
        manager.setText(message.getContent());
      }
    } else if (option.equals(owner.activity.getString(R.string.uk))) {
      owner.activity.removeMessage(message, false, true);
    } else if (option.equals(owner.activity.getString(R.string.uq))) {
      Map<String, Object> map = message.getLocalExtension();
      // Translation is requested only when the local extension is missing or has no msgTranL
      // entry, so an already translated message is not sent again.
      if (map == null || !map.containsKey("msgTranL")) {
        owner.activity.translateMessage(message);
      }
    } else if (option.equals(owner.activity.getString(R.string.un))) {
      NIMClient.getService(TeamService.class).muteTeamMember(owner.activity.sessionId, account, true)
          .setCallback(new RequestCallbackWrapper<Void>() {
            @Override public void onResult(int code, Void result, Throwable exception) {
              // The callback runs after the request finishes, and no dialog is shown if mRcvList
              // is null by then; code 200 gives the success text, any other code shows "CODE:"
              // plus the code.
              if (owner.activity.mRcvList != null) {
                if (code == 200) {
                  PopupDialogs.showConfirm(owner.activity.context, AppGlobals.getString2(R.string.uv));
                } else {
                  PopupDialogs.showConfirm(owner.activity.context, "CODE:" + code);
                }
              }
            }
          });
    } else if (option.equals(owner.activity.getString(R.string.mz))) {
      NIMClient.getService(TeamService.class).muteTeamMember(owner.activity.sessionId, account, false)
          .setCallback(new RequestCallbackWrapper<Void>() {
            @Override public void onResult(int code, Void result, Throwable exception) {
              if (owner.activity.mRcvList != null) {
                if (code == 200) {
                  // Only code 200 gives feedback; a failed unmute shows nothing.
                  AppUtils.showToastRes(R.string.uu);
                }
              }
            }
          });
    } else if (option.equals(owner.activity.getString(R.string.ul))) {
      IMMessage tipMessage = MessageBuilder.createTipMessage(owner.activity.sessionId, owner.activity.sessionType);
      tipMessage.setContent(owner.activity.getString(R.string.zv));
      // Type 1 tells receivers which message uuid was deleted through tips_del_id.
      Map<String, Object> map = new HashMap<>();
      map.put("tips_msg_type", 1);
      String msgId = message.getUuid();
      map.put("tips_del_id", msgId);
      tipMessage.setRemoteExtension(map);
      owner.activity.sendMessage2(tipMessage);
      ChatActivity activity = owner.activity;
      // Removing inside a for-each is followed at once by break, so the loop never advances past
      // the removal; only the first message with a matching uuid is deleted, both from local
      // history and from the list.
      for (IMMessage itr : activity.messages) {
        if (itr.getUuid().equals(msgId)) {
          NIMClient.getService(MsgService.class).deleteChattingHistory(itr, false);
          activity.messages.remove(itr);
          break;
        }
      }
      activity.adapter.notifyDataSetChanged();
    } else if (option.equals(owner.activity.getString(R.string.um))) {
      IMMessage tipMessage = MessageBuilder.createTipMessage(owner.activity.sessionId, owner.activity.sessionType);
      tipMessage.setContent(owner.activity.getString(R.string.op));
      Map<String, Object> map = new HashMap<>();
      // Type 2 carries the team id and the member account whose messages are deleted.
      map.put("tips_msg_type", 2);
      map.put("tips_del_team_id", owner.activity.sessionId);
      map.put("tips_del_user", account);
      tipMessage.setRemoteExtension(map);
      owner.activity.sendMessage2(tipMessage);
      ChatActivity activity = owner.activity;
      String target = account;
      // The cutoff is the tip's time read after sending; for example, with refTime 1000, a message
      // from that account at time 990 is removed and one at time 1010 stays.
      long refTime = tipMessage.getTime();
      // An explicit Iterator is used because several entries may be removed in one pass, and
      // it.remove() is the removal that keeps the iteration valid.
      for (Iterator<IMMessage> it = activity.messages.iterator(); it.hasNext();) {
        IMMessage itr = it.next();
        if (itr.getFromAccount().equals(target) && itr.getTime() <= refTime) {
          NIMClient.getService(MsgService.class).deleteChattingHistory(itr, false);
          it.remove();
        }
      }
      activity.adapter.notifyDataSetChanged();
    } else if (option.equals(owner.activity.getString(R.string.up))) {
      // The R.string.wz text is passed to the revoke call and is also used as the content of the
      // local tip built on success.
      NIMClient.getService(MsgService.class).revokeMessageEx(message, owner.activity.getString(R.string.wz), null)
          .setCallback(new RequestCallback<Void>() {
            @Override public void onSuccess(Void result) {
              // On success the message leaves the list and a local tip takes its place, saved with
              // the revoked message's time so it sorts where that message stood.
              owner.activity.removeMessage(message, false, false);
              IMMessage revokeMsg = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
              revokeMsg.setContent(owner.activity.getString(R.string.wz));
              // 相当于发送成功
              revokeMsg.setStatus(MsgStatusEnum.success);
              CustomMessageConfig config = new CustomMessageConfig();
              // 不增加未读计数
              config.enableUnreadCount = false;
              revokeMsg.setConfig(config);
              NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeMsg, true, message.getTime());
            }

            @Override public void onFailed(int code) {
              // Code 508 shows the plain failure text; any other code has the code number appended
              // to it.
              if (code == 508) {
                PopupDialogs.showConfirm(owner.activity.context, owner.activity.getString(R.string.x0));
              } else {
                PopupDialogs.showConfirm(owner.activity.context, owner.activity.getString(R.string.x0) + code);
              }
            }

            // Exceptions are swallowed here, so no dialog appears in that case.
            @Override public void onException(Throwable exception) {
            }
          });
    } else if (option.equals(owner.activity.getString(R.string.rh))) {
      IMMessage tipMessage = MessageBuilder.createTipMessage(owner.activity.sessionId, owner.activity.sessionType);
      tipMessage.setContent(owner.activity.getString(R.string.rh));
      Map<String, Object> map = new HashMap<>();
      // Type 3 carries the chosen message uuid in tips_top_id, which is then passed to
      // ChatActivity.loadTopMessage with the activity.
      map.put("tips_msg_type", 3);
      String msgId = message.getUuid();
      map.put("tips_top_id", msgId);
      tipMessage.setRemoteExtension(map);
      owner.activity.sendMessage2(tipMessage);
      ChatActivity.loadTopMessage(owner.activity, msgId);
    }
  }
}
