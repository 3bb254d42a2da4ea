/*
 * Binds the edit-profile screen's views from an inflated layout onto fields of an EditActivity and
 * routes clicks on twelve of those views to the activity's single onClick(View) method. The
 * constructor looks up each id in the source view, casts it to the field's declared type and
 * stores it in the activity. For each clickable view it installs a debouncing listener and keeps
 * the view in one of this class's fields. unbind() later walks the same set in reverse roles: it
 * nulls the activity's fields and detaches every listener it installed. The two methods must stay
 * in step, since each keeps its own copy of the list of views.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.ShapeRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released, so a second unbind call throws.
   */
  public EditActivity target;

  /**
   * This and the other View fields below hold each view that received a click listener. They exist
   * only so that unbind can detach those listeners. Views bound only to activity fields are not
   * kept here.
   */
  public View ivBackView;

  public View tvRightView;

  public View rlNicknameView;

  public View rlBirthdayView;

  public View rlCountryView;

  public View rlTagView;

  public View ivPhotoView;

  public View rlAudioRecView;

  public View rlVideoRecView;

  public View flPhotoCnView;

  public View viewTagClickView;

  public View btnSaveView;

  /**
   * The source view must contain every id listed here. findRequiredView throws if an id is
   * missing, and castView throws if a view has a different type. A layout change that drops or
   * retypes one of these views therefore fails as soon as binding runs, not later with a null
   * field.
   */
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, so the same found instance goes to the
    // activity field, to the listener field and to setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Every listener in this class forwards
    // to the same target.onClick(View), so that method must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one expression and get no listener, so unbind
    // only has to null their activity fields.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.castView(Utils.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'"), R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'"), R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    target.mRlLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'"), R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
    target.mAlbumRecycler = Utils.castView(Utils.findRequiredView(source, R.id.album_recycler, "field 'mAlbumRecycler'"), R.id.album_recycler, "field 'mAlbumRecycler'", RecyclerView.class);
    target.mTvEditName = Utils.castView(Utils.findRequiredView(source, R.id.tv_edit_name, "field 'mTvEditName'"), R.id.tv_edit_name, "field 'mTvEditName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname' and method 'onClick'");
    target.mRlNickname = Utils.castView(view, R.id.rl_nickname, "field 'mRlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEditBirthday = Utils.castView(Utils.findRequiredView(source, R.id.tv_edit_birthday, "field 'mTvEditBirthday'"), R.id.tv_edit_birthday, "field 'mTvEditBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEditCountry = Utils.castView(Utils.findRequiredView(source, R.id.tv_edit_country, "field 'mTvEditCountry'"), R.id.tv_edit_country, "field 'mTvEditCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'mRlCountry' and method 'onClick'");
    target.mRlCountry = Utils.castView(view, R.id.rl_country, "field 'mRlCountry'", RelativeLayout.class);
    rlCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEditTag = Utils.castView(Utils.findRequiredView(source, R.id.tv_edit_tag, "field 'mTvEditTag'"), R.id.tv_edit_tag, "field 'mTvEditTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tag, "field 'mRlTag' and method 'onClick'");
    target.mRlTag = Utils.castView(view, R.id.rl_tag, "field 'mRlTag'", RelativeLayout.class);
    rlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The photo image is both a bound field and a click source, so it appears in both of unbind's
    // lists.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlPhoto = Utils.castView(Utils.findRequiredView(source, R.id.fl_photo, "field 'mFlPhoto'"), R.id.fl_photo, "field 'mFlPhoto'", FrameLayout.class);
    target.mTagFlowLayout = Utils.castView(Utils.findRequiredView(source, R.id.tag_layout, "field 'mTagFlowLayout'"), R.id.tag_layout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_audio_rec, "field 'mRlAudioRec' and method 'onClick'");
    target.mRlAudioRec = Utils.castView(view, R.id.rl_audio_rec, "field 'mRlAudioRec'", RelativeLayout.class);
    rlAudioRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvVideoState = Utils.castView(Utils.findRequiredView(source, R.id.tv_video_state, "field 'mTvVideoState'"), R.id.tv_video_state, "field 'mTvVideoState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_rec, "field 'mRlVideoRec' and method 'onClick'");
    target.mRlVideoRec = Utils.castView(view, R.id.rl_video_rec, "field 'mRlVideoRec'", RelativeLayout.class);
    rlVideoRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAudioState = Utils.castView(Utils.findRequiredView(source, R.id.tv_audio_state, "field 'mTvAudioState'"), R.id.tv_audio_state, "field 'mTvAudioState'", TextView.class);
    target.mRlAudioInfo = Utils.castView(Utils.findRequiredView(source, R.id.rl_audio_info, "field 'mRlAudioInfo'"), R.id.rl_audio_info, "field 'mRlAudioInfo'", ShapeRelativeLayout.class);
    target.mTvAudioTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_audio_time, "field 'mTvAudioTime'"), R.id.tv_audio_time, "field 'mTvAudioTime'", TextView.class);
    target.mIvAudioState = Utils.castView(Utils.findRequiredView(source, R.id.iv_audio_state, "field 'mIvAudioState'"), R.id.iv_audio_state, "field 'mIvAudioState'", ImageView.class);
    target.mIvPhotoCn = Utils.castView(Utils.findRequiredView(source, R.id.iv_photo_cn, "field 'mIvPhotoCn'"), R.id.iv_photo_cn, "field 'mIvPhotoCn'", ImageView.class);
    target.mLlContainerCn = Utils.castView(Utils.findRequiredView(source, R.id.ll_container_cn, "field 'mLlContainerCn'"), R.id.ll_container_cn, "field 'mLlContainerCn'", LinearLayout.class);
    // mCnPhoto is given the found View with no castView call, so any view type at this id is
    // accepted for that field.
    view = Utils.findRequiredView(source, R.id.fl_photo_cn, "field 'mCnPhoto' and method 'onClick'");
    target.mCnPhoto = view;
    flPhotoCnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_tag_click and btn_save have click handling only and no activity field. The description
    // string therefore names just the method, for use in the missing-view error.
    view = Utils.findRequiredView(source, R.id.view_tag_click, "method 'onClick'");
    viewTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field that the constructor set drops the activity's references to the view
    // tree. Any field added to the constructor must also be added here.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mTvRight = null;
    target.mIvMenu = null;
    target.mRlLayout = null;
    target.mAlbumRecycler = null;
    target.mTvEditName = null;
    target.mRlNickname = null;
    target.mTvEditBirthday = null;
    target.mRlBirthday = null;
    target.mTvEditCountry = null;
    target.mRlCountry = null;
    target.mTvEditTag = null;
    target.mRlTag = null;
    target.mIvPhoto = null;
    target.mFlPhoto = null;
    target.mTagFlowLayout = null;
    target.mRlAudioRec = null;
    target.mTvVideoState = null;
    target.mRlVideoRec = null;
    target.mTvAudioState = null;
    target.mRlAudioInfo = null;
    target.mTvAudioTime = null;
    target.mIvAudioState = null;
    target.mIvPhotoCn = null;
    target.mLlContainerCn = null;
    target.mCnPhoto = null;

    // Each listener is removed before its view field is dropped. The anonymous listeners capture
    // the activity, so without this step the views would keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlCountryView.setOnClickListener(null);
    rlCountryView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    rlAudioRecView.setOnClickListener(null);
    rlAudioRecView = null;
    rlVideoRecView.setOnClickListener(null);
    rlVideoRecView = null;
    flPhotoCnView.setOnClickListener(null);
    flPhotoCnView = null;
    viewTagClickView.setOnClickListener(null);
    viewTagClickView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
