/*
 * Consumes a boolean result for the share-poster dialog. On true it starts a background thread
 * that runs DispatchRunnable with the dialog and its poster card view. On false it shows a toast
 * built from a string resource.
 */
package app.dialog;

import android.util.Pair;

import androidx.cardview.widget.CardView;

import com.solnora.live.R;
import com.solnora.live.util.dialog.SharePosterDialog;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.Objects;

import app.dispatch.DispatchRunnable;
import app.dispatch.AppUtils;
import io.reactivex.functions.Consumer;

// Each callback casts the target set by the constructor, selected by kind
public final class MultiTypeCallback implements Consumer {
    /**
     * Selects the target type: 0, the poster dialog, is the only kind.
     */
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        SharePosterDialog sharePosterDialog = (SharePosterDialog) target;
        int i = SharePosterDialog.DEFAULT_TYPE;
        Objects.requireNonNull(sharePosterDialog);
        // The emitted value must be a Boolean. Any other type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        if (((Boolean) obj).booleanValue()) {
            CardView cardView = sharePosterDialog.posterFragment.mLayoutPoster;
            // Each true value starts a new Thread, so the poster work runs off the thread that
            // delivered the value.
            new Thread(new DispatchRunnable(sharePosterDialog, cardView)).start();
            return;
        }
        AppUtils.showToastText(sharePosterDialog.mHostActivity.getString(R.string.vs));
    }

    public MultiTypeCallback(SharePosterDialog sharePosterDialog) {
        kind = 0;
        target = sharePosterDialog;
    }
}
