/*
 * Connects a VideoFilterDialog.Builder to the views of the filter layout. The constructor fills
 * the title, the four section labels (country, language, fee, age), the summary text and the four
 * option lists. Clicks on the four labels and on the filter button go to the builder's onClick
 * through debouncing listeners. Each lookup throws if its view is absent from source. unbind
 * clears every field and listener, and throws if it is called a second time.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoFilterDialog$Builder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  public VideoFilterDialog.Builder target;

  /**
   * These five views are kept only so unbind can detach their click listeners; they are exactly
   * the views whose clicks reach onClick.
   */
  public View countryView;

  public View lanView;

  public View feeView;

  public View ageView;

  public View filterButtonView;

  public VideoFilterDialog$Builder_ViewBinding(final VideoFilterDialog.Builder target,
      View source) {
    this.target = target;

    View view;
    // The title and the summary text take no clicks, so they are looked up and cast without a
    // listener.
    target.mDialogTitle = Utils.castView(Utils.findRequiredView(source, R.id.dialog_title, "field 'mDialogTitle'"), R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'mTvCountry' and method 'onClick'");
    target.mTvCountry = Utils.castView(view, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    countryView = view;
    // Each doClick passes the tapped view, so onClick tells the sections apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lan, "field 'mTvLan' and method 'onClick'");
    target.mTvLan = Utils.castView(view, R.id.tv_lan, "field 'mTvLan'", TextView.class);
    lanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvFilterInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_filter_info, "field 'mTvFilterInfo'"), R.id.tv_filter_info, "field 'mTvFilterInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'mTvFee' and method 'onClick'");
    target.mTvFee = Utils.castView(view, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onClick'");
    target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four lists have no listeners here; the builder toggles their visibility when a label is
    // tapped.
    target.mRcvLan = Utils.castView(Utils.findRequiredView(source, R.id.rcv_lan, "field 'mRcvLan'"), R.id.rcv_lan, "field 'mRcvLan'", RecyclerView.class);
    target.mRcvCountry = Utils.castView(Utils.findRequiredView(source, R.id.rcv_country, "field 'mRcvCountry'"), R.id.rcv_country, "field 'mRcvCountry'", RecyclerView.class);
    target.mRcvFee = Utils.castView(Utils.findRequiredView(source, R.id.rcv_fee, "field 'mRcvFee'"), R.id.rcv_fee, "field 'mRcvFee'", RecyclerView.class);
    target.mRcvAge = Utils.castView(Utils.findRequiredView(source, R.id.rcv_age, "field 'mRcvAge'"), R.id.rcv_age, "field 'mRcvAge'", RecyclerView.class);
    // The filter button has no field on the builder, only a click handler, so it is found but
    // never cast.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClick'");
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFilterDialog.Builder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw, even if a step below fails.
    this.target = null;

    target.mDialogTitle = null;
    target.mTvCountry = null;
    target.mTvLan = null;
    target.mTvFilterInfo = null;
    target.mTvFee = null;
    target.mTvAge = null;
    target.mRcvLan = null;
    target.mRcvCountry = null;
    target.mRcvFee = null;
    target.mRcvAge = null;

    // Listeners are removed from the saved views so the views no longer hold a reference to the
    // builder.
    countryView.setOnClickListener(null);
    countryView = null;
    lanView.setOnClickListener(null);
    lanView = null;
    feeView.setOnClickListener(null);
    feeView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
  }
}
