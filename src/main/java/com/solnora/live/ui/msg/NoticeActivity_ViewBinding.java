/*
 * Wires NoticeActivity's three view fields and routes taps on iv_back and iv_menu to its onClick.
 * Both click views are kept in fields so that unbind can remove their listeners. unbind works
 * once; a second call throws.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoticeActivity_ViewBinding implements Unbinder {
  public NoticeActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  public View backView;

  public View menuView;

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    target.mTvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that arrives right after a previous one, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvList = null;
    target.mTvRight = null;

    // Listeners are removed so the views stop holding references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
