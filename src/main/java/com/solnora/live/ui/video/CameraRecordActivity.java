/*
 * Shows a GL camera preview with tap-to-focus and a camera switch, then asks for camera and
 * microphone access; once that is granted it asks for storage access to the album. Holding the
 * record button calls startRecording, which writes a new mp4 into the cache directory.
 * finishRecording ends the take and opens the preview once the surface view reports that the file
 * is written. The album tile opens a one-video picker, and onActivityResult passes the pick to the
 * same openPreview. The recording flag lets start and stop each run once per take.
 */
package com.solnora.live.ui.video;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solnora.live.R;
import com.solnora.live.widget.RecordVideoButton;

import java.io.File;
import java.util.ArrayList;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.live.video.CameraFocusTouchListener;
import app.live.video.CameraRecordCallback;
import app.live.video.CameraRecordStateCallback;
import app.live.video.CameraSurfaceCallback;
import app.live.video.RecordButtonListener;
import app.util.GlideImageLoader2;

import base.BaseActivity2;

import io.reactivex.functions.Consumer;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Records a short video with the camera (hold the button), or takes one from the album, and hands
 * it to VideoPreViewActivity with the same videoType (1: profile video, 2: video moment).
 */
public class CameraRecordActivity extends BaseActivity2 {
    public static final int FOCUS_FLAG = 0;
    /** Request code of the album picker. */
    public static final int REQUEST_CODE = 188;

    public CameraRecordGLSurfaceView mCameraView;
    public TextView mTvRecTime;
    public RecordVideoButton mCpBtn;
    public RelativeLayout mSpRlContainer;
    public ImageView mIvAlbum;
    public ImageView mIvAlbum2;

    public int videoType;
    /** Where the current recording goes. */
    public String recordPath;
    /**
     * True from startRecording until finishRecording; a second start while recording, or a stop
     * with no take running, returns early.
     */
    public boolean recording;
    /**
     * Both launchers are registered in initView, before the activity is started, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<String[]> cameraPermissionLauncher;
    public ActivityResultLauncher<String[]> albumPermissionLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_record;
    }

    @Override
    public void initView() {
        // Defaults to 2 when the extra is absent and is forwarded unchanged to the preview.
        videoType = getIntent().getIntExtra("videoType", 2);
        mCameraView = findViewById(R.id.camera_view);
        mTvRecTime = findViewById(R.id.tv_rec_time);
        mCpBtn = findViewById(R.id.cp_btn);
        mSpRlContainer = findViewById(R.id.sp_rl_container);
        mIvAlbum = findViewById(R.id.iv_album);
        mIvAlbum2 = findViewById(R.id.iv_album2);

        mCameraView.setOnCreateCallback(new CameraSurfaceCallback(this));
        mCameraView.setOnTouchListener(new CameraFocusTouchListener(this));
        mCpBtn.setOnRecordListener(new RecordButtonListener(this) {
            @Override
            public void onRecordStart() {
                startRecording();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_switch_cam).setOnClickListener(v -> mCameraView.switchCamera());
        mSpRlContainer.setOnClickListener(v -> openAlbum());

        PermissionConsumer permissionConsumer = new PermissionConsumer(this);
        // Counts as granted only if no answer is false: {CAMERA: true, RECORD_AUDIO: false} gives
        // false, which leads to the toast and the settings dialog, while an empty result counts as
        // granted.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> permissionConsumer.accept(!result.containsValue(Boolean.FALSE)));
        // With storage access, the newest album videos show beside the button (AlbumSelectCallback).
        albumPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    try {
                        new com.google.android.exoplayer2.offline.MultiOwnerCallback(this).accept(!result.containsValue(Boolean.FALSE));
                    } catch (Exception e) {
                        AppUtils.showToastText(e.getMessage());
                    }
                });
        // Asked at once, which starts the chain: camera and microphone first, then storage in
        // PermissionConsumer.
        cameraPermissionLauncher.launch(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }

    /** Starts recording into the app's cache; called when the record button goes down. */
    public void startRecording() {
        if (recording) {
            return;
        }
        recording = true;
        // The millisecond timestamp gives each take its own file, record_<millis>.mp4, under the
        // app cache.
        recordPath = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mCameraView.startRecording(recordPath, new CameraRecordStateCallback(this));
    }

    /** Stops recording and shows the video in the preview. */
    public static void finishRecording(CameraRecordActivity activity) {
        if (!activity.recording) {
            return;
        }
        activity.recording = false;
        // The prepared callback still runs first inside the wrapper; only after it does the
        // preview open.
        CameraRecordGLSurfaceView.EndRecordingCallback saved = new CameraRecordCallback(activity);
        // Captured now so the preview gets this take's file even if recordPath changes before the
        // callback arrives.
        String path = activity.recordPath;
        activity.mCameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
            @Override
            public void endRecordingOK() {
                saved.endRecordingOK();
                // Posted to the UI thread because the end callback is not assumed to arrive there,
                // and starting an activity belongs on the main thread.
                activity.runOnUiThread(() -> activity.openPreview(path));
            }
        });
    }

    public void openPreview(String videoPath) {
        // A null or empty path, such as a picked item with neither a real path nor a path, opens
        // nothing and keeps this screen open.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        Intent intent = new Intent(this, VideoPreViewActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoType", videoType);
        startActivity(intent);
        // Closing here means backing out of the preview skips this screen.
        finish();
    }

    /** Picks one video from the album; onActivityResult takes it. */
    public void openAlbum() {
        PictureSelectionModel selector = PictureSelector.create(this).openGallery(SelectMimeType.ofVideo());
        selector.setImageEngine(GlideImageLoader2.SingletonHolder.INSTANCE);
        selector.setMaxSelectNum(1);
        // REQUEST_CODE is what onActivityResult matches the pick against.
        selector.forResult(REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a null intent are all ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<LocalMedia> selected = PictureSelector.obtainSelectorList(data);
            if (selected != null && !selected.isEmpty()) {
                LocalMedia media = selected.get(0);
                // Prefers the real file path and uses getPath only when that is empty.
                openPreview(!TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath());
            }
        }
    }

    /** Takes the camera and microphone answer: go on to the album, or explain and offer settings. */
    public static class PermissionConsumer implements Consumer<Boolean> {
        public final CameraRecordActivity outer;

        public PermissionConsumer(CameraRecordActivity outer) {
            this.outer = outer;
        }

        @Override
        public void accept(Boolean granted) {
            if (granted) {
                // From API 33 reading videos needs READ_MEDIA_VIDEO; below that,
                // READ_EXTERNAL_STORAGE.
                String storage = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                        : Manifest.permission.READ_EXTERNAL_STORAGE;
                outer.albumPermissionLauncher.launch(new String[] {storage});
            } else {
                // On refusal a toast and a confirm dialog show the same message; the dialog's
                // confirm action goes to OpenAppSettingsListener.
                AppUtils.showToastRes(R.string.vr);
                PopupDialogs.showConfirmWithCancel(outer.context, outer.getString(R.string.vr),
                        outer.getString(R.string.go_to_settings), new OpenAppSettingsListener(this));
            }
        }
    }
}
