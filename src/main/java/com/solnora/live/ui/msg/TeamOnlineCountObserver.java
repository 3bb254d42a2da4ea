/*
 * Receives an online-status response, counts the true entries in its onlineList, and writes that
 * count after a resource label into the activity's mTvOnlineCnt.
 */
package com.solnora.live.ui.msg;

import android.widget.TextView;

import com.solnora.live.R;

import java.util.List;

import app.model.ApiResponse;
import app.model.OnlineStatus;
import app.net.BasePresenter;

public class TeamOnlineCountObserver extends BasePresenter<ApiResponse<OnlineStatus>> {
  public final TeamInfoEditInfoActivity.ActivityRef owner;

  public TeamOnlineCountObserver(TeamInfoEditInfoActivity.ActivityRef handle) {
    owner = handle;
  }

  @Override public void onNext(ApiResponse<OnlineStatus> response) {
    OnlineStatus status = response.getData();
    if (status != null) {
      List<Boolean> list = status.onlineList;
      if (list != null) {
        // For a list of true, false, true the loop ends with count 2; a null data object or null
        // list leaves the text unchanged.
        int count = 0;
        for (boolean online : list) {
          if (online) {
            ++count;
          }
        }
        TextView onlineCount = owner.activity.mTvOnlineCnt;
        if (onlineCount != null) {
          onlineCount.setText(owner.activity.getString(R.string.vi) + count);
        }
      }
    }
  }
}
