/*
 * On popup confirmation, launches GroupMsgAddActivity from the activity held by the ActivityRef,
 * so that activity's onActivityResult gets request code 31 for this launch.
 */
package com.solnora.live.ui.msg;

import android.content.Intent;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class GroupMsgAddClickListener implements OnConfirmListener {
  public final GroupIMActivity.ActivityRef owner;

  public GroupMsgAddClickListener(GroupIMActivity.ActivityRef handle) {
    owner = handle;
  }

  @Override public void onConfirm() {
    Intent intent = new Intent(owner.activity.context, GroupMsgAddActivity.class);
    owner.activity.startActivityForResult(intent, 31);
  }
}
