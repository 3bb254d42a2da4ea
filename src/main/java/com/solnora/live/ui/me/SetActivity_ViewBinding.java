/*
 * Connects SetActivity to its layout. The constructor looks up each bound view, stores twelve of
 * them in the activity's fields and wires thirteen clickable views to its single onClick, keeping
 * each clicked view so unbind can remove the listener. Rows that only need a click (rl_lan_set,
 * rl_remark, the two clear rows, rl_msg_notice, rl_set_pwd, rl_permission_set and
 * rl_account_manager) get a listener but no field. unbind clears the fields and listeners and
 * throws if run twice.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.SwitchView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  public SetActivity target;

  /**
   * Each of these thirteen references is a view whose click listener must be detached in unbind;
   * they are kept even for views that also have a field, because unbind nulls the activity's
   * fields before detaching listeners.
   */
  public View ivBackView;

  public View rlBalckView;

  public View rlAboutView;

  public View btnLogoutView;

  public View rlInvCodeView;

  public View rlLanSetView;

  public View rlRemarkView;

  public View rlClearCallView;

  public View rlClearMsgView;

  public View rlMsgNoticeView;

  public View rlSetPwdView;

  public View rlPermissionSetView;

  public View rlAccountManagerView;

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; each step finds the view, casts it into a field where
    // there is one, and attaches a listener where a click is needed.
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain every
    // id listed here; the message text names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Every listener below forwards the clicked view to the same onClick, which tells the rows
    // apart by view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, icon, right text, menu and layout views are bound for display only, with no
    // listener attached.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
    target.mIvTitle = Utils.castView(view, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'");
    target.mRlLayout = Utils.castView(view, R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_balck, "field 'mRlBalck' and method 'onClick'");
    target.mRlBalck = Utils.castView(view, R.id.rl_balck, "field 'mRlBalck'", RelativeLayout.class);
    rlBalckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onClick'");
    target.mRlAbout = Utils.castView(view, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", CommonShapeButton.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch and its row are bound without click handling; SetActivity attaches its own
    // checked-change handler to the switch.
    view = Utils.findRequiredView(source, R.id.swt_video, "field 'mSwitchVideo'");
    target.mSwitchVideo = Utils.castView(view, R.id.swt_video, "field 'mSwitchVideo'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.rl_sw_video, "field 'mRlSwVideo'");
    target.mRlSwVideo = Utils.castView(view, R.id.rl_sw_video, "field 'mRlSwVideo'", RelativeLayout.class);
    // castView throws if the view is not of the requested class, for example if rl_inv_code were
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_inv_code, "field 'mRlInvCode' and method 'onClick'");
    target.mRlInvCode = Utils.castView(view, R.id.rl_inv_code, "field 'mRlInvCode'", RelativeLayout.class);
    rlInvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only: the activity has no field for them, so only the
    // listener reference is stored.
    view = Utils.findRequiredView(source, R.id.rl_lan_set, "method 'onClick'");
    rlLanSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onClick'");
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both clear rows lead to a confirmation dialog in onClick before any request is posted.
    view = Utils.findRequiredView(source, R.id.rl_clear_call, "method 'onClick'");
    rlClearCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_msg, "method 'onClick'");
    rlClearMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_notice, "method 'onClick'");
    rlMsgNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "method 'onClick'");
    rlSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_permission_set, "method 'onClick'");
    rlPermissionSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_manager, "method 'onClick'");
    rlAccountManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Checked before anything is cleared, so a second call fails without touching the already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvRight = null;
    target.mIvMenu = null;
    target.mRlLayout = null;
    target.mRlBalck = null;
    target.mRlAbout = null;
    target.mBtnLogout = null;
    target.mSwitchVideo = null;
    target.mRlSwVideo = null;
    target.mRlInvCode = null;

    // Listeners are removed through the stored references, since click-only rows have no field on
    // the activity to reach them by.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlBalckView.setOnClickListener(null);
    rlBalckView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlInvCodeView.setOnClickListener(null);
    rlInvCodeView = null;
    rlLanSetView.setOnClickListener(null);
    rlLanSetView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    rlClearCallView.setOnClickListener(null);
    rlClearCallView = null;
    rlClearMsgView.setOnClickListener(null);
    rlClearMsgView = null;
    rlMsgNoticeView.setOnClickListener(null);
    rlMsgNoticeView = null;
    rlSetPwdView.setOnClickListener(null);
    rlSetPwdView = null;
    rlPermissionSetView.setOnClickListener(null);
    rlPermissionSetView = null;
    rlAccountManagerView.setOnClickListener(null);
    rlAccountManagerView = null;
  }
}
