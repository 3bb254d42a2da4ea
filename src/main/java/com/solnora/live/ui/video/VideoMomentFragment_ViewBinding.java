/*
 * Butter Knife binding that fills VideoMomentFragment's pager, refresh layout and empty view from
 * the inflated layout. Each lookup throws if its id is missing or the view is of another type.
 * unbind clears those fields and the target.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class VideoMomentFragment_ViewBinding implements Unbinder {
  public VideoMomentFragment target;

  public VideoMomentFragment_ViewBinding(VideoMomentFragment target, View source) {
    this.target = target;

    target.mViewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'mViewpager2'", ViewPager2.class);
    target.mSwpView = Utils.findRequiredViewAsType(source, R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoMomentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager2 = null;
    target.mSwpView = null;
    target.mEmptyLayout = null;
  }
}
