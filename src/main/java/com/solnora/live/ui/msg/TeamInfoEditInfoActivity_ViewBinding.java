/*
 * Binds the team-info editing screen's views into the activity's fields and routes clicks on eight
 * of them to the activity's single onClick handler. The constructor looks up each view by resource
 * id inside the given source view, casts it to the field's type and assigns it. It then attaches a
 * debouncing click listener to each clickable view and keeps that view in a field of its own.
 * unbind later nulls every activity field the constructor set and detaches those listeners, so the
 * constructor must run before unbind, and unbind may run only once.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.SwitchView;
import com.solnora.live.widget.imageview.HeadImageView;

/**
 * Holds the activity and the clickable views so that unbind can still reach them after
 * construction; a null target marks the bindings as already cleared.
 */
public class TeamInfoEditInfoActivity_ViewBinding implements Unbinder {
  public TeamInfoEditInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other seven view fields below
   * follow the same pattern.
   */
  public View addView;

  public View rmView;

  public View openAllView;

  public View grHeaderView;

  public View grNameView;

  public View grInfoView;

  public View backView;

  public View searchMsgView;

  /**
   * Every lookup is required: if the layout lacks any of these ids, or holds a view of another
   * type, the library throws here and the activity is left only partly bound.
   */
  public TeamInfoEditInfoActivity_ViewBinding(TeamInfoEditInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so each saved field must be copied from it before the next
    // lookup replaces it.
    View view;
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'"), R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    target.mRlLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'"), R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
    target.mIvHeader1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_header_1, "field 'mIvHeader1'"), R.id.iv_header_1, "field 'mIvHeader1'", HeadImageView.class);
    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    // The description string names both the field and the handler, and the library puts it in its
    // exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls onClick once; every listener
    // passes the tapped view, so onClick has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rm, "field 'mIvRm' and method 'onClick'");
    target.mIvRm = Utils.castView(view, R.id.iv_rm, "field 'mIvRm'", ImageView.class);
    rmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAddRmContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_add_rm_container, "field 'mLlAddRmContainer'"), R.id.ll_add_rm_container, "field 'mLlAddRmContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_all, "field 'mTvOpenAll' and method 'onClick'");
    target.mTvOpenAll = Utils.castView(view, R.id.tv_open_all, "field 'mTvOpenAll'", TextView.class);
    openAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvHeader2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_header_2, "field 'mIvHeader2'"), R.id.iv_header_2, "field 'mIvHeader2'", HeadImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gr_header, "field 'mRlGrHeader' and method 'onClick'");
    target.mRlGrHeader = Utils.castView(view, R.id.rl_gr_header, "field 'mRlGrHeader'", RelativeLayout.class);
    grHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGroupName = Utils.castView(Utils.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'"), R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gr_name, "field 'mRlGrName' and method 'onClick'");
    target.mRlGrName = Utils.castView(view, R.id.rl_gr_name, "field 'mRlGrName'", RelativeLayout.class);
    grNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGroupInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_group_info, "field 'mTvGroupInfo'"), R.id.tv_group_info, "field 'mTvGroupInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gr_info, "field 'mRlGrInfo' and method 'onClick'");
    target.mRlGrInfo = Utils.castView(view, R.id.rl_gr_info, "field 'mRlGrInfo'", RelativeLayout.class);
    grInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four switch views are bound as plain fields, and this class attaches no click listener
    // to them.
    target.mSbtvMsgRing = Utils.castView(Utils.findRequiredView(source, R.id.sbtv_msg_ring, "field 'mSbtvMsgRing'"), R.id.sbtv_msg_ring, "field 'mSbtvMsgRing'", SwitchView.class);
    target.mRlGrTips = Utils.castView(Utils.findRequiredView(source, R.id.rl_gr_tips, "field 'mRlGrTips'"), R.id.rl_gr_tips, "field 'mRlGrTips'", RelativeLayout.class);
    target.mSbtvMsgTop = Utils.castView(Utils.findRequiredView(source, R.id.sbtv_msg_top, "field 'mSbtvMsgTop'"), R.id.sbtv_msg_top, "field 'mSbtvMsgTop'", SwitchView.class);
    target.mSbtvAdminAd = Utils.castView(Utils.findRequiredView(source, R.id.sbtv_admin_add_del, "field 'mSbtvAdminAd'"), R.id.sbtv_admin_add_del, "field 'mSbtvAdminAd'", SwitchView.class);
    target.mSbtvMuteAll = Utils.castView(Utils.findRequiredView(source, R.id.sbtv_mute_all, "field 'mSbtvMuteAll'"), R.id.sbtv_mute_all, "field 'mSbtvMuteAll'", SwitchView.class);
    target.mRlGrTop = Utils.castView(Utils.findRequiredView(source, R.id.rl_gr_top, "field 'mRlGrTop'"), R.id.rl_gr_top, "field 'mRlGrTop'", RelativeLayout.class);
    target.mTvGroupMuteInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_group_mute_info, "field 'mTvGroupMuteInfo'"), R.id.tv_group_mute_info, "field 'mTvGroupMuteInfo'", TextView.class);
    target.mRlGrMute = Utils.castView(Utils.findRequiredView(source, R.id.rl_gr_mute, "field 'mRlGrMute'"), R.id.rl_gr_mute, "field 'mRlGrMute'", RelativeLayout.class);
    target.mLlOwnEdit = Utils.castView(Utils.findRequiredView(source, R.id.ll_own_edit, "field 'mLlOwnEdit'"), R.id.ll_own_edit, "field 'mLlOwnEdit'", LinearLayout.class);
    target.mRlGrAdmin = Utils.castView(Utils.findRequiredView(source, R.id.rl_gr_admin, "field 'mRlGrAdmin'"), R.id.rl_gr_admin, "field 'mRlGrAdmin'", RelativeLayout.class);
    target.mTvGrAdmin = Utils.castView(Utils.findRequiredView(source, R.id.tv_gp_ad_set, "field 'mTvGrAdmin'"), R.id.tv_gp_ad_set, "field 'mTvGrAdmin'", TextView.class);
    target.mTvOnlineCnt = Utils.castView(Utils.findRequiredView(source, R.id.tv_online_cnt, "field 'mTvOnlineCnt'"), R.id.tv_online_cnt, "field 'mTvOnlineCnt'", TextView.class);
    // The back button and the search row are bound only for their clicks: no activity field
    // receives them, so unbind has nothing to null for them on the activity and clears only its
    // own saved views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_msg, "method 'onClick'");
    searchMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call throws instead of working on released
   * views; then it drops the activity's view references and detaches each stored listener.
   */
  @Override
  public void unbind() {
    TeamInfoEditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these fields sees null, so it must not
    // touch them once unbind has run.
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mRlLayout = null;
    target.mIvHeader1 = null;
    target.mTvName = null;
    target.mRcvList = null;
    target.mIvAdd = null;
    target.mIvRm = null;
    target.mLlAddRmContainer = null;
    target.mTvOpenAll = null;
    target.mIvHeader2 = null;
    target.mRlGrHeader = null;
    target.mTvGroupName = null;
    target.mRlGrName = null;
    target.mTvGroupInfo = null;
    target.mRlGrInfo = null;
    target.mSbtvMsgRing = null;
    target.mRlGrTips = null;
    target.mSbtvMsgTop = null;
    target.mSbtvAdminAd = null;
    target.mSbtvMuteAll = null;
    target.mRlGrTop = null;
    target.mTvGroupMuteInfo = null;
    target.mRlGrMute = null;
    target.mLlOwnEdit = null;
    target.mRlGrAdmin = null;
    target.mTvGrAdmin = null;
    target.mTvOnlineCnt = null;

    // Detaching each listener matters because every anonymous listener captured the constructor's
    // target, so each view would otherwise keep the activity reachable.
    addView.setOnClickListener(null);
    addView = null;
    rmView.setOnClickListener(null);
    rmView = null;
    openAllView.setOnClickListener(null);
    openAllView = null;
    grHeaderView.setOnClickListener(null);
    grHeaderView = null;
    grNameView.setOnClickListener(null);
    grNameView = null;
    grInfoView.setOnClickListener(null);
    grInfoView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchMsgView.setOnClickListener(null);
    searchMsgView = null;
  }
}
