/*
 * Binds the four period tabs of a CompanySelectDialog.Builder to their views and sends their taps
 * to Builder.onClick. The constructor finds each required view by id, casts it into the Builder's
 * field, keeps the raw view, and attaches a ButterKnife DebouncingOnClickListener. unbind undoes
 * all of this and can run only once.
 */
package com.solnora.live.util.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.CheckableTextView;

public class CompanySelectDialog$Builder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public CompanySelectDialog.Builder target;

  /**
   * The raw tab views are kept here so unbind can still detach their listeners after it has nulled
   * the Builder's fields.
   */
  public View dayView;
  public View weekView;
  public View monthView;
  public View allView;

  public CompanySelectDialog$Builder_ViewBinding(final CompanySelectDialog.Builder target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into its error message when the id is missing from
    // the source layout.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onClick'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", CheckableTextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onClick'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", CheckableTextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onClick'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", CheckableTextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", CheckableTextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySelectDialog.Builder target = this.target;
    // A second unbind finds target null and throws instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvAll = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // Builder.
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
