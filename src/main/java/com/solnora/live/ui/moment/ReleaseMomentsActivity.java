/*
 * Screen for writing and publishing a moment: text up to 140 characters with a live counter, a
 * grid of picked images, and at most one recommended topic. albumPaths backs the grid and keeps
 * the "default" add tile at index 0, with image paths after it. Images are picked through the
 * system photo picker where available, otherwise through PictureSelector. Saving checks that the
 * text without its topic part has at least 10 characters and that at least one image was picked.
 * It then shows a loading popup and passes every image to OssUploader, with
 * ReleaseMomentsUploadListener as the listener.
 */
package com.solnora.live.ui.moment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.ClickActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.moment.ReleaseMomentsTagAdapter;
import app.moment.ReleaseMomentsTagListener;
import app.moment.ReleaseMomentsUploadListener;

import app.util.AppGlobals;
import app.util.PictureHelper;

import app.dispatch.AppUtils;

import app.net.ApiException;
import app.net.BasePresenter;

import base.BaseActivity2;

import app.model.DynamicPost;
import app.model.OssUploadBean;
import app.model.TopicGroupList;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.basic.PictureSelector;

import androidx.activity.result.contract.ActivityResultContracts;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import com.lxj.xpopup.util.SmartGlideImageLoader;

import com.luck.picture.lib.entity.LocalMedia;

import app.dialog.NoOpConfirmListener;

import app.dialog.PopupDialogs;
import com.solnora.live.util.easyglide.EasyGlide;
import app.upload.OssUploader;

public class ReleaseMomentsActivity extends BaseActivity2 {

    /**
     * Grid data: "default" at index 0 is the add tile, and every later entry is a local image path
     * String. onActivityResult inserts picks at index 1, so the newest image comes first.
     */
    public List<Object> albumPaths = new ArrayList<>();
    public ArrayList<DynamicPost.MediaUrl> atUserList = new ArrayList<>();
    public String topicName;

    public BasePopupView loadingPopup;

    public BaseQuickAdapter<Object, BaseViewHolder> albumAdapter;
    @BindView(R.id.edt_content)
    public AitEditTextView mEdtContent;
    @BindView(R.id.edt_tv_sum)
    public TextView mEdtTvSum;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout mTagFlowLayout;
    @BindView(R.id.album_recycler)
    public RecyclerView mAlbumRecycler;

    public ArrayList<TopicGroupList.TopicGroupItem> topicTags = new ArrayList<>();
    /**
     * Registered in a field initializer, because registerForActivityResult must be called before
     * the activity is started. The pick result goes to a MultiOwnerCallback built on this
     * activity.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new com.google.android.exoplayer2.offline.MultiOwnerCallback(this));


    public int selectCount = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ar;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.ki);
        //内容长度监听
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mEdtTvSum.setText(s.length() + "/140");

                // Over 140, the text is cut to its first 140 characters and the cursor moves to
                // the end. The setText call runs this watcher again with length 140, which only
                // sets the counter, so it does not loop; pasting into 135 characters to make 150
                // leaves 140.
                if (s.length() > 140) {
                    mEdtTvSum.setText("140/140");
                    mEdtContent.setText(mEdtContent.getText().subSequence(0, 140));
                    mEdtContent.setSelection(mEdtContent.length());
                }
            }
        });
        mEdtContent.countView = mEdtTvSum;
        // The add tile is added before the adapter is built, so it sits at index 0.
        albumPaths.add(0, "default");
        //相册
        mAlbumRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        albumAdapter = new AlbumAdapter(this, R.layout.f2, albumPaths) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                ImageView imageView = helper.getView(R.id.item_album_iv);
                ImageView delImage = helper.getView(R.id.item_album_delete);
                // The placeholder shows the add image with no delete button; real entries load
                // their path with EasyGlide.
                if (item == null || item.equals("default")) {
                    imageView.setImageResource(R.drawable.fk);
                    delImage.setVisibility(View.GONE);
                } else {
                    delImage.setVisibility(View.VISIBLE);
                    EasyGlide.loadImage(mContext, (String) item, imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.equals("default")) {
                            //选择相册
                            if (albumPaths.size() < 8) {
                                // The system photo picker is used only on API 33 or later and when
                                // available. Otherwise PictureSelector opens with request code
                                // 0x2711, and its result arrives in onActivityResult.
                                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(mContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                                    pickMediaLauncher.launch(request, null);
                                } else {
                                    PictureHelper.openPictureSelectorWithCode((Activity) mContext, 0x2711);
                                }
                                return;
                            }
                            AppUtils.showToastRes(R.string.aw);

                        } else {
                            //大图预览
                            ArrayList<Object> objectArrayList = new ArrayList<>();
                            objectArrayList.addAll(albumPaths);
                            objectArrayList.remove(0);
                            PopupInfo popupConfig = new PopupInfo();
                            int srcPosition = helper.getLayoutPosition() - 1;
                            OnSrcViewUpdateListener srcViewUpdateListener = new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    popupView.updateSrcView((ImageView) albumAdapter.getViewByPosition(mAlbumRecycler, position + 1, R.id.item_album_iv));
                                }
                            };
                            SmartGlideImageLoader imageLoader = new SmartGlideImageLoader();
                            ImageViewerPopupView viewerPopupView = new ImageViewerPopupView(mContext);
                            viewerPopupView.setSrcView(imageView, srcPosition);
                            viewerPopupView.urls = objectArrayList;
                            viewerPopupView.isInfinite = true;
                            viewerPopupView.isShowPlaceholder = false;
                            viewerPopupView.placeholderColor = -1;
                            viewerPopupView.placeholderStrokeColor = -1;
                            viewerPopupView.placeholderRadius = -1;
                            viewerPopupView.isShowSaveBtn = true;
                            viewerPopupView.bgColor = -16777216;
                            viewerPopupView.srcViewUpdateListener = srcViewUpdateListener;
                            viewerPopupView.imageLoader = imageLoader;
                            viewerPopupView.longPressListener = null;
                            viewerPopupView.popupInfo = popupConfig;
                            viewerPopupView.show();
                        }

                    }
                });


                //删除图片
                delImage.setOnClickListener(new ClickActionListener(this, item));

            }
        };
        mAlbumRecycler.setAdapter(albumAdapter);

        //推荐标签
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
                        mTagFlowLayout.setMaxSelectCount(1);
                        mTagFlowLayout.setAdapter(new ReleaseMomentsTagAdapter(ReleaseMomentsActivity.this, result.list));
                        mTagFlowLayout.setOnSelectListener(new ReleaseMomentsTagListener(ReleaseMomentsActivity.this, result));
                    }
                }));
    }


    /**
     * The picked-images grid's adapter; it keeps the screen so a row's delete button
     * (ClickActionListener) can reach albumPaths and albumAdapter.
     */
    public abstract static class AlbumAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public final ReleaseMomentsActivity activity;

        public AlbumAdapter(ReleaseMomentsActivity activity, int layoutResId, List<Object> data) {
            super(layoutResId, data);
            this.activity = activity;
        }
    }

    /**
     * Shows info in a confirm dialog with NoOpConfirmListener. If showing the dialog fails, the
     * exception is printed and its message shown as a toast instead of being thrown.
     */
    public final void showInfoDialog(String info) {
        try {

            PopupDialogs.showConfirmWithCancel(activity,
                    info,
                    AppGlobals.getString2(R.string.vg),
                    NoOpConfirmListener.INSTANCE);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppUtils.showToastText(exception.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List mediaItemsList = PictureSelector.obtainSelectorList(data);
            if (requestCode == 0x2711) {
                albumPaths.add(1, ((LocalMedia) mediaItemsList.get(0)).getRealPath());
                albumAdapter.setNewData(albumPaths);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_save) {
            atUserList = new ArrayList<>();
            // The length rule counts the text with getTopicString's text removed. If fewer than 10
            // characters remain (for example, 8 characters of body text after a topic), the
            // R.string.rt dialog shows and nothing is uploaded.
            String replace = mEdtContent.getText().toString().replace(mEdtContent.getTopicString(), "");
            if (TextUtils.isEmpty(replace) || replace.length() < 10) {
                PopupDialogs.showConfirm(activity, getString(R.string.rt));

                return;
            }
            // Every grid entry except the add tile becomes an upload item, in grid order; with
            // none, the R.string.kj dialog shows and the save stops.
            ArrayList<OssUploadBean> files = new ArrayList<>();
            for (int i = 0; i < albumPaths.size(); i++) {
                String url = (String) albumPaths.get(i);
                if (!"default".equals(url)) {
                    files.add(new OssUploadBean(url, 2, true));
                }
            }
            if (files.size() == 0) {
                showInfoDialog(getString(R.string.kj));
                return;
            }
            // The loading popup is stored in loadingPopup, where other code can reach it while the
            // upload runs.
            loadingPopup = PopupDialogs.showLoading(activity, activity.getString(R.string.a0d));
            new OssUploader(activity)
                    .upload(files, new ReleaseMomentsUploadListener(this, files));

        }
    }


}
