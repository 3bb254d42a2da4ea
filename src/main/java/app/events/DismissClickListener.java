/*
 * Handles clicks for several unrelated targets: each constructor stores the target object with a
 * fixed code, and onClick casts the target back according to that code. The handlers cancel or
 * dismiss dialogs and popups, finish or back out of activities, hand message clicks to
 * MsgViewHolderBase, or start network requests whose results go to subscriber objects registered
 * with addDisposable. Because the cast depends on the code, type and target are set together by
 * each constructor and never changed afterwards.
 */
package app.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLoggerImpl;
import app.crash.CrashReporter;
import app.dialog.FirstRechargeOrderSubscriber;
import app.dialog.PopupDialogs;
import com.facebook.login.DeviceAuthDialog;
import app.me.callback.InviteDialogListener;
import app.me.callback.MeSwitchNoOp;
import app.me.callback.WalletCoinSellObserver;
import app.model.CoinProductList;
import com.lxj.xpopup.core.PopupInfo;
import app.util.AppUtils;
import app.util.StringUtil;
import base.BaseActivity2;

import com.android.billingclient.api.ProductDetails;
import com.facebook.FacebookButtonBase;
import com.facebook.internal.WebDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.nim.holder.MsgViewHolderBase;
import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.ui.me.WalletActivity;
import com.solnora.live.ui.moment.MomentSelectActivity;
import com.solnora.live.ui.msg.WatchVideoActivity;
import com.solnora.live.util.dialog.BindPhoneDialog;
import com.solnora.live.util.dialog.FirstRechargePopView;
import com.solnora.live.util.dialog.LiveLanPopupView;
import com.solnora.live.util.dialog.MatchSexPopView;
import com.solnora.live.util.dialog.RechargePopView;
import com.solnora.live.util.dialog.VideoSetPopView;
import com.luck.lib.camerax.CustomCameraView;
import com.lxj.xpopup.core.BasePopupView;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Object the click acts on; its runtime class matches the constructor that set type.
     */
    public final Object target;
    /**
     * Code fixed by the constructor: 1 WebDialog, 3 ToolTipPopup, 4 MsgViewHolderBase, and 5 to 12
     * the app screens and popups in constructor order.
     */
    public final int type;

    /**
     * Codes 1 and 3 to 12 have their own branches; any other value does nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Doubles as the video flag in the type 5 branch: 1 when the clicked view is rl_video,
        // otherwise 0 for voice.
        int i = 0;
        if (this.type == 1) {
            WebDialog webDialog = (WebDialog) this.target;
            webDialog.cancel();
        } else if (this.type == 3) {
            ToolTipPopup reporter = (ToolTipPopup) this.target;
            // The dismissal is skipped when CrashReporter.isTracked returns true for ToolTipPopup,
            // and any Throwable from it is reported rather than thrown out of the click.
            if (!CrashReporter.isTracked(ToolTipPopup.class)) {
                try {
                    reporter.dismiss();
                } catch (Throwable th3) {
                    CrashReporter.report(th3, ToolTipPopup.class);
                }
            }
        } else if (this.type != 4) {
            if (this.type == 5) {
                MeFragment2 meFragment2 = (MeFragment2) this.target;
                // Without a bound phone only the bind dialog opens on this click; neither the
                // price popup nor the confirm dialog is shown.
                if (!meFragment2.userInfo.phoneBind) {
                    BindPhoneDialog.Builder builder = new BindPhoneDialog.Builder((BaseActivity2) meFragment2.activity);
                    builder.showButtons = true;
                    builder.content = meFragment2.getString(R.string.n6);
                    // Once bound, the cached profile counts the phone as bound.
                    builder.listener = () -> meFragment2.userInfo.phoneBind = true;
                    builder.create();
                } else if (meFragment2.userInfo.firstPassTime == 0 || System.currentTimeMillis() - meFragment2.userInfo.firstPassTime >= 259200000) {
                    if (view.getId() == R.id.rl_video) {
                        i = 1;
                    }
                    VideoSetPopView videoSetPopView = new VideoSetPopView(meFragment2.context);
                    // The fee string is parsed as a double and truncated toward zero, so "12.9"
                    // gives 12; a non-numeric or null fee throws out of onClick.
                    videoSetPopView.price = (int) Double.parseDouble(i != 0 ? meFragment2.userInfo.videoCollectFees : meFragment2.userInfo.voiceCollectFees);
                    videoSetPopView.isVideo = i != 0;
                    videoSetPopView.setVideoPopListener(new InviteDialogListener(meFragment2, i != 0));
                    videoSetPopView.popupInfo = new PopupInfo();
                    videoSetPopView.show();
                } else {
                    PopupDialogs.showConfirmWithCallback(meFragment2.context, meFragment2.getString(R.string.ma), new MeSwitchNoOp(meFragment2));
                }
            } else if (this.type == 6) {
                WalletActivity walletActivity = ((WalletActivity.DiamondEntry) this.target).outer;
                // Requests diamond/diamondConfig with an empty body argument;
                // WalletCoinSellObserver receives the result, and addDisposable ties the
                // subscription to the activity.
                walletActivity.addDisposable(walletActivity.api.service.getCoinSellInfo(walletActivity.api.buildRequestBody("diamond/diamondConfig", "")).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new WalletCoinSellObserver(walletActivity)));
            } else if (this.type == 7) {
                MomentSelectActivity momentSelectActivity = (MomentSelectActivity) this.target;
                momentSelectActivity.finish();
            } else if (this.type == 8) {
                WatchVideoActivity watchVideoActivity = (WatchVideoActivity) this.target;
                watchVideoActivity.onBackPressed();
            } else if (this.type == 9) {
                FirstRechargePopView firstRechargePopView = (FirstRechargePopView) this.target;
                CoinProductList.CoinProduct coinProduct = firstRechargePopView.selectedItem;
                // Only a selected product with a non-empty productId and a positive first-recharge
                // bonus continues; otherwise the click is ignored.
                if (coinProduct != null && !TextUtils.isEmpty(coinProduct.productId) && coinProduct.coinPresentFirstRecharge > 0.0d) {
                    BasePopupView basePopupView = firstRechargePopView.popup;
                    // The loading popup is created on the first click and shown again on later
                    // clicks.
                    if (basePopupView == null) {
                        BaseActivity2 baseActivity = firstRechargePopView.activity;
                        firstRechargePopView.popup = PopupDialogs.showLoading(baseActivity, baseActivity.getString(R.string.t3));
                    } else {
                        basePopupView.show();
                    }
                    ProductDetails productDetails = coinProduct.mSkuDetails;
                    String str2 = coinProduct.productId;
                    BaseActivity2 baseActivity2 = firstRechargePopView.activity;
                    // Calls checkCommodityReady with the product ID; FirstRechargeOrderSubscriber
                    // gets the result along with the popup, the activity and the product's
                    // ProductDetails.
                    baseActivity2.addDisposable(baseActivity2.api.checkCommodityReady(str2).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new FirstRechargeOrderSubscriber(firstRechargePopView, firstRechargePopView.activity, productDetails)));
                }
            } else if (this.type == 10) {
                LiveLanPopupView liveLanPopupView = (LiveLanPopupView) this.target;
                liveLanPopupView.dismiss();
            } else if (this.type == 11) {
                // Opens the recharge popup using the match popup's context.
                AppUtils.showRechargePopup(((MatchSexPopView) this.target).context);
            } else if (this.type == 12) {
                RechargePopView rechargePopView = (RechargePopView) this.target;
                rechargePopView.dismiss();
            }
        } else {
            MsgViewHolderBase.handleClick((MsgViewHolderBase) this.target, view);
        }
    }

    public DismissClickListener(ToolTipPopup reporter) {
        this.type = 3;
        this.target = reporter;
    }

    public DismissClickListener(WebDialog webDialog) {
        this.type = 1;
        this.target = webDialog;
    }

    public DismissClickListener(MsgViewHolderBase msgViewHolderBase) {
        this.type = 4;
        this.target = msgViewHolderBase;
    }

    public DismissClickListener(MeFragment2 meFragment2) {
        this.type = 5;
        this.target = meFragment2;
    }

    public DismissClickListener(WalletActivity.DiamondEntry diamondEntry) {
        this.type = 6;
        this.target = diamondEntry;
    }

    public DismissClickListener(MomentSelectActivity momentSelectActivity) {
        this.type = 7;
        this.target = momentSelectActivity;
    }

    public DismissClickListener(WatchVideoActivity watchVideoActivity) {
        this.type = 8;
        this.target = watchVideoActivity;
    }

    public DismissClickListener(FirstRechargePopView firstRechargePopView) {
        this.type = 9;
        this.target = firstRechargePopView;
    }

    public DismissClickListener(LiveLanPopupView liveLanPopupView) {
        this.type = 10;
        this.target = liveLanPopupView;
    }

    public DismissClickListener(MatchSexPopView matchSexPopView) {
        this.type = 11;
        this.target = matchSexPopView;
    }

    public DismissClickListener(RechargePopView rechargePopView) {
        this.type = 12;
        this.target = rechargePopView;
    }
}
