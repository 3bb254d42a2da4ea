/*
 * ButterKnife binding for VideoSetPopView. It looks up six views by id and routes both Cancel and
 * OK clicks to target.onClick(view), which branches on the view id. unbind nulls every field and
 * detaches both listeners.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoSetPopView_ViewBinding implements Unbinder {
  public VideoSetPopView target;

  public View viewCancel;

  public View viewOk;

  public VideoSetPopView_ViewBinding(VideoSetPopView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and castView throws on a wrong type. The
    // quoted text names the field in those errors.
    target.mEdtPrice = Utils.castView(Utils.findRequiredView(source, R.id.edt_price, "field 'mEdtPrice'"), R.id.edt_price, "field 'mEdtPrice'", EditText.class);
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDanwei = Utils.castView(Utils.findRequiredView(source, R.id.tv_danwei, "field 'mTvDanwei'"), R.id.tv_danwei, "field 'mTvDanwei'", TextView.class);
    View view;
    // Cancel and OK serve as both field and click source. Each is kept in viewCancel and viewOk so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick tell Cancel from OK by getId.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoSetPopView target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPrice = null;
    target.mTvTitle = null;
    target.mTvDanwei = null;
    target.mTvCancel = null;
    target.mTvOk = null;
    target.mTvTips = null;

    // Removing the listeners stops these views from holding the popup after unbinding.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
