/*
 * Wires the preview activity's player field and routes clicks on the player, close and next views
 * to its onClick, undoing both on unbind.
 */
package com.solnora.live.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.SampleCoverVideo;

public class VideoPreViewActivity_ViewBinding implements Unbinder {
    public VideoPreViewActivity target;
    public View videoSurfaceViewView;
    public View ivCloseView;
    public View ivNextView;

    public VideoPreViewActivity_ViewBinding(final VideoPreViewActivity target, View source) {
        this.target = target;
        // The player view is both a bound field and a click source, so it is looked up once and
        // used for both.
        View videoSurfaceView = Utils.findRequiredView(source, R.id.video_surface_view, "field 'mVideoPlayer' and method 'onClick'");
        // The cast throws if the view is not a SampleCoverVideo.
        target.mVideoPlayer = Utils.castView(videoSurfaceView, R.id.video_surface_view, "field 'mVideoPlayer'", SampleCoverVideo.class);
        this.videoSurfaceViewView = videoSurfaceView;
        videoSurfaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // Close and next are click-only: no activity field holds them, only this binding.
        View ivClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.ivCloseView = ivClose;
        ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        View ivNext = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
        this.ivNextView = ivNext;
        ivNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPreViewActivity fragment = this.target;
        // A second unbind throws, since target is nulled here on the first call.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.mVideoPlayer = null;
        // Detaching each listener drops the anonymous listeners that capture the activity.
        this.videoSurfaceViewView.setOnClickListener(null);
        this.videoSurfaceViewView = null;
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
        this.ivNextView.setOnClickListener(null);
        this.ivNextView = null;
    }
}
