package crop;

import android.graphics.RectF;

import com.yalantis.ucrop.view.UCropView;

import listener.CropRectListener;

/**
 * Forwards a crop rect to the view's a.setCropRect. It keeps no other state.
 */
public class CropRectSetter implements CropRectListener {

    public final UCropView view;

    public CropRectSetter(UCropView view) {
        this.view = view;
    }

    public void setCropRect(RectF cropRect) {
        view.a.setCropRect(cropRect);
    }
}
