/*
 * ButterKnife binding for VideoRatePopView. The constructor finds the list and the OK view in
 * source and routes OK clicks to target.onClick(). unbind clears the list field and detaches the
 * click listener.
 */
package com.solnora.live.util.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoRatePopView_ViewBinding implements Unbinder {
  public VideoRatePopView target;

  public View viewOk;

  public VideoRatePopView_ViewBinding(VideoRatePopView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout. castView checks the type, and
    // the quoted text names the field in that error.
    target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewOk = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoRatePopView target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvList = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
