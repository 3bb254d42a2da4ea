/*
 * Adapter for the profile-edit album grid. A "default" entry acts as the add tile and opens an
 * image picker; every other entry is an image path that opens a full-screen viewer. The code
 * assumes the "default" entry sits at adapter position 0, so the viewer and adapter positions are
 * offset by one in both directions. Deletion is handed to ClickActionListener with the tapped
 * item.
 */
package com.solnora.live.ui.me;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import app.me.callback.ClickActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.lxj.xpopup.core.ImageViewerPopupView;

import com.lxj.xpopup.core.PopupInfo;

import com.solnora.live.util.easyglide.EasyGlide;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import com.lxj.xpopup.util.SmartGlideImageLoader;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import app.dispatch.AppUtils;

import app.util.PictureHelper;

import java.util.ArrayList;
import java.util.List;

public class EditAlbumHolder extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final EditActivity owner;

    public EditAlbumHolder(EditActivity activity, int layoutResId, List list) {
        super(layoutResId, list);
        this.owner = activity;
    }

    @Override
    public void convert(final BaseViewHolder helper, final Object item) {
        final ImageView imageView = (ImageView) helper.getView(R.id.item_album_iv);
        ImageView deleteView = (ImageView) helper.getView(R.id.item_album_delete);
        if (item.equals("default")) {
            imageView.setImageResource(R.drawable.fk);
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            EasyGlide.loadImage(this.mContext, (String) item, imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.equals("default")) {
                    // The "default" entry is the add button; at most 8 entries
                    if (EditAlbumHolder.this.owner.albumImages.size() < 8) {
                        // The system photo picker is used only when available and on API 33 or
                        // later; otherwise the picture selector opens with request code 10001.
                        if (PickVisualMedia.isPhotoPickerAvailable(EditAlbumHolder.this.mContext) && Build.VERSION.SDK_INT >= 33) {
                            EditActivity activity = EditAlbumHolder.this.owner;
                            // Stored on the activity before the launch, so code 10004 marks the
                            // photo-picker path and 10001 marks the selector path.
                            activity.pendingRequestCode = 10004;
                            ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.photoPickerLauncher;
                            PickVisualMedia.VisualMediaType mediaType = PickVisualMedia.ImageOnly.INSTANCE;
                            PickVisualMediaRequest request = new PickVisualMediaRequest();
                            request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                            launcher.launch(request, null);
                        } else {
                            PictureHelper.openPictureSelectorWithCode((Activity) EditAlbumHolder.this.mContext, 10001);
                        }
                    } else {
                        AppUtils.showToastRes(R.string.aw);
                    }
                } else {
                    // The list is copied so that removing the sentinel does not change the
                    // adapter's own albumImages.
                    ArrayList<Object> images = new ArrayList<>();
                    images.addAll(EditAlbumHolder.this.owner.albumImages);
                    // Index 0 is dropped because it is taken to be the "default" add tile, leaving
                    // only viewable images.
                    images.remove(0);
                    Context context = EditAlbumHolder.this.mContext;
                    PopupInfo popupConfig = new PopupInfo();
                    ImageView srcView = imageView;
                    // Layout position minus one maps the cell into the sentinel-free list; tapping
                    // layout position 3 opens the viewer at image 2.
                    int startPosition = helper.getLayoutPosition() - 1;
                    OnSrcViewUpdateListener srcViewUpdateListener = new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                            EditActivity activity = EditAlbumHolder.this.owner;
                            popupView.updateSrcView((ImageView) activity.albumAdapter.getViewByPosition(activity.mAlbumRecycler, position + 1, R.id.item_album_iv));
                        }
                    };
                    SmartGlideImageLoader imageLoader = new SmartGlideImageLoader();
                    ImageViewerPopupView popupView = new ImageViewerPopupView(context);
                    popupView.setSrcView(srcView, startPosition);
                    popupView.urls = images;
                    // Infinite mode lets paging wrap from the last image to the first.
                    popupView.isInfinite = true;
                    popupView.isShowPlaceholder = false;
                    popupView.placeholderColor = -1;
                    popupView.placeholderStrokeColor = -1;
                    popupView.placeholderRadius = -1;
                    popupView.isShowSaveBtn = true;
                    popupView.bgColor = -16777216;
                    popupView.srcViewUpdateListener = srcViewUpdateListener;
                    popupView.imageLoader = imageLoader;
                    popupView.longPressListener = null;
                    popupView.popupInfo = popupConfig;
                    popupView.show();
                }

            }
        });
        deleteView.setOnClickListener(new ClickActionListener(this, item));
    }
}
