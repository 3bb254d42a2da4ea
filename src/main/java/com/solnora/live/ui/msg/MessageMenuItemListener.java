/*
 * Handles a pick from a message menu by item position: 0 removes the message through the chat
 * activity, 1 copies its content to the clipboard, and any other index requests translation.
 */
package com.solnora.live.ui.msg;

import android.content.Context;
import android.text.ClipboardManager;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class MessageMenuItemListener implements OnSelectListener {
  public final IMMessage message;
  public final ChatActivity.ResendHandler owner;

  public MessageMenuItemListener(ChatActivity.ResendHandler handler, IMMessage msg) {
    owner = handler;
    message = msg;
  }

  @Override public void onSelect(int idx, String option) {
    if (idx == 1) {
      ClipboardManager manager = (ClipboardManager) owner.activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
      if (manager != null) {
        manager.setText(message.getContent());
      }
    } else if (idx == 0) {
      owner.activity.removeMessage(message, false, true);
    } else {
      // Translation is requested only when the local extension is absent or has no msgTranL entry.
      Map<String, Object> map = message.getLocalExtension();
      if (map == null || !map.containsKey("msgTranL")) {
        owner.activity.translateMessage(message);
      }
    }
  }
}
