/*
 * Connects a PrizeActivity to its inflated layout. The constructor looks up each required view by
 * id under the source view and stores it in the activity's fields. For clickable views it also
 * attaches a debounced listener that forwards to the activity's onClick. The binding keeps its own
 * reference to every clickable view so that unbind can later remove those listeners. unbind is
 * meant to run once after construction: it nulls the activity's view fields, detaches the
 * listeners and drops the stored views, and a second call throws IllegalStateException.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class PrizeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  public PrizeActivity target;

  /**
   * This field and the View fields below it each hold a view that has a click listener. They are
   * kept only so unbind can detach those listeners; they are not exposed to the activity.
   */
  public View waitTodoView;

  public View likeTodoView;

  public View momentCommentTodoView;

  public View guardTodoView;

  public View beautyTodoView;

  public View momentTodoView;

  public View shareTodoView;

  public View shareFriendTodoView;

  public View bindPhoneTodoView;

  public View uploadHeaderTodoView;

  public View recordVoiceTodoView;

  public View backView;

  /**
   * Butterknife's Utils lookups throw if an id is missing from source or the view has the wrong
   * type. A failure part way through leaves the fields assigned before it set and the rest null.
   */
  public PrizeActivity_ViewBinding(PrizeActivity target, View source) {
    this.target = target;
    // Reused for each clickable view so the same instance can be cast into the activity field,
    // kept in a binding field and given a listener.
    View view;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMyAchievement = Utils.findRequiredViewAsType(source, R.id.tv_my_achievement, "field 'mTvMyAchievement'", TextView.class);
    // The description string only goes into the exception message when tv_wait_todo is not found;
    // it names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_wait_todo, "field 'mTvWaitTodo' and method 'onClick'");
    target.mTvWaitTodo = Utils.castView(view, R.id.tv_wait_todo, "field 'mTvWaitTodo'", TextView.class);
    waitTodoView = view;
    // Butterknife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being dispatched, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one onClick, which has to tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.mTvDailyCount = Utils.findRequiredViewAsType(source, R.id.tv_daily_count, "field 'mTvDailyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_todo, "field 'mTvLikeTodo' and method 'onClick'");
    target.mTvLikeTodo = Utils.castView(view, R.id.tv_like_todo, "field 'mTvLikeTodo'", TextView.class);
    likeTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moment_pinglun_todo, "field 'mTvMomentPinglunTodo' and method 'onClick'");
    target.mTvMomentPinglunTodo = Utils.castView(view, R.id.tv_moment_pinglun_todo, "field 'mTvMomentPinglunTodo'", TextView.class);
    momentCommentTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guard_todo, "field 'mTvGuardTodo' and method 'onClick'");
    target.mTvGuardTodo = Utils.castView(view, R.id.tv_guard_todo, "field 'mTvGuardTodo'", TextView.class);
    guardTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty_todo, "field 'mTvBeautyTodo' and method 'onClick'");
    target.mTvBeautyTodo = Utils.castView(view, R.id.tv_beauty_todo, "field 'mTvBeautyTodo'", TextView.class);
    beautyTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moment_todo, "field 'mTvMomentTodo' and method 'onClick'");
    target.mTvMomentTodo = Utils.castView(view, R.id.tv_moment_todo, "field 'mTvMomentTodo'", TextView.class);
    momentTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_todo, "field 'mTvShareTodo' and method 'onClick'");
    target.mTvShareTodo = Utils.castView(view, R.id.tv_share_todo, "field 'mTvShareTodo'", TextView.class);
    shareTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_friend_todo, "field 'mTvShareFriendTodo' and method 'onClick'");
    target.mTvShareFriendTodo = Utils.castView(view, R.id.tv_share_friend_todo, "field 'mTvShareFriendTodo'", TextView.class);
    shareFriendTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_todo, "field 'mTvBindPhoneTodo' and method 'onClick'");
    target.mTvBindPhoneTodo = Utils.castView(view, R.id.tv_bind_phone_todo, "field 'mTvBindPhoneTodo'", TextView.class);
    bindPhoneTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_header_todo, "field 'mTvUploadHeaderTodo' and method 'onClick'");
    target.mTvUploadHeaderTodo = Utils.castView(view, R.id.tv_upload_header_todo, "field 'mTvUploadHeaderTodo'", TextView.class);
    uploadHeaderTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_voice_todo, "field 'mTvRecordVoiceTodo' and method 'onClick'");
    target.mTvRecordVoiceTodo = Utils.castView(view, R.id.tv_record_voice_todo, "field 'mTvRecordVoiceTodo'", TextView.class);
    recordVoiceTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here to the back button only display data: they are bound without listeners,
    // so the binding keeps no reference to them.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvMomentLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_moment_like_count, "field 'mTvMomentLikeCount'", TextView.class);
    target.mTvMomentCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_moment_comment_count, "field 'mTvMomentCommentCount'", TextView.class);
    target.mTvMomentReleaseCount = Utils.findRequiredViewAsType(source, R.id.tv_moment_release_count, "field 'mTvMomentReleaseCount'", TextView.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    target.mTvShareFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_share_friend_count, "field 'mTvShareFriendCount'", TextView.class);
    target.mTvNewGuardCount = Utils.findRequiredViewAsType(source, R.id.tv_new_guard_count, "field 'mTvNewGuardCount'", TextView.class);
    target.mTvBeautyCount = Utils.findRequiredViewAsType(source, R.id.tv_beauty_count, "field 'mTvBeautyCount'", TextView.class);
    target.mTvBindPhoneCount = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_count, "field 'mTvBindPhoneCount'", TextView.class);
    target.mTvUploadHeaderCount = Utils.findRequiredViewAsType(source, R.id.tv_upload_header_count, "field 'mTvUploadHeaderCount'", TextView.class);
    target.mTvRecord_voice_count = Utils.findRequiredViewAsType(source, R.id.tv_record_voice_count, "field 'mTvRecord_voice_count'", TextView.class);
    target.mLayoutRecordVoice = Utils.findRequiredViewAsType(source, R.id.layout_record_voice, "field 'mLayoutRecordVoice'", RelativeLayout.class);
    target.mLayoutUploadHeader = Utils.findRequiredViewAsType(source, R.id.layout_upload_header, "field 'mLayoutUploadHeader'", RelativeLayout.class);
    target.mLayoutNew = Utils.findRequiredViewAsType(source, R.id.layout_new_guard, "field 'mLayoutNew'", RelativeLayout.class);
    target.mLayoutBindPhone = Utils.findRequiredViewAsType(source, R.id.layout_bind_phone, "field 'mLayoutBindPhone'", RelativeLayout.class);
    target.mLayoutBeauty = Utils.findRequiredViewAsType(source, R.id.layout_beauty, "field 'mLayoutBeauty'", RelativeLayout.class);
    // The back button is bound only for its click. The activity has no field for it, so backView
    // is its only reference and the only way unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared next, before the activity's fields are nulled
    // through this local.
    PrizeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any later unbind call hits the check above instead of nulling fields
    // again.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout. Code in the activity
    // that reads these fields after unbind will see null.
    target.mTvTitle = null;
    target.mTvMyAchievement = null;
    target.mTvWaitTodo = null;
    target.mTvDailyCount = null;
    target.mTvLikeTodo = null;
    target.mTvMomentPinglunTodo = null;
    target.mTvGuardTodo = null;
    target.mTvBeautyTodo = null;
    target.mTvMomentTodo = null;
    target.mTvShareTodo = null;
    target.mTvShareFriendTodo = null;
    target.mTvBindPhoneTodo = null;
    target.mTvUploadHeaderTodo = null;
    target.mTvRecordVoiceTodo = null;
    target.mRelativeLayout = null;
    target.mTvMomentLikeCount = null;
    target.mTvMomentCommentCount = null;
    target.mTvMomentReleaseCount = null;
    target.mTvShareCount = null;
    target.mTvShareFriendCount = null;
    target.mTvNewGuardCount = null;
    target.mTvBeautyCount = null;
    target.mTvBindPhoneCount = null;
    target.mTvUploadHeaderCount = null;
    target.mTvRecord_voice_count = null;
    target.mLayoutRecordVoice = null;
    target.mLayoutUploadHeader = null;
    target.mLayoutNew = null;
    target.mLayoutBindPhone = null;
    target.mLayoutBeauty = null;

    // Each listener is an anonymous class that captured target. Removing it keeps a view that
    // outlives the activity from holding the activity through its listener.
    waitTodoView.setOnClickListener(null);
    waitTodoView = null;
    likeTodoView.setOnClickListener(null);
    likeTodoView = null;
    momentCommentTodoView.setOnClickListener(null);
    momentCommentTodoView = null;
    guardTodoView.setOnClickListener(null);
    guardTodoView = null;
    beautyTodoView.setOnClickListener(null);
    beautyTodoView = null;
    momentTodoView.setOnClickListener(null);
    momentTodoView = null;
    shareTodoView.setOnClickListener(null);
    shareTodoView = null;
    shareFriendTodoView.setOnClickListener(null);
    shareFriendTodoView = null;
    bindPhoneTodoView.setOnClickListener(null);
    bindPhoneTodoView = null;
    uploadHeaderTodoView.setOnClickListener(null);
    uploadHeaderTodoView = null;
    recordVoiceTodoView.setOnClickListener(null);
    recordVoiceTodoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
