/*
 * When an overlay animation ends, sends the overlay's final crop rectangle through its change
 * listener, so the image view gets the end position. The listener must be a CropRectSetter or the
 * cast throws. With no listener set, nothing happens.
 */
package crop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.yalantis.ucrop.view.OverlayView;

public class OverlayAnimatorListener extends AnimatorListenerAdapter {

    public final OverlayView overlayView;

    public OverlayAnimatorListener(OverlayView overlayView) {
        this.overlayView = overlayView;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        if (overlayView.getOverlayViewChangeListener() != null) {
            ((CropRectSetter) overlayView.getOverlayViewChangeListener()).onCropRectUpdated(overlayView.getCropViewRect());
        }
    }
}
