/*
 * Binds ShareLinkFragment's two text views and its link layout from the inflated view; no click
 * handlers are attached, and unbind only nulls the three fields.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;
import butterknife.internal.Utils;

public class ShareLinkFragment_ViewBinding implements Unbinder {
  public ShareLinkFragment target;

  public ShareLinkFragment_ViewBinding(ShareLinkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing and castView throws when the view is not the
    // expected class; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_share_link_title, "field 'mTvShareLinkTitle'");
    target.mTvShareLinkTitle = Utils.castView(view, R.id.tv_share_link_title, "field 'mTvShareLinkTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_link_content, "field 'mTvShareLinkContent'");
    target.mTvShareLinkContent = Utils.castView(view, R.id.tv_share_link_content, "field 'mTvShareLinkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_link, "field 'mLayoutLink'");
    target.mLayoutLink = Utils.castView(view, R.id.layout_link, "field 'mLayoutLink'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShareLinkFragment target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShareLinkTitle = null;
    target.mTvShareLinkContent = null;
    target.mLayoutLink = null;
  }
}
