/*
 * Shows a sticker message as a single image whose box size depends on its catalog. Unread stickers
 * of catalog "a_cq" first play a frame animation built from image files under the app cache
 * directory. When it finishes, the message is marked read in memory and through the NIM message
 * service, and the final sticker image is loaded with Glide. Read messages and other catalogs go
 * straight to the Glide load, so the animation plays only until the status change is in place.
 */
package com.solnora.live.nim.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solnora.live.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.io.File;

import app.attachment.FileAttachment2;
import app.emoticon.StickerManager;
import com.solnora.live.nim.adapter.MsgAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.widget.drawable.StickerAnimationDrawable;

public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView baseView;

    @Override
    public int getContentResId() {
        return R.layout.j1;
    }

    @Override
    public void inflateContentView() {
        baseView = (ImageView) findViewById(R.id.message_item_sticker_image);
        // Caps the width at the edge limit shared with the thumbnail holders.
        baseView.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    public MsgViewHolderSticker(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        final FileAttachment2 sticker = (FileAttachment2) message.getAttachment();
        if (null == sticker) return;

        ViewGroup.LayoutParams layoutParams = baseView.getLayoutParams();
        // Sizes are raw pixel values, not dp: catalog "a_cq" gets a 200 by 200 box and every other
        // catalog gets 350 by 350.
        if (sticker.catalog.equals("a_cq")) {
            layoutParams.width = 200;
            layoutParams.height = 200;
        } else {
            layoutParams.width = 350;
            layoutParams.height = 350;
        }
        baseView.setLayoutParams(layoutParams);
        // unread animated sticker: play the frames once, then mark the message read and show the final image
        if (message.getStatus() != MsgStatusEnum.read && sticker.catalog.equals("a_cq")) {
            AnimationDrawable animationDrawable = new AnimationDrawable();
            // Each frame lasts 200 ms. The "jsb" list has six frames, so one pass takes 1200 ms.
            // The other list has eight frames, taking 1600 ms, and it is used for any chartlet
            // that does not contain "jsb".
            if (sticker.chartlet.contains("jsb")) {
                String[] images = new String[]{"sticker/dtl/jsb_j.png", "sticker/dtl/jsb_s.png", "sticker/dtl/jsb_b.png", "sticker/dtl/jsb_j.png", "sticker/dtl/jsb_s.png", "sticker/dtl/jsb_b.png",};
                for (String file : images) {
                    animationDrawable.addFrame(loadImageFromAsserts(context, file), 200);
                }
            } else {
                String[] images = new String[]{"sticker/dtl/dice_action_0.png", "sticker/dtl/dice_action_1.png", "sticker/dtl/dice_action_2.png", "sticker/dtl/dice_action_3.png","sticker/dtl/dice_action_0.png", "sticker/dtl/dice_action_1.png", "sticker/dtl/dice_action_2.png", "sticker/dtl/dice_action_3.png"};
                for (String file : images) {
                    animationDrawable.addFrame(loadImageFromAsserts(context, file), 200);
                }
            }
            StickerAnimationDrawable animationDrawable2 = new StickerAnimationDrawable(animationDrawable) {
                @Override
                public void onAnimationFinish() {
                    // Setting the status to read before the reload means a later bind of this
                    // message takes the static branch instead of replaying the animation.
                    message.setStatus(MsgStatusEnum.read);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    stop();

                    // Glide.with throws for a destroyed activity, so the final load is skipped if
                    // the screen closed during the animation; the read status has already been
                    // saved.
                    if(context instanceof Activity && ((Activity) context).isDestroyed()){
                        return;
                    }

                    Glide.with(context).load(StickerManager.getInstance().getStickerPath(sticker.catalog, sticker.chartlet))
                            .apply(new RequestOptions().error(R.drawable.pr).diskCacheStrategy(DiskCacheStrategy.NONE))//加载错误显示
                            .into(baseView);
                }
            };
            baseView.setImageDrawable(animationDrawable2);
            animationDrawable2.start();
        } else {
            // Disk caching is turned off for the sticker file, and R.drawable.pr is shown if
            // loading fails.
            Glide.with(context).load(StickerManager.getInstance().getStickerPath(sticker.catalog, sticker.chartlet))
                    .apply(new RequestOptions().error(R.drawable.pr).diskCacheStrategy(DiskCacheStrategy.NONE))//加载错误显示
                    .into(baseView);
        }

    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    /**
     * Frames are read by relative path from files under the app cache directory. When a file is
     * missing or cannot be decoded, createFromPath returns null and R.drawable.ja takes its place,
     * so the animation keeps its full frame count.
     */
    public static Drawable loadImageFromAsserts(Context context, String fileName) {
        File file = new File(context.getCacheDir().getAbsolutePath(), fileName);
        Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
        if (drawable == null) {
            return context.getResources().getDrawable(R.drawable.ja);
        } else {
            return drawable;
        }
    }

}
