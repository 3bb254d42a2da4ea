/*
 * Routes clicks on the recharge, get-more-card and close views of a CardLessPopView to its
 * onClick. It binds no fields, only listeners, and keeps the three views so that unbind can detach
 * them. unbind may be called once; a second call throws IllegalStateException.
 */
package com.solnora.live.util.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.solnora.live.R;

public class CardLessPopView_ViewBinding implements Unbinder {
  public CardLessPopView target;

  public View rechargeView;

  public View getMoreCardView;

  public View closeView;

  public CardLessPopView_ViewBinding(final CardLessPopView target, View source) {
    this.target = target;

    View view;
    // Required even though no field is bound, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    rechargeView = view;
    // Repeat clicks that come in quick succession are dropped before they reach onClick, which
    // then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_more_card, "method 'onClick'");
    getMoreCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw before it touches the nulled views.
    target = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
    getMoreCardView.setOnClickListener(null);
    getMoreCardView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
