/*
 * Binds SelectCountryActivity's three views from the inflated layout and routes taps on the down
 * arrow to its onClick; unbind undoes both and may be called only once.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  public SelectCountryActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been
   * cleared.
   */
  public View ivDownView;

  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is missing or, for castView,
    // of the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onClick'");
    target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_recycler, "field 'mCountryRecycler'");
    target.mCountryRecycler = Utils.castView(view, R.id.country_recycler, "field 'mCountryRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = Utils.castView(view, R.id.edit_search, "field 'mEditSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    // A second unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDown = null;
    target.mCountryRecycler = null;
    target.mEditSearch = null;

    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
