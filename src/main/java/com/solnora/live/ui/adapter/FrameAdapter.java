/*
 * Shows a filmstrip of video frames. Each Long item is a frame time that Glide decodes from the
 * single video url. Each cell is one tenth of the screen width, so ten frames span the screen.
 */
package com.solnora.live.ui.adapter;

import app.ui.misc.PackageSignedTransform;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import app.util.AppGlobals;

import java.util.List;

public class FrameAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {

  public final String imageUrl;
  /**
   * Computed once when the adapter is built; for example, a 1080px screen gives 108px cells.
   */
  public final int itemWidth = (int) (AppGlobals.getScreenWidth() / 10f);

  public FrameAdapter(String url, List<Long> data) {
    super(R.layout.f5, data);
    imageUrl = url;
  }

  @Override public void convert(BaseViewHolder helper, Long item) {
    ImageView frame = helper.getView(R.id.iv_frame);

    // The cast requires iv_frame to sit inside a FrameLayout. The width is set on every bind.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frame.getLayoutParams();
    layoutParams.width = itemWidth;
    frame.setLayoutParams(layoutParams);

    Context context = mContext;
    String url = imageUrl;
    // frameOf takes the frame time in microseconds, so items must use that unit.
    RequestOptions options = RequestOptions.frameOf(item);
    options.set(VideoDecoder.FRAME_OPTION, 3);
    options.transform(new PackageSignedTransform(this, context));

    Glide.with(context)
        .load(url)
        .apply(options)
        .into(frame);
  }
}
