/*
 * Connects a HistoryListFragment to its layout by casting four required views into the fragment's
 * fields. It sets no click listeners, so unbind only nulls those fields, and it throws if it is
 * called a second time.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.Utils;

public class HistoryListFragment_ViewBinding implements Unbinder {
  public HistoryListFragment target;

  public HistoryListFragment_ViewBinding(HistoryListFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the stated class, throws while binding, with the
    // field name in the message.
    target.mRcView = Utils.castView(Utils.findRequiredView(source, R.id.rc_view, "field 'mRcView'"), R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
    target.mIvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'"), R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a repeated unbind throw instead of nulling the
    // fields again.
    this.target = null;

    target.mRcView = null;
    target.mSwpView = null;
    target.mIvEmpty = null;
    target.mTvEmpty = null;
  }
}
