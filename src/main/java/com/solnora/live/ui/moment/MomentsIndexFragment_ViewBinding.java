/*
 * Binds the three views of MomentsIndexFragment by id from the inflated layout, failing with the
 * field's name if a required view is missing. unbind clears those fields, so the fragment stops
 * holding the views.
 */
package com.solnora.live.ui.moment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.Utils;

public class MomentsIndexFragment_ViewBinding implements Unbinder {
  public MomentsIndexFragment target;

  public MomentsIndexFragment_ViewBinding(MomentsIndexFragment target, View source) {
    this.target = target;

    target.mRecyclerMoments = Utils.castView(Utils.findRequiredView(source, R.id.recycler_moments, "field 'mRecyclerMoments'"), R.id.recycler_moments, "field 'mRecyclerMoments'", RecyclerView.class);
    target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
    target.mViewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'mViewTemp'");
  }

  @Override
  public void unbind() {
    MomentsIndexFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerMoments = null;
    target.mSwpView = null;
    target.mViewTemp = null;
  }
}
