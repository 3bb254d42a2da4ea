/*
 * Forwards each crop-rectangle change reported by the overlay to the crop image view inside the
 * stored UCropView, so the image's crop rect follows the overlay frame.
 */
package crop;

import android.graphics.RectF;

import com.yalantis.ucrop.view.UCropView;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public class CropRectSetter implements OverlayViewChangeListener {

    public final UCropView view;

    public CropRectSetter(UCropView view) {
        this.view = view;
    }

    @Override
    public void onCropRectUpdated(RectF cropRect) {
        view.getCropImageView().setCropRect(cropRect);
    }
}
