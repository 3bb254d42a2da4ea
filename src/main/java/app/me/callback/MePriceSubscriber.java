/*
 * Shows a call price from the server in one of two coin labels of the Me fragment, chosen by
 * useFirstView: true fills the video label and false the audio label. A zero code with data writes
 * the price followed by two string resources joined by a slash. A non-zero code shows the server
 * message in a confirm dialog.
 */
package app.me.callback;

import com.solnora.live.R;
import com.solnora.live.ui.me.MeFragment2;

import app.model.ApiResponse;
import app.model.PriceInfo;
import app.net.BasePresenter;
import app.dialog.PopupDialogs;

public class MePriceSubscriber extends BasePresenter<ApiResponse<PriceInfo>> {
    public final MeFragment2 fragment;
    public final boolean useFirstView;

    public MePriceSubscriber(MeFragment2 fragment, boolean useFirstView) {
        this.fragment = fragment;
        this.useFirstView = useFirstView;
    }

    @Override
    public void onNext(ApiResponse<PriceInfo> priceInfoApiResponse) {
        if (priceInfoApiResponse.getCode() == 0) {
            PriceInfo data = priceInfoApiResponse.getData();
            // A success with no data leaves both labels unchanged.
            if (data != null) {
                if (useFirstView)
                    fragment.videoCoinsText.setText(data.price + fragment.getString(R.string.nv) + "/" + fragment.getString(R.string.u9));
                else
                    fragment.audioCoinsText.setText(data.price + fragment.getString(R.string.nv) + "/" + fragment.getString(R.string.u9));
            }
        } else {
            PopupDialogs.showConfirmWithCallback(fragment.mContext, priceInfoApiResponse.getMessage(), null);
        }
    }
}
