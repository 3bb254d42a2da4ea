/*
 * Connects the visitor list fragment's recycler and swipe-refresh views from its inflated layout
 * into the fragment's fields, and clears them again on unbind. Each lookup throws if a view is
 * missing or has another type. A second unbind throws, because the target reference is cleared on
 * the first.
 */
package com.solnora.live.ui.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.Utils;

public class VisitorFragment_ViewBinding implements Unbinder {
  public VisitorFragment target;

  public VisitorFragment_ViewBinding(VisitorFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRecycler'"), R.id.rcv_list, "field 'mRecycler'", RecyclerView.class);
    target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSwpView = null;
  }
}
