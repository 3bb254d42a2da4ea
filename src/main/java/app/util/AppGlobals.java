/*
 * Holds process-wide session state in static fields and offers helpers built on it. Credentials
 * set by saveLogin feed getHeaders, which combines them with device, language, network and VPN
 * values into one shared map for requests. openCustomerService reads accessId and user to label a
 * support chat. getContext falls back to App.instance when application is unset, but getColor2,
 * getString2 and getScreenWidth read application directly, so application must be assigned before
 * they run.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.solnora.live.App;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.Map;

import app.util.BillingManager;
import app.model.CustomerProfile2;

public class AppGlobals {
    public static String accessToken = "";
    public static String accessId = "";
    public static String deviceId = "";
    public static String mbInfo = "";
    public static String language = "en";
    public static String network = "WIFI";
    public static Application application;
    public static boolean debugMode;
    public static int versionCode;
    public static boolean initialized;
    public static CustomerProfile2 user;
    /**
     * Created when the class loads and bound to the main thread's looper, so anything posted to it
     * runs on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String pendingToken = "";
    public static String deviceModel = "";
    public static Map<String, String> headers;
    public static boolean vpnEnabled;

    public static Gson gson;

    public static boolean imReady;
    public static String channel = "";
    public static long lastActiveTime;

    public static boolean serviceReady;

    public static Context getContext() {
        if (application == null) {
            application = App.instance;
        }
        return application;
    }

    public static int getColor2(int resId) {
        return application.getResources().getColor(resId);
    }

    /**
     * Created on first use and cached in the public gson field, so later calls reuse the same
     * instance.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    /**
     * A null object gives an empty string rather than the JSON text null.
     */
    public static String toJson2(Object object) {
        if (object == null) {
            return "";
        }

        return getGson().toJson(object);
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The map is created once and refilled on every call, so every caller holds the same instance
     * and sees its values overwritten by the next call.
     */
    public static Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put("x-access-token", !TextUtils.isEmpty(accessToken) ? accessToken : "");
        headers.put("x-access-id", !TextUtils.isEmpty(accessId) ? accessId : "");
        headers.put("x-device-id", deviceId);
        headers.put("accept-language", language);
        headers.put("x-package", "com.solnora.live");
        headers.put("x-version-code", "125");
        headers.put("x-ua", "android");
        // The literal is never empty, so the channel header is always googlePlay.
        headers.put("x-channel", TextUtils.isEmpty("googlePlay") ? "default" : "googlePlay");
        headers.put("x-network", network);
        // Brand and model are joined with no separator between them.
        headers.put("x-mobile", Build.BRAND + Build.MODEL);
        headers.put("x-mbinfo", mbInfo);
        headers.put("x-vpn", vpnEnabled ? "1" : "0");

        return headers;
    }

    public static void saveLogin(String accessId, String token) {
        // If either value is empty, both fields and the stored token are cleared, and app_init is
        // left as it was.
        if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(token)) {
            AppPreferences.getInstance().putString("login_user_token", "");
            accessToken = "";
            AppGlobals.accessId = "";
            return;
        }
        accessToken = token;
        AppGlobals.accessId = accessId;
        // Stored as "<accessId>&%<token>", encoded before saving
        final byte[] text = Encryptor.encoder.transform((accessId + "&%" + token).getBytes());
        final String rm = new String(text);
        AppPreferences.getInstance().putString("login_user_token", rm);


        // Set only after a complete login has been stored.
        AppPreferences.getInstance().putBoolean("app_init", true);
    }

    public static LoginInfo getLoginInfo() {
        // Reads the app_im entry, which saveLogin does not write.
        String encrypt = AppPreferences.getInstance().preferences.getString("app_im", "");
        final byte[] decode = ByteTransformer.decoder.transform(encrypt.getBytes());
        final String ccs = new String(decode);
        // Decoded value has the form "<account>%#<token>"
        if (!ccs.isEmpty() && ccs.contains("%#")) {
            String[] split = ccs.split("%#");
            // Only exactly two parts are accepted: "a%#b" gives account a and token b. "a%#b%#c"
            // splits into three parts, and "a%#" becomes one part once the trailing empty part is
            // dropped, so both fall through to an empty LoginInfo.
            if (split.length == 2) {
                return new LoginInfo(split[0], split[1]);
            }
        }

        return new LoginInfo("", "");
    }

    public static String getString2(int strRes) {
        return application.getResources().getString(strRes);
    }

    public static void openCustomerService(int videoCount, int audioLevel) {
        // The billing connection is started first only when IM is ready; the chat opens either
        // way.
        if (imReady){
            BillingManager.Holder.INSTANCE.startConnection();
        }
        Information info = new Information();
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        info.setPartnerid("solnora_google" + accessId);
        info.setTranReceptionistFlag(1);
        info.setChoose_adminid("YOUR_SOBOT_ADMIN_ID");
        String inspectLog = "";
        // -2 means no media counts are sent: with 3 and 5 the suffix is "video 3  audio 5", and
        // with -2 it stays empty.
        if (videoCount != -2){
            inspectLog = "video " + videoCount + "  audio " + audioLevel;
        }
        // The nickname comes from the loaded profile when there is one, otherwise from accessId,
        // followed by the media suffix.
        if (user != null) {
            info.setUser_nick(user.nickName + "   " + inspectLog);
        } else {
            info.setUser_nick(accessId + "    " + inspectLog);
        }
        info.setRemark("");
        info.setVisit_title("");
        info.setVisit_url("");

        ZCSobotApi.openZCChat(getContext(), info);
    }

}
