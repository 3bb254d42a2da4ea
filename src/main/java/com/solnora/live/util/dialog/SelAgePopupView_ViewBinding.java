/*
 * Binds the age wheel of a SelAgePopupView and routes both the cancel and the OK buttons to its
 * onClick, which tells them apart by view id; unbind releases all of it.
 */
package com.solnora.live.util.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.sobot.chat.widget.timePicker.lib.SobotWheelView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelAgePopupView_ViewBinding implements Unbinder {
  public SelAgePopupView target;

  public View cancelView;

  public View okView;

  public SelAgePopupView_ViewBinding(final SelAgePopupView target, View source) {
    this.target = target;

    View view;
    target.mWheelView = Utils.castView(Utils.findRequiredView(source, R.id.wheel_view, "field 'mWheelView'"), R.id.wheel_view, "field 'mWheelView'", SobotWheelView.class);
    // Only the click is bound for these two views, so no field on the target receives them; the
    // views are kept here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelAgePopupView target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
