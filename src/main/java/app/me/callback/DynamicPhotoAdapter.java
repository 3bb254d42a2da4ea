/*
 * Binds dynamic-post items to a thumbnail grid and shows a blurred cover image for each. Image
 * posts (dynamicType 1) use the first image URL. Video posts (dynamicType 4) use the video
 * background URL. Any other type, or an empty source, leaves the ImageView unchanged. The fragment
 * passed to the constructor is not stored.
 */
package app.me.callback;

import android.text.TextUtils;
import android.widget.ImageView;

import com.solnora.live.util.easyglide.EasyGlide;
import app.model.DynamicItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageInfoFragment;

import java.util.List;

public class DynamicPhotoAdapter extends BaseQuickAdapter {

    public DynamicPhotoAdapter(HomepageInfoFragment homepageInfoFragment, int i, List data) {
        super(i, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        DynamicItem dynamicItem = (DynamicItem) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_dynamic_photo);
        int i = dynamicItem.dynamicType;
        // For type 1 the list size is checked first, so a post with no images loads nothing
        // instead of failing on get(0).
        if (i == 1) {
            if (dynamicItem.imgUrl.imgUrls.size() > 0) {
                EasyGlide.loadBlurImage(this.mContext, dynamicItem.imgUrl.imgUrls.get(0), 20, 5, imageView);
            }
        } else if (i == 4) {
            String str = dynamicItem.videoBackgroundImageUrl;
            // An empty or null background URL is skipped, so no load is started.
            if (!TextUtils.isEmpty(str)) {
                EasyGlide.loadBlurImage(this.mContext, str, 20, 5, imageView);
            }
        }
    }
}
