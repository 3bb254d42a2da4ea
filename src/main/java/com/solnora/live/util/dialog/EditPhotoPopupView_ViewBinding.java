/*
 * Binds the photo popup's title and three sample blocks into its fields. It also wires the camera,
 * album and cancel buttons, found by id but not stored on the popup, to its onClick. unbind nulls
 * the four fields, detaches the three listeners, and throws if called again.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class EditPhotoPopupView_ViewBinding implements Unbinder {
  public EditPhotoPopupView target;

  /**
   * The popup has no fields for its three buttons, so these references are the only way unbind can
   * reach them to detach their listeners.
   */
  public View cameraView;

  public View albumView;

  public View cancelView;

  public EditPhotoPopupView_ViewBinding(EditPhotoPopupView target, View source) {
    this.target = target;

    View view;
    // The title and sample blocks are bound without click handlers; the popup only changes their
    // text and visibility.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlSample1 = Utils.castView(Utils.findRequiredView(source, R.id.ll_sample_1, "field 'mLlSample1'"), R.id.ll_sample_1, "field 'mLlSample1'", LinearLayout.class);
    target.mLlSample2 = Utils.castView(Utils.findRequiredView(source, R.id.ll_sample_2, "field 'mLlSample2'"), R.id.ll_sample_2, "field 'mLlSample2'", LinearLayout.class);
    target.mLlSample3 = Utils.castView(Utils.findRequiredView(source, R.id.ll_sample_3, "field 'mLlSample3'"), R.id.ll_sample_3, "field 'mLlSample3'", RelativeLayout.class);
    // If the id is missing from the layout, ButterKnife reports the "method 'onClick'" description
    // in its error.
    view = Utils.findRequiredView(source, R.id.tv_open_camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_album, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPhotoPopupView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlSample1 = null;
    target.mLlSample2 = null;
    target.mLlSample3 = null;

    // Clearing each button's listener drops the anonymous listeners, which hold the popup.
    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
