/*
 * Handles the server's reply to a gift purchase started from the homepage. On a zero code it wraps
 * the gift held since construction and the new order id in a custom attachment, and sends it as a
 * peer-to-peer IM message to the viewed customer with trade details in the remote extension. It
 * then closes the gift store and shows a confirmation popup. Any other code goes to
 * HomepageActivity.handleError with the code and message.
 */
package app.me.callback;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.ui.me.HomepageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.model.GiftOrder;
import app.net.AppUtils;
import app.net.BasePresenter;
import app.attachment.LocationAttachment;
import app.chat.message.ParamMapBuilder;
import app.util.AppGlobals;
import com.solnora.live.App;

public class GiftSendSubscriber extends BasePresenter<ApiResponse<GiftOrder>> {

    public final HomepageActivity activity;
    public final AppGiftBean gift;

    public GiftSendSubscriber(HomepageActivity activity, Context context, AppGiftBean gift) {
        super(context);
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public void onNext(ApiResponse<GiftOrder> apiResponse) {
        // Zero is the only success code; every other value falls through to the error handler at
        // the end.
        if (apiResponse.getCode() == 0) {
            GiftOrder giftOrder = apiResponse.getData();
            String giftName = gift.getShowGiftName();
            LocationAttachment attachment = new LocationAttachment(giftName, gift.giftId, gift.unionGiftId,
                    gift.giftCoins, gift.giftStatus, gift.giftUrl, new StringBuilder().append(giftOrder.id).append("").toString());
            IMMessage message = MessageBuilder.createCustomMessage(activity.customerId, SessionTypeEnum.P2P,
                    AppGlobals.getString2(R.string.rn), attachment);
            HashMap extension = ParamMapBuilder.buildParams(App.getInstance().getApiClient(), "tradeType", "1");
            // Trailing ".00" is stripped from the amounts, e.g. "15.00" becomes "15" while "15.50"
            // stays as it is.
            extension.put("recCnt", giftOrder.amt.replace(".00", ""));
            extension.put("sendCnt", giftOrder.giftPrice.replace(".00", ""));
            extension.put("tradeId", giftOrder.tradeId);
            if (giftOrder.signalExtDto != null) {
                extension.put("signalExtDto", giftOrder.signalExtDto.toJsonExt());
            }
            message.setRemoteExtension(extension);
            // The environment is set only when the type text differs from the one fixed literal; a
            // null type text also passes this test and is handed to setEnv.
            if (!"solnora".equals(activity.thirdCustomerTypeText)) {
                message.setEnv(activity.thirdCustomerTypeText);
            }
            NIMClient.getService(MsgService.class).sendMessage(message, false)
                    .setCallback(new HomepageRequestCallback(activity));
            // The store dialog is closed only on success; on an error code it stays open.
            activity.giftStoreDialog.dismiss();
            HomepageActivity homepageActivity = activity;
            PopupDialogs.showConfirmWithCallback(homepageActivity.context,
                    homepageActivity.getString(R.string.yo), new NoOpDialogListener(this));
            return;
        }
        HomepageActivity.handleError(activity, apiResponse.getCode(), apiResponse.getMessage());
    }
}
