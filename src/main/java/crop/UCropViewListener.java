package crop;

import com.yalantis.ucrop.view.UCropView;

import listener.UCropViewCallback;

/**
 * Holds only the view and declares no methods of its own.
 */
public class UCropViewListener implements UCropViewCallback {

    public final UCropView view;

    public UCropViewListener(UCropView view) {
        this.view = view;
    }
}
