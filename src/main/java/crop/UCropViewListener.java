package crop;

import com.yalantis.ucrop.view.UCropView;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;

/**
 * Holds only the view and declares no methods of its own.
 */
public class UCropViewListener implements CropBoundsChangeListener {

    public final UCropView view;

    public UCropViewListener(UCropView view) {
        this.view = view;
    }

    /** The image's crop bounds changed shape: the overlay frame follows. */
    @Override
    public void onCropAspectRatioChanged(float cropRatio) {
        view.getOverlayView().setTargetAspectRatio(cropRatio);
    }
}
