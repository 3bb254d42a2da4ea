/*
 * Closes the activity held by the given ActivityRef when the popup this listener is attached to is
 * cancelled.
 */
package com.solnora.live.ui.msg;

import com.lxj.xpopup.interfaces.OnCancelListener;

public class GroupIMCancelListener implements OnCancelListener {
  public final GroupIMActivity.ActivityRef owner;

  public GroupIMCancelListener(GroupIMActivity.ActivityRef handle) {
    owner = handle;
  }

  @Override public void onCancel() {
    owner.activity.finish();
  }
}
