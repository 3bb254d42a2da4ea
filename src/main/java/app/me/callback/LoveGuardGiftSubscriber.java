/*
 * Handles the reply to a gift sent from the love-guard screen. Both showError and onNext first
 * reset the activity's requestState to 0 and hide the loading view, so the screen is released
 * whether the call fails or returns. On a zero code it builds a custom IM message with the gift
 * attachment and trade details and sends it to the activity's customer. Any other code shows a
 * popup with the server message, whose action is an ErrorCodeAction built from this response.
 */
package app.me.callback;

import android.content.Context;
import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.ui.me.LoveGuardActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

import app.dialog.PopupDialogs;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model.GiftOrder;
import app.net.ApiException;
import app.net.BasePresenter;
import app.attachment.LocationAttachment;
import app.chat.message.ParamMapBuilder;
import app.util.AppGlobals;
import com.solnora.live.App;

public class LoveGuardGiftSubscriber extends BasePresenter<ApiResponse<GiftOrder>> {

    public final LoveGuardActivity activity;

    public LoveGuardGiftSubscriber(LoveGuardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void showError(ApiException apiException) {
        // The base handling runs before the screen state is reset and the exception message is
        // shown as a toast.
        super.showError(apiException);
        activity.requestState = 0;
        activity.dismissLoading();
        AppUtils.showToastText(apiException.getMessage());
    }

    @Override
    public void onNext(ApiResponse<GiftOrder> apiResponse) {
        activity.requestState = 0;
        activity.dismissLoading();
        if (apiResponse.getCode() == 0) {
            GiftOrder giftOrder = apiResponse.getData();
            LoveGuardActivity loveGuardActivity = activity;
            // The gift is read from the activity when the reply arrives, not captured at
            // construction, so it is whatever activity.gift holds at that moment.
            String giftName = loveGuardActivity.gift.getShowGiftName();
            LoveGuardActivity loveGuardActivity2 = activity;
            LocationAttachment attachment = new LocationAttachment(giftName, loveGuardActivity2.gift.giftId, loveGuardActivity2.gift.unionGiftId,
                    loveGuardActivity2.gift.giftCoins, loveGuardActivity2.gift.giftStatus, loveGuardActivity2.gift.giftUrl,
                    new StringBuilder().append(giftOrder.id).append("").toString());
            IMMessage message = MessageBuilder.createCustomMessage(loveGuardActivity.customerId, SessionTypeEnum.P2P, AppGlobals.getString2(R.string.rn), attachment);
            HashMap extension = ParamMapBuilder.buildParams(App.getInstance().getApiClient(), "tradeType", "1");
            // Trailing ".00" is stripped, e.g. "20.00" becomes "20" and "20.40" is left unchanged.
            extension.put("recCnt", giftOrder.amt.replace(".00", ""));
            extension.put("sendCnt", giftOrder.giftPrice.replace(".00", ""));
            extension.put("tradeId", giftOrder.tradeId);
            if (giftOrder.signalExtDto != null) {
                extension.put("signalExtDto", giftOrder.signalExtDto.toJsonExt());
            }
            // A null or empty type text skips setEnv here, as does the one fixed literal; any
            // other value becomes the message environment.
            if (!TextUtils.isEmpty(loveGuardActivity.userTypeText) && !"solnora".equals(loveGuardActivity.userTypeText)) {
                message.setEnv(loveGuardActivity.userTypeText);
            }
            message.setRemoteExtension(extension);
            // The send result goes to a SilentRequestCallback built from this subscriber.
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new SilentRequestCallback(this));
            return;
        }
        PopupDialogs.showConfirmWithCancel(activity.context, apiResponse.getMessage(), activity.getString(R.string.vg),
                new ErrorCodeAction(this, apiResponse));
    }
}
