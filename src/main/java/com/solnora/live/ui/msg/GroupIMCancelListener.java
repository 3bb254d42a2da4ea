package com.solnora.live.ui.msg;

import callback.CancelCallback;

/**
 * Cancel closes the hosting screen.
 */
public class GroupIMCancelListener implements CancelCallback {
  public final GroupIMActivity.ActivityRef owner;

  public GroupIMCancelListener(GroupIMActivity.ActivityRef handle) {
    owner = handle;
  }

  @Override public void onCancel() {
    owner.activity.context.finish();
  }
}
