/*
 * Handles the server reply to a gift purchase in a video chat. On success it refreshes the session
 * and builds a map describing the gift and the order. It sends that map to the remote side as an
 * extension message, shows the gift locally and appends a chat line. A non-zero code or a failed
 * request reports the error instead. Every path clears the presenter's sendingGift flag, which
 * LiveChatListener sets before sending so that one gift request runs at a time.
 */
package app.live.video;

import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;

import java.util.HashMap;

import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model.ChatMessage;
import app.model.GiftOrder;
import app.model.SignalExt;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class GiftSendSubscriber extends BasePresenter<ApiResponse<GiftOrder>> {
    public final VideoChatPresenter presenter;
    public final AppGiftBean gift;

    public GiftSendSubscriber(VideoChatPresenter videoChatPresenter, AppGiftBean appGiftBean) {
        this.presenter = videoChatPresenter;
        this.gift = appGiftBean;
    }

    @Override // app.net.BasePresenter
    public void showError(ApiException apiException) {
        super.showError(apiException);
        // Clearing the flag on failure as well as in onNext lets the user send again after a
        // network error.
        this.presenter.sendingGift = false;
        AppUtils.showToastText(apiException.displayMessage);
    }

    public void onNext(ApiResponse<GiftOrder> apiResponse) {
        VideoChatPresenter videoChatPresenter;
        VideoChatView videoChatView;
        this.presenter.sendingGift = false;
        // Code 0 is treated as success; any other code goes to the view's error display below.
        if (apiResponse.getCode() == 0) {
            this.presenter.updateSession();
            GiftOrder giftOrder = apiResponse.getData();
            HashMap<String, Object> map = new HashMap<>();
            if (giftOrder != null) {
                String amt = giftOrder.amt;
                if (!TextUtils.isEmpty(amt)) {
                    // Strips ".00" from the amount, so "12.00" becomes "12". A null or empty
                    // amount is left out of the map.
                    map.put("amt", amt.replace(".00", ""));
                }
            }
            map.put("name", this.gift.getShowGiftName());
            map.put("id", this.gift.giftId);
            map.put("price", this.gift.giftCoins);
            map.put("status", this.gift.giftStatus);
            map.put("image", this.gift.giftUrl);
            map.put("unionGiftId", this.gift.unionGiftId);
            // The animation key is present only when the gift has an animation URL.
            if (!TextUtils.isEmpty(this.gift.giftAnimationUrl)) {
                map.put("animation", this.gift.giftAnimationUrl);
            }
            // The order may be null, so the signal extension is added only when both the order and
            // its signalExtDto exist.
            SignalExt signalExtDto = giftOrder != null ? giftOrder.signalExtDto : null;
            if (signalExtDto != null) {
                map.put("signalExtDto", signalExtDto.toJsonExt());
            }
            this.presenter.sendRemoteExtension("2", "", map);
            ((VideoChatView) this.presenter.view).showGift(this.gift, true);
            // The chat line is the localized prefix string followed by the gift name. After it is
            // added, the view is told the message list changed.
            ChatMessage chatMessage = new ChatMessage("0", false, AppGlobals.getString2(R.string.xr) + this.gift.getShowGiftName());
            this.presenter.messages.add(chatMessage);
            ((VideoChatView) this.presenter.view).onMessageListChanged();
            return;
        }
        videoChatPresenter = this.presenter;
        videoChatView = (VideoChatView) videoChatPresenter.view;
        videoChatView.showError(apiResponse.getCode(), apiResponse.getMessage());
    }
}
