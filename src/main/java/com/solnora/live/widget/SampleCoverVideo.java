package com.solnora.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player: the standard GSY player with a cover image shown under its controls.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public final ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover beneath the player's own views, so the controls draw over it.
        addView(mCoverImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the cover from a URL, showing res until it arrives and if it fails.
     */
    public void loadCoverImage(String url, int res) {
        // The same res serves as placeholder and error image, so a failed load looks like a load
        // still in progress.
        Glide.with(getContext()).load(url).placeholder(res).error(res).into(mCoverImage);
    }

    /**
     * Sets the cover from a local image or video file (a video gives its first frame).
     */
    public void setCoverImage(String path, int res) {
        // Goes through Glide exactly as loadCoverImage does. Only the kind of source passed in
        // differs.
        Glide.with(getContext()).load(path).placeholder(res).error(res).into(mCoverImage);
    }
}
