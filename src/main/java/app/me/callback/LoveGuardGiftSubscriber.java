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
import attachment.LocationAttachment;
import text.StringJoin;

public class LoveGuardGiftSubscriber extends BasePresenter<ApiResponse<GiftOrder>> {

    public final LoveGuardActivity activity;

    public LoveGuardGiftSubscriber(LoveGuardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
        AppUtils.showToastText(apiException.getMessage());
    }

    @Override
    public void onNext(ApiResponse<GiftOrder> apiResponse) {
        activity.requestState = 0;
        activity.dismissLoading();
        if (apiResponse.getCode() == 0) {
            GiftOrder giftOrder = apiResponse.getData();
            LoveGuardActivity loveGuardActivity = activity;
            String giftName = loveGuardActivity.selectedGift.getShowGiftName();
            LoveGuardActivity loveGuardActivity2 = activity;
            LocationAttachment attachment = new LocationAttachment(giftName, loveGuardActivity2.selectedGift.giftId, loveGuardActivity2.selectedGift.unionGiftId,
                    loveGuardActivity2.selectedGift.giftCoins, loveGuardActivity2.selectedGift.giftStatus, loveGuardActivity2.selectedGift.giftUrl,
                    StringJoin.join(new StringBuilder(), giftOrder.id, ""));
            IMMessage message = MessageBuilder.createCustomMessage(loveGuardActivity.sessionId, SessionTypeEnum.P2P, app.net.AppUtils.getString(R.string.rn), attachment);
            HashMap extension = com.google.android.gms.ads.identifier.a_2.a("tradeType", "1");
            extension.put("recCnt", giftOrder.amt.replace(".00", ""));
            extension.put("sendCnt", giftOrder.giftPrice.replace(".00", ""));
            extension.put("tradeId", giftOrder.tradeId);
            if (giftOrder.signalExtDto != null) {
                extension.put("signalExtDto", giftOrder.signalExtDto.toJsonExt());
            }
            if (!TextUtils.isEmpty(loveGuardActivity.env) && !"solnora".equals(loveGuardActivity.env)) {
                message.setEnv(loveGuardActivity.env);
            }
            message.setRemoteExtension(extension);
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new SilentRequestCallback(this));
            return;
        }
        PopupDialogs.showConfirmWithCancel(activity.context, apiResponse.getMessage(), activity.getString(R.string.vg),
                new ErrorCodeAction(this, apiResponse));
    }
}
