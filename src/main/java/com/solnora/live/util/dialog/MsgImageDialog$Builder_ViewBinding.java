package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.solnora.live.R;

import u2.a_2;
import u2.b_2;

/**
 * Binds the Builder's close and image views and sends their clicks to Builder.onClick.
 */
public class MsgImageDialog$Builder_ViewBinding implements Unbinder {
  public MsgImageDialog.Builder target;

  public View closeView;

  public View imageView;

  public MsgImageDialog$Builder_ViewBinding(final MsgImageDialog.Builder target, View source) {
    this.target = target;

    View view;
    // The lookup message names the field and method, so a missing id in the layout fails with a
    // clear error.
    view = b_2.b(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = b_2.a(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = b_2.b(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = b_2.a(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgImageDialog.Builder target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvImage = null;

    closeView.setOnClickListener(null);
    closeView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
