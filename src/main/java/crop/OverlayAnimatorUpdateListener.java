/*
 * Moves two things on each ValueAnimator frame: the overlay's crop rectangle, offset from a fixed
 * start rectangle, and the image, shifted by the same amount. The rectangle is placed from its
 * start position every frame. The image is only moved by the change since the previous frame, so
 * the two stay in step.
 */
package crop;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public class OverlayAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final OverlayView overlayView;
    public final int width;
    public final int height;
    public final RectF startRect;
    /**
     * Holds the animated value from the previous frame, starting at 0, so each frame can turn the
     * absolute offset into a per-frame delta.
     */
    public float lastScale;

    public OverlayAnimatorUpdateListener(OverlayView overlayView, int width, int height, RectF startRect) {
        this.overlayView = overlayView;
        this.width = width;
        this.height = height;
        this.startRect = startRect;
        lastScale = 0f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The offset is absolute: with width 200 and animated value 0.25, the rectangle sits 50
        // right of startRect, whatever earlier frames did.
        float currentAnimatedScaleX = width * (float) animation.getAnimatedValue();
        float currentAnimatedScaleY = height * (float) animation.getAnimatedValue();

        overlayView.getCropViewRect().set(new RectF(
                startRect.left + currentAnimatedScaleX,
                startRect.top + currentAnimatedScaleY,
                startRect.right + currentAnimatedScaleX,
                startRect.bottom + currentAnimatedScaleY));
        overlayView.a();
        overlayView.postInvalidate();

        if (overlayView.getOverlayViewChangeListener() != null) {
            OverlayViewChangeListener listener = overlayView.getOverlayViewChangeListener();
            // Unlike the rectangle, the image moves by increments: going from 0.25 to 0.4 with
            // width 200 translates it by 30. The listener must be a CropRectSetter for the cast to
            // work.
            float deltaX = width * ((float) animation.getAnimatedValue() - lastScale);
            float deltaY = height * ((float) animation.getAnimatedValue() - lastScale);
            ((CropRectSetter)listener).view.getCropImageView().postTranslate(deltaX, deltaY);
        }
        // This must run after the deltas are computed; updating it first would make every delta
        // zero.
        lastScale = (float) animation.getAnimatedValue();
    }
}
