/*
 * Grid adapter that binds each photo-and-count item to a row inflated from the layout id passed to
 * the base adapter; the fragment argument is not kept.
 */
package app.me.callback;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageInfoFragment;

import java.util.List;

import com.solnora.live.util.easyglide.EasyGlide;
import app.model.PhotoCountItem;

public class GiftGridAdapter extends BaseQuickAdapter<PhotoCountItem, BaseViewHolder> {
    public GiftGridAdapter(HomepageInfoFragment homepageInfoFragment, int i, List<PhotoCountItem> list) {
        super(i, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PhotoCountItem photoCountItem) {
        EasyGlide.loadImage(this.mContext, photoCountItem.photo, (ImageView) baseViewHolder.getView(R.id.iv_gift), R.color.jl);
        // Counts are prefixed with "x", so a num of 3 shows as "x3".
        baseViewHolder.setText(R.id.tv_gift_num, "x" + photoCountItem.num);
    }
}
