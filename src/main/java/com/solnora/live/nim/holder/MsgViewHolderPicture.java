/*
 * Shows an image message through the thumbnail base and opens a single-image full-screen viewer
 * when tapped.
 */
package com.solnora.live.nim.holder;

import android.content.Context;
import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.widget.imageview.MsgThumbImageView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;

import com.lxj.xpopup.util.SmartGlideImageLoader;

import com.solnora.live.nim.adapter.MsgAdapter;

public class MsgViewHolderPicture extends MsgViewHolderThumbBase {

    public MsgViewHolderPicture(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.j0;
    }

    @Override
    public String thumbFromSourceFile(String path) {
        return path;
    }

    @Override
    public void onItemClick() {
        FileAttachment attachment = (FileAttachment)message.getAttachment();
        // The local file path is preferred, and the remote URL is used only when the path is null
        // or empty.
        String path = attachment.getPath();
        if (TextUtils.isEmpty(path)) {
            path = attachment.getUrl();
        }
        Context context = this.context;
        PopupInfo config = new PopupInfo();
        MsgThumbImageView thumbView = this.thumbnail;
        SmartGlideImageLoader callback = new SmartGlideImageLoader();
        // open a full-screen viewer for this single image, starting from the thumbnail
        ImageViewerPopupView popupView = new ImageViewerPopupView(context);
        // The list is created if absent and then cleared, so it holds exactly this one path. Index
        // 0 in setSrcView then matches that entry for the opening transition from the thumbnail.
        if (popupView.urls == null) {
            popupView.urls = new ArrayList<>();
        }
        popupView.urls.clear();
        popupView.urls.add(path);
        popupView.setSrcView(thumbView, 0);
        popupView.imageLoader = callback;
        popupView.popupInfo = config;
        popupView.show();
    }
}
