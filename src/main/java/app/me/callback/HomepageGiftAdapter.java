/*
 * Shows gift images on the homepage. Each list item is a URL string loaded into the item's iv_gift
 * view. The fragment passed to the constructor is not stored.
 */
package app.me.callback;

import android.widget.ImageView;

import com.solnora.live.util.easyglide.EasyGlide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageInfoFragment;

import java.util.List;

public class HomepageGiftAdapter extends BaseQuickAdapter {

    public HomepageGiftAdapter(HomepageInfoFragment homepageInfoFragment, int i, List list) {
        super(i, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The adapter's items must be Strings; any other type fails this cast.
        String url = (String) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_gift);
        EasyGlide.loadImage(this.mContext, url, imageView, R.color.jl);
    }
}
