/*
 * Shows a video thumbnail stretched to fill its FrameLayout parent, plus a duration label built
 * from videoTime.
 */
package com.solnora.live.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.model2.VideoInfo;

import com.solnora.live.util.easyglide.EasyGlide;

public class VideoGridAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    protected VideoGridAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoInfo data) {
        ImageView imageView = helper.getView(R.id.iv_video);
        // The cast requires the image's parent to be a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);
        EasyGlide.loadVideoThumbnail(mContext, data.videoPath, imageView);
        // videoTime is read as milliseconds, and the truncated value holds whole seconds despite
        // its name: 3725500 gives 3725 and '1:02:05', while 75000 gives 75 and '01:15'.
        float duration = data.videoTime / 1000.0f;
        long durationMs = (long) duration;
        String time;
        if (durationMs >= 3600) {
            time = String.format("%d:%02d:%02d", durationMs / 3600, durationMs % 3600 / 60, durationMs % 60);
        } else {
            time = String.format("%02d:%02d", durationMs % 3600 / 60, durationMs % 60);
        }

        helper.setText(R.id.tv_duration, time);

    }
}
