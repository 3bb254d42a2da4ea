/*
 * Shows video chat messages as thumbnail bubbles on top of MsgViewHolderThumbBase. Tapping a
 * bubble opens WatchVideoActivity with the whole message. thumbFromSourceFile makes a JPEG
 * thumbnail from the local video file, but only when the attachment's save path does not already
 * hold one.
 */
package com.solnora.live.nim.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.ui.msg.WatchVideoActivity;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.solnora.live.nim.adapter.MsgAdapter;
import com.blankj.utilcode.util.FileUtils;

/**
 * 视频消息
 */
public class MsgViewHolderVideo extends MsgViewHolderThumbBase {
    public MsgViewHolderVideo(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.j6;
    }

    @Override
    public void onItemClick() {
        // The message travels as the "EXTRA_DATA" extra, so WatchVideoActivity must read it under
        // that key.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_DATA", message);
        intent.setClass(context, WatchVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String thumbFromSourceFile(String path) {
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        String thumb = attachment.getThumbPathForSave();
        // If a thumbnail file already exists at the save path, this returns null and no frame is
        // decoded.
        if (!TextUtils.isEmpty(thumb) && FileUtils.isFileExists(thumb)) {
            return null;
        }

        // MINI_KIND asks for a reduced-size frame. The call returns null when no frame can be
        // extracted, and this method then returns null too.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        // An empty or null save path skips writing and is returned as it is. Otherwise the bitmap
        // is written as JPEG at quality 80, and the finally block recycles it after closing the
        // stream, even when the file could not be opened.
        if (!TextUtils.isEmpty(thumb)) {
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(thumb));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            } catch (FileNotFoundException e) {
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                }
                bitmap.recycle();
            }
        }

        return thumb;
    }
}
