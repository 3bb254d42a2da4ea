/*
 * Looks up the fragment's list and pull-to-refresh views in the inflated layout and assigns them
 * to its fields; unbind clears those fields.
 */
package com.solnora.live.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.Utils;

public class VideoIndexFragment_ViewBinding implements Unbinder {
  public VideoIndexFragment target;

  public VideoIndexFragment_ViewBinding(VideoIndexFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and the error names the field.
    target.mRcView = Utils.castView(Utils.findRequiredView(source, R.id.rc_view, "field 'mRcView'"), R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwipeRefreshLayout'"), R.id.swp_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoIndexFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
    target.mSwipeRefreshLayout = null;
  }
}
