/*
 * Binds SysPermissionActivity's seven view fields and wires six clickable views to its single
 * onClick, which switches on the view id. The constructor looks up each view and fails fast if one
 * is missing or has another type. The notice container is both a field and a click target, so one
 * lookup serves both. Each clickable view is also kept here so that unbind can detach its listener
 * and drop the reference after clearing the activity's fields.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class SysPermissionActivity_ViewBinding implements Unbinder {
    public SysPermissionActivity target;
    /**
     * These clickable views are held only so that unbind can remove their listeners.
     */
    public View noticeContainerView;
    public View backView;
    public View storageContainerView;
    public View cameraContainerView;
    public View audioContainerView;
    public View floatContainerView;

    public SysPermissionActivity_ViewBinding(SysPermissionActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStorageAcc = Utils.castView(Utils.findRequiredView(source, R.id.tv_storage_acc, "field 'mTvStorageAcc'"), R.id.tv_storage_acc, "field 'mTvStorageAcc'", TextView.class);
        target.mTvCameraAcc = Utils.castView(Utils.findRequiredView(source, R.id.tv_camera_acc, "field 'mTvCameraAcc'"), R.id.tv_camera_acc, "field 'mTvCameraAcc'", TextView.class);
        target.mTvAudioAcc = Utils.castView(Utils.findRequiredView(source, R.id.tv_audio_acc, "field 'mTvAudioAcc'"), R.id.tv_audio_acc, "field 'mTvAudioAcc'", TextView.class);
        target.mTvFloatAcc = Utils.castView(Utils.findRequiredView(source, R.id.tv_float_acc, "field 'mTvFloatAcc'"), R.id.tv_float_acc, "field 'mTvFloatAcc'", TextView.class);
        target.mTvNoticeAcc = Utils.castView(Utils.findRequiredView(source, R.id.tv_notice_acc, "field 'mTvNoticeAcc'"), R.id.tv_notice_acc, "field 'mTvNoticeAcc'", TextView.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        View view = Utils.findRequiredView(source, R.id.fl_notice_container, "field 'mFlNoticeContainer' and method 'onClick'");
        target.mFlNoticeContainer = Utils.castView(view, R.id.fl_notice_container, "field 'mFlNoticeContainer'", FrameLayout.class);
        noticeContainerView = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding to onClick, so a
        // quick double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no field, only a listener, so its view is kept in backView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_ex_storage_container, "method 'onClick'");
        storageContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_camera_container, "method 'onClick'");
        cameraContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_audio_container, "method 'onClick'");
        audioContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_float_container, "method 'onClick'");
        floatContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SysPermissionActivity target = this.target;
        // A second unbind throws because target was dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mTvStorageAcc = null;
        target.mTvCameraAcc = null;
        target.mTvAudioAcc = null;
        target.mTvFloatAcc = null;
        target.mTvNoticeAcc = null;
        target.mFlNoticeContainer = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        noticeContainerView.setOnClickListener(null);
        noticeContainerView = null;
        backView.setOnClickListener(null);
        backView = null;
        storageContainerView.setOnClickListener(null);
        storageContainerView = null;
        cameraContainerView.setOnClickListener(null);
        cameraContainerView = null;
        audioContainerView.setOnClickListener(null);
        audioContainerView = null;
        floatContainerView.setOnClickListener(null);
        floatContainerView = null;
    }
}
