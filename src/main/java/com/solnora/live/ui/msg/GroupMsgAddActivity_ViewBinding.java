/*
 * Connects a GroupMsgAddActivity to its layout. Four required views are cast into the activity's
 * fields. The back and submit buttons get debounced listeners that both call the activity's single
 * onClick, which tells them apart by view id. unbind clears the fields and listeners and throws if
 * it is called twice.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupMsgAddActivity_ViewBinding implements Unbinder {
  public GroupMsgAddActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  public View viewIvBack;

  public View viewBtnSubmit;

  public GroupMsgAddActivity_ViewBinding(final GroupMsgAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditText = Utils.castView(Utils.findRequiredView(source, R.id.edit_text, "field 'mEditText'"), R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mTvSum = Utils.castView(Utils.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'"), R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // Each castView throws if the found view is not of the stated class. A layout change therefore
    // shows up as an exception at bind time rather than a later ClassCastException.
    target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons reach the same onClick, so adding a button means adding a matching case there.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMsgAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw before it touches the fields.
    this.target = null;

    target.mTvTitle = null;
    target.mEditText = null;
    target.mTvSum = null;
    target.mRcvList = null;

    // Each listener captures the activity, so it is detached to stop the buttons from referencing
    // it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
