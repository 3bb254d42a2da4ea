/*
 * Runnable that, when run, tells the referenced activity's adapter that its whole data set
 * changed, so the list redraws.
 */
package com.solnora.live.ui.msg;

public class TeamListRefreshTask implements Runnable {
  public final TestTeamActivity.ActivityRef owner;

  public TeamListRefreshTask(TestTeamActivity.ActivityRef handler) {
    owner = handler;
  }

  @Override public void run() {
    owner.activity.adapter.notifyDataSetChanged();
  }
}
