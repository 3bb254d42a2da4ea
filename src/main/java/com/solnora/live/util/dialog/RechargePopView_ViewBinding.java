/*
 * Looks up the recycler view and the balance text of a RechargePopView by id and assigns them to
 * its fields; unbind clears both fields.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.Utils;

public class RechargePopView_ViewBinding implements Unbinder {
  public RechargePopView target;

  public RechargePopView_ViewBinding(RechargePopView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRecyclerView'"), R.id.rcv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCoinNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_coins, "field 'mTvCoinNum'"), R.id.tv_my_coins, "field 'mTvCoinNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargePopView target = this.target;
    // Unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCoinNum = null;
  }
}
