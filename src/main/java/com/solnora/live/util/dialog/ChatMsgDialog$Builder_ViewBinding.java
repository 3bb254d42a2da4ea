/*
 * Binds the send icon and the text field of a ChatMsgDialog.Builder. The icon's clicks are routed
 * to onViewClicked, with the clicked view dropped, since that method takes no argument. unbind
 * clears both fields and the listener, and throws IllegalStateException if called again.
 */
package com.solnora.live.util.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.solnora.live.R;

public class ChatMsgDialog$Builder_ViewBinding implements Unbinder {
  public ChatMsgDialog.Builder target;

  public View sendView;

  public ChatMsgDialog$Builder_ViewBinding(final ChatMsgDialog.Builder target, View source) {
    this.target = target;

    View view;
    // The same view fills a field and is a click target, which is why it is also kept in sendView.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.iv_send, "field 'mImageView'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_view, "field 'mEditText'");
    target.mEditText = Utils.castView(view, R.id.edt_view, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ChatMsgDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mEditText = null;

    // Detaching the listener drops the view's reference to the builder.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
