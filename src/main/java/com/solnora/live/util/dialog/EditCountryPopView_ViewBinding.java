/*
 * Binds EditCountryPopView's close button, country list and search box from its layout, and routes
 * close taps to the popup's onClick. unbind clears the three fields and the close listener, and
 * throws if called a second time.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class EditCountryPopView_ViewBinding implements Unbinder {
  public EditCountryPopView target;

  /**
   * Only the close button gets a click listener, so it is the only view kept for unbind to detach.
   */
  public View ivDownView;

  public EditCountryPopView_ViewBinding(EditCountryPopView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onClick'");
    target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the search box get no listeners here; the popup attaches its adapter and text
    // watcher itself in onCreate.
    target.mCountryRecycler = Utils.castView(Utils.findRequiredView(source, R.id.country_recycler, "field 'mCountryRecycler'"), R.id.country_recycler, "field 'mCountryRecycler'", RecyclerView.class);
    target.mEditSearch = Utils.castView(Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'"), R.id.edit_search, "field 'mEditSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    EditCountryPopView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDown = null;
    target.mCountryRecycler = null;
    target.mEditSearch = null;

    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
