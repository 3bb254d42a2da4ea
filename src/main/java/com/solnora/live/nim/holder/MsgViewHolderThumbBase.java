package com.solnora.live.nim.holder;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.solnora.live.R;
import com.solnora.live.nim.adapter.MsgAdapter;
import com.solnora.live.widget.imageview.MsgThumbImageView;

import java.io.File;

import app.util.AppGlobals;

/**
 * A row that shows a picture thumbnail of a file message (pictures, videos). The thumbnail comes
 * from a saved thumbnail file when there is one, else from the local source file (through
 * thumbFromSourceFile), else from the file's URL.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    public MsgThumbImageView thumbnail;

    public MsgViewHolderThumbBase(MsgAdapter adapter) {
        super(adapter);
    }

    /** The widest a picture in a chat bubble may be: about half the screen width. */
    public static int getImageMaxEdge() {
        // At a 1080px width this is 556px (0.515 × 1080 = 556.2, truncated).
        return (int) (0.515 * AppGlobals.getScreenWidth());
    }

    /** The thumbnail file for the local source file at path (null when there is none). */
    public abstract String thumbFromSourceFile(String path);

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof FileAttachment)) {
            // Still called, with no path, so a reused view is not left with the previous message's
            // thumbnail.
            thumbnail.loadAsPath(null, 0, 0);
            return;
        }
        FileAttachment file = (FileAttachment) attachment;
        // Only videos have a saved thumbnail; for pictures saved stays null and the source file is
        // used.
        String saved = attachment instanceof VideoAttachment ? ((VideoAttachment) attachment).getThumbPathForSave() : null;
        String path = file.getPath();
        if (!TextUtils.isEmpty(saved) && new File(saved).exists()) {
            thumbnail.loadAsPath(saved, 0, 0);
        } else if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            String thumb = thumbFromSourceFile(path);
            // thumbFromSourceFile may have just written the saved thumbnail.
            if (TextUtils.isEmpty(thumb) && !TextUtils.isEmpty(saved) && new File(saved).exists()) {
                thumb = saved;
            }
            thumbnail.loadAsPath(thumb, 0, 0);
        } else {
            // With no local file, the thumbnail loads from the URL.
            thumbnail.loadAsPath(file.getUrl(), 0, 0);
        }
    }
}
