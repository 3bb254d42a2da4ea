package com.solnora.live.ui.moment;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BasePopupView;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model.DynamicPost;
import app.model.OssUploadBean;
import app.model.TopicGroupList;
import app.moment.ReleaseVideoRequestListener;
import app.moment.ReleaseVideoTagAdapter;
import app.moment.ReleaseVideoTagListener;
import app.moment.ReleaseVideoUploadListener;
import app.moment.RotateTransformation;
import app.net.ApiException;
import app.net.BasePresenter;
import app.oss.UploadListener;
import app.upload.OssUploader;
import app.util.AppGlobals;
import base.BaseActivity2;

/**
 * Posts a recorded video (the "videoPath" extra) as a moment: the user writes a text, may pick one
 * recommended topic, and posting uploads the video, then its cover (a frame saved while the cover
 * is shown), then saves the moment.
 */
public class ReleaseVideoMomentActivity extends BaseActivity2 {
    /**
     * Moment type of a video moment (1 is a picture moment).
     */
    public static final int VIDEO_MOMENT = 4;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.edt_content)
    public AitEditTextView mEdtContent;
    @BindView(R.id.edt_tv_sum)
    public TextView mEdtTvSum;
    @BindView(R.id.iv_video_cover)
    public ImageView mIvVideoCover;
    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout mTagFlowLayout;

    /**
     * Comes from the "videoPath" extra, and the screen finishes at once without it.
     */
    public String videoPath;
    /**
     * Local file of the cover frame, saved by RotateTransformation or ReleaseVideoRequestListener;
     * null until the cover has been drawn.
     */
    public String thumbnail;
    /**
     * Remote addresses of the uploaded video and cover.
     */
    public String videoUrl;
    public String coverUrl;
    public ArrayList<TopicGroupList.TopicGroupItem> topicTags = new ArrayList<>();
    public BasePopupView loadingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_video_moment;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.release_video_title);
        videoPath = getIntent().getStringExtra("videoPath");
        // initData checks the path again for this case.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        // The editor keeps its own count, leaving a chosen topic out of it.
        mEdtContent.countView = mEdtTvSum;
        // Starting count for a 140 character limit.
        mEdtTvSum.setText("0/140");
        // A portrait recording stored with a rotation is saved from the drawable Glide shows
        // (already upright); any other video from the decoded frame.
        boolean rotated = isRotated(videoPath);
        Glide.with(this)
                .load(videoPath)
                .transform(new RotateTransformation(this, !rotated, this))
                .listener(new ReleaseVideoRequestListener(this, rotated))
                .into(mIvVideoCover);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        addDisposable(api.service
                .getTopicGroups(api.buildRequestBody("dynamic/topic/dynamic/recommend", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<TopicGroupList>() {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        AppUtils.showToastText(e.displayMessage);
                    }

                    @Override
                    public void onNext(TopicGroupList result) {
                        // Without a list no tags are shown and no topic can be picked.
                        if (result.list == null) {
                            return;
                        }
                        // Single choice; submitMoment sends only the first of topicTags in any
                        // case.
                        mTagFlowLayout.setMaxSelectCount(1);
                        mTagFlowLayout.setAdapter(new ReleaseVideoTagAdapter(ReleaseVideoMomentActivity.this, result.list));
                        mTagFlowLayout.setOnSelectListener(new ReleaseVideoTagListener(ReleaseVideoMomentActivity.this, result));
                    }
                }));
    }

    /**
     * True only for a rotation of 90 or 270, where width and height swap. A rotation of 180, no
     * rotation tag, or a file that cannot be read all give false.
     */
    public static boolean isRotated(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return "90".equals(rotation) || "270".equals(rotation);
        } catch (Exception e) {
            return false;
        } finally {
            // Released in every case. An error on release is swallowed so it cannot replace the
            // result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_save) {
            // thumbnail stays null until the cover has been drawn and saved, so a tap that early
            // shows a prompt instead of uploading.
            if (TextUtils.isEmpty(thumbnail)) {
                PopupDialogs.showConfirm(activity, getString(R.string.release_video_no_cover));
                return;
            }
            // ReleaseVideoUploadListener keeps the video's address and calls submitMoment.
            loadingPopup = PopupDialogs.showLoading(activity, getString(R.string.a0d));
            new OssUploader(activity).upload(new OssUploadBean(videoPath, OssUploadBean.TYPE_USER_MOMENT_VIDEO, false),
                    new ReleaseVideoUploadListener(this));
        }
    }

    /**
     * Saves the moment once the video is uploaded; the cover is uploaded first when that has not
     * been done yet.
     */
    public void submitMoment() {
        // The first pass uploads the cover and returns. Success sets coverUrl and calls back in,
        // which now reaches the save branch. An empty address from the upload stops here after the
        // loading is dismissed.
        if (TextUtils.isEmpty(coverUrl)) {
            loadingPopup = PopupDialogs.showLoading(activity, getString(R.string.a0d));
            new OssUploader(activity).upload(new OssUploadBean(thumbnail, OssUploadBean.TYPE_USER_DYNAMIC, false),
                    new UploadListener() {
                        @Override
                        public void onSuccess(OssUploadBean item) {
                            loadingPopup.dismiss();
                            coverUrl = item.ossAbsPath;
                            if (!TextUtils.isEmpty(coverUrl)) {
                                submitMoment();
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            loadingPopup.dismiss();
                            // The upload's message is appended to the failure text. coverUrl stays
                            // empty, so posting again uploads the video and then the cover.
                            PopupDialogs.showConfirm(activity, getString(R.string.a0c) + message);
                        }
                    });
            return;
        }
        DynamicPost post = new DynamicPost();
        post.dynamicType = VIDEO_MOMENT;
        post.customerId = AppGlobals.accessId;
        // Video moments are sent with an empty address.
        post.address = new DynamicPost.PostAddress("", "");
        post.videoUrl = videoUrl;
        post.videoBackgroundImageUrl = coverUrl;
        // Same rounding to whole seconds as the preview screen's length check.
        post.videoTime = (int) ((app.util.AppUtils.getVideoDuration(videoPath) / 100000) / 10f + 0.5f);
        // With no topic picked, topicId stays unset.
        if (topicTags.size() > 0) {
            post.topicId = topicTags.get(0).topicId;
        }
        // The topic is sent as topicId, so its title is taken out of the text.
        post.dynamicText = mEdtContent.getText().toString().replace(mEdtContent.getTopicString(), "").trim();
        addDisposable(api.service.postNoResult(api.buildPostBody("dynamic/v4/save", AppGlobals.toJson2(post)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<Object>>(activity) {
                    @Override
                    public void onNext(ApiResponse<Object> value) {
                        // Like the picture post: the server's message, and the screen closes on
                        // confirm.
                        PopupDialogs.showConfirmWithCancel(activity, value.getMessage(),
                                getString(R.string.vg), ReleaseVideoMomentActivity.this::finish);
                    }
                }));
    }
}
