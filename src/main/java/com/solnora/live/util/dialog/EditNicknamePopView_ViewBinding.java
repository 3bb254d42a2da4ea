/*
 * Binds the nickname popup's close button, text field, counter, title label and save button, and
 * sends close and save taps to the popup's onClick. unbind clears all five fields and both
 * listeners, and throws on a second call.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class EditNicknamePopView_ViewBinding implements Unbinder {
  public EditNicknamePopView target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the popup's fields
   * are nulled.
   */
  public View ivDownView;

  public View saveView;

  public EditNicknamePopView_ViewBinding(EditNicknamePopView target, View source) {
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
    // The text field, counter and title label are bound as fields only; they get no click handler
    // here.
    target.mEditNickname = Utils.castView(Utils.findRequiredView(source, R.id.edit_nickname, "field 'mEditNickname'"), R.id.edit_nickname, "field 'mEditNickname'", EditText.class);
    target.mTvNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvNameT = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_t, "field 'mTvNameT'"), R.id.tv_name_t, "field 'mTvNameT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNicknamePopView target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDown = null;
    target.mEditNickname = null;
    target.mTvNum = null;
    target.mTvNameT = null;
    target.mTvSave = null;

    // Detaching drops the anonymous listeners, which reference the popup.
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
