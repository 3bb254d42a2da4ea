/*
 * Binds the member list screen's title, list, search box, refresh layout and clear button into the
 * activity, and routes clicks on the clear button and the back view to its onClick. The two
 * clickable views are kept here so that unbind can detach their listeners; unbind nulls the
 * activity's fields and throws if it is called a second time.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class TeamMemberListActivity_ViewBinding implements Unbinder {
  public TeamMemberListActivity target;

  public View clearSearchView;

  public View backView;

  /**
   * Each lookup is required, so a layout missing one of these ids, or holding the wrong view type,
   * fails here with an exception.
   */
  public TeamMemberListActivity_ViewBinding(TeamMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    target.mEditSearch = Utils.castView(Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'"), R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_search_clear, "field 'mFlSearchClear' and method 'onClick'");
    target.mFlSearchClear = Utils.castView(view, R.id.fl_search_clear, "field 'mFlSearchClear'", FrameLayout.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is bound only for its click and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvList = null;
    target.mEditSearch = null;
    target.mSwpView = null;
    target.mFlSearchClear = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // listeners captured.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
