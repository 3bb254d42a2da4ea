/*
 * Opens the coin sell/withdraw web page in WebviewActivity with no title bar. The URL is the
 * server's coinSellUrl followed by a query string of the current access id, access token and
 * language plus fixed client parameters.
 */
package app.me.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.model.CoinSellInfo;
import app.net.BasePresenter;
import app.util.AppGlobals;

import com.solnora.live.ui.me.WalletActivity;
import com.solnora.live.ui.me.WebviewActivity;

/**
 * 卖出/提现
 */
public class WalletCoinSellObserver extends BasePresenter<CoinSellInfo> {
    public final WalletActivity activity;

    public WalletCoinSellObserver(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void onNext(CoinSellInfo coinSellInfo) {
        String str = coinSellInfo.coinSellUrl;
        String str2 = AppGlobals.accessId;
        String str3 = AppGlobals.accessToken;
        String str4 = AppGlobals.language;
        String str5 = AppGlobals.accessToken;
        WalletActivity walletActivity = this.activity;
        Context context = walletActivity.mActivity;
        // The query is joined with "?", so coinSellUrl must not already carry a query string.
        String str6 = "?x-access-id=";
        String str7 = "&x-access-token=";
        String str8 = "&language=";
        String str9 = "&x-ua=android&x-channel=googlePlay&x-version-code=125";
        // A base B with id A, token T and language L gives
        // "B?x-access-id=A&x-access-token=T&language=L&x-ua=android&x-channel=googlePlay&x-version-code=125".
        String url = str + str6 + str2 + str7 + str3 + str8 + str4 + str9;
        Intent intent = new Intent(context, WebviewActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        // Set on every path, so the page opens without a title.
        intent.putExtra("isNeedTitle", false);
        context.startActivity(intent);
    }
}
