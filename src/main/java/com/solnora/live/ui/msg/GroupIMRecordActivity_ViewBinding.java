/*
 * Connects a GroupIMRecordActivity to its layout. Three required views are cast into the
 * activity's fields, and the back button gets a debounced listener that forwards to onViewClicked.
 * unbind undoes both and may run only once.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupIMRecordActivity_ViewBinding implements Unbinder {
  public GroupIMRecordActivity target;

  public View viewIvBack;

  public GroupIMRecordActivity_ViewBinding(final GroupIMRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws while binding, with the field name in the
    // message.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is only looked up here and gets no click handler.
    target.mTvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRcvGroupIm = Utils.castView(Utils.findRequiredView(source, R.id.rcv_group_im, "field 'mRcvGroupIm'"), R.id.rcv_group_im, "field 'mRcvGroupIm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupIMRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind throw.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRcvGroupIm = null;

    // Removing the listener drops the back button's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
