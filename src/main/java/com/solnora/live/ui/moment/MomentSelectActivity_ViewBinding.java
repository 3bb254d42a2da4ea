/*
 * Binds four views of a MomentSelectActivity to its fields when constructed, and clears those
 * fields on unbind. The constructor looks up each view by id inside the given source view and
 * casts it to the field's type. ButterKnife's findRequiredView and castView throw if a view is
 * missing or has the wrong type, and the quoted field name appears in that error.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.FastIndexView;

public class MomentSelectActivity_ViewBinding implements Unbinder {
  public MomentSelectActivity target;

  public MomentSelectActivity_ViewBinding(MomentSelectActivity target, View source) {
    this.target = target;

    target.mFastIndexView = Utils.castView(Utils.findRequiredView(source, R.id.fastIndexView, "field 'mFastIndexView'"), R.id.fastIndexView, "field 'mFastIndexView'", FastIndexView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'"), R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvIndex = Utils.castView(Utils.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'"), R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentSelectActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws; call unbind at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFastIndexView = null;
    target.mRecyclerView = null;
    target.mTvIndex = null;
    target.mTvTitle = null;
  }
}
