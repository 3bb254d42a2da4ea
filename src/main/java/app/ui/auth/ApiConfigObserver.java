/*
 * Parses a response body as ApiConfig JSON. When the config holds a usable httpApiPrefix, it keeps
 * that prefix both in AppGlobals.deviceModel and under the "app_api" preference key.
 */
package app.ui.auth;

import android.text.TextUtils;

import com.solnora.live.ui.init.LoginActivity;

import app.model.ApiConfig;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppPreferences;

// Reads the backend configuration and stores a changed API prefix
public class ApiConfigObserver extends BasePresenter<okhttp3.ResponseBody> {
    public ApiConfigObserver(LoginActivity activity) {
    }

    @Override
    public void onNext(okhttp3.ResponseBody value) {
        try {
            ApiConfig apiConfig = AppGlobals.getGson().fromJson(value.string(), ApiConfig.class);
            // The prefix is skipped when the config is null, the prefix is empty, or it equals the
            // fixed URL here. Any read or parse exception is only printed, and nothing is stored.
            if (apiConfig != null && !TextUtils.isEmpty(apiConfig.httpApiPrefix) && !"https://api.app.example/".equals(apiConfig.httpApiPrefix)) {
                AppGlobals.deviceModel = apiConfig.httpApiPrefix;
                AppPreferences.getInstance().putString("app_api", AppGlobals.deviceModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
