/*
 * Lists the camera, microphone, storage and overlay permissions, plus notifications on Android 13
 * and above, each with a granted or not-granted label and colour. refreshPermissionStatus rereads
 * every state and runs on each onResume, so the labels update after a permission dialog or a
 * system settings screen returns. Tapping a row requests that permission through RxPermissions: a
 * grant refreshes at once, while a denial opens a system settings page. The overlay row hands off
 * to FloatWindowManager instead.
 */
package com.solnora.live.ui.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;

import app.util.AppUtils;
import base.BaseActivity2;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;
import overlay.FloatWindowManager;

public class SysPermissionActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_storage_acc)
    public TextView mTvStorageAcc;
    @BindView(R.id.tv_camera_acc)
    public TextView mTvCameraAcc;
    @BindView(R.id.tv_audio_acc)
    public TextView mTvAudioAcc;
    @BindView(R.id.tv_float_acc)
    public TextView mTvFloatAcc;
    @BindView(R.id.tv_notice_acc)
    public TextView mTvNoticeAcc;
    @BindView(R.id.fl_notice_container)
    public FrameLayout mFlNoticeContainer;

    /**
     * Storage result of the last refresh; the check behind it depends on the Android version.
     */
    public boolean storageGranted;

    @Override
    public int getLayoutId() {
        return R.layout.c0;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.yr);
    }

    /**
     * Every row follows one rule: granted shows string a1n in colour ef, otherwise a1e in colour
     * b2.
     */
    public final void refreshPermissionStatus() {
        boolean isCameraGranted = checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (isCameraGranted) {
            mTvCameraAcc.setText(R.string.a1n);
            mTvCameraAcc.setTextColor(getResources().getColor(R.color.ef));
        } else {
            mTvCameraAcc.setText(R.string.a1e);
            mTvCameraAcc.setTextColor(getResources().getColor(R.color.b2));
        }
        boolean isAudioGranted = checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        if (isAudioGranted) {
            mTvAudioAcc.setText(R.string.a1n);
            mTvAudioAcc.setTextColor(getResources().getColor(R.color.ef));
        } else {
            mTvAudioAcc.setText(R.string.a1e);
            mTvAudioAcc.setTextColor(getResources().getColor(R.color.b2));
        }
        // On Android 13 and above, storage counts as granted only if both image and video read
        // permissions are held. Below that, the single write-storage permission decides.
        if (AppUtils.isAndroid13OrAbove()) {
            storageGranted = checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED
                    && checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VIDEO)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            storageGranted = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (storageGranted) {
            mTvStorageAcc.setText(R.string.a1n);
            mTvStorageAcc.setTextColor(getResources().getColor(R.color.ef));
        } else {
            mTvStorageAcc.setText(R.string.a1e);
            mTvStorageAcc.setTextColor(getResources().getColor(R.color.b2));
        }
        boolean isFloatGranted = FloatWindowManager.getInstance().hasOverlayPermission(activity);
        if (isFloatGranted) {
            mTvFloatAcc.setText(R.string.a1n);
            mTvFloatAcc.setTextColor(getResources().getColor(R.color.ef));
        } else {
            mTvFloatAcc.setText(R.string.a1e);
            mTvFloatAcc.setTextColor(getResources().getColor(R.color.b2));
        }
        // The notice row is only ever made visible here. Below Android 13 it keeps the visibility
        // set in the layout, and its label is not updated.
        if (AppUtils.isAndroid13OrAbove()) {
            mFlNoticeContainer.setVisibility(View.VISIBLE);
            boolean isNoticeGranted = checkCallingOrSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
            if (isNoticeGranted) {
                mTvNoticeAcc.setText(R.string.a1n);
                mTvNoticeAcc.setTextColor(getResources().getColor(R.color.ef));
            } else {
                mTvNoticeAcc.setText(R.string.a1e);
                mTvNoticeAcc.setTextColor(getResources().getColor(R.color.b2));
            }
        }
    }

    /**
     * RxPermissions emits one Boolean that is true only when every requested permission is
     * granted.
     */
    public final void requestPermissions(String... permissions) {
        RxPermissions request = new RxPermissions(activity);
        addDisposable(request.request(permissions)
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if ((Boolean) granted) {
                    refreshPermissionStatus();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        }));
    }

    @OnClick({R.id.iv_back, R.id.fl_ex_storage_container, R.id.fl_camera_container, R.id.fl_audio_container,
            R.id.fl_float_container, R.id.fl_notice_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_ex_storage_container:
                // Requests whatever array PermissionConfig.getReadPermissionArray returns for this
                // activity and argument 4.
                requestPermissions(PermissionConfig.getReadPermissionArray(activity, 4));
                break;
            case R.id.fl_camera_container:
                requestPermissions(Manifest.permission.CAMERA);
                break;
            case R.id.fl_audio_container:
                requestPermissions(Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.fl_float_container:
                // Overlay access is not a runtime permission that RxPermissions can request, so
                // the request goes through FloatWindowManager. Its label updates on the next
                // onResume.
                FloatWindowManager floatManager = FloatWindowManager.getInstance();
                floatManager.checkAndRequestPermission(activity);
                break;
            case R.id.fl_notice_container:
                RxPermissions request = new RxPermissions(activity);
                addDisposable(request.request(Manifest.permission.POST_NOTIFICATIONS)
                        .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if ((Boolean) granted) {
                            refreshPermissionStatus();
                        } else {
                            Intent intent;
                            // Tries the app notification settings page first. The package is
                            // passed under the standard extra key and also under the app_package
                            // and app_uid keys. FLAG_ACTIVITY_NEW_TASK starts the page in its own
                            // task.
                            try {
                                intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", SysPermissionActivity.this.getPackageName());
                                intent.putExtra("android.provider.extra.APP_PACKAGE", SysPermissionActivity.this.getPackageName());
                                intent.putExtra("app_uid", SysPermissionActivity.this.getApplicationInfo().uid);
                                SysPermissionActivity.this.startActivity(intent);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", SysPermissionActivity.this.getPackageName(), null);
                                intent.setData(uri);
                                SysPermissionActivity.this.startActivity(intent);
                            }
                        }
                    }
                }));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after permission dialogs and settings screens return, which keeps every label
        // current.
        refreshPermissionStatus();
    }
}
