/*
 * Receives the result of a bitmap load for a TransformImageView, together with the input and
 * output URIs it was built with. A null bitmap is passed to view.l with only the two URIs.
 * Otherwise a mutable copy of the bitmap goes to view.j, along with an ExifInfo built from three
 * zeros.
 */
package crop;

import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.view.TransformImageView;

import loader.ViewMomentEvent;
import com.yalantis.ucrop.model.ExifInfo;

public class BitmapLoadCallback implements ViewMomentEvent.Callback<Bitmap> {

    public final TransformImageView view;
    public final Uri inputUri;
    public final Uri outputUri;

    public BitmapLoadCallback(TransformImageView view, Uri inputUri, Uri outputUri) {
        this.view = view;
        this.inputUri = inputUri;
        this.outputUri = outputUri;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            view.l(inputUri, outputUri);
        } else {
            Bitmap bm = bitmap.copy(bitmap.getConfig(), true);
            view.j(bm, new ExifInfo(0, 0, 0), inputUri, outputUri);
        }
    }
}
