package app.ui.auth;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.solnora.live.R;
import com.solnora.live.ui.init.LoginActivity;

import org.json.JSONObject;

import app.dispatch.AppUtils;

/**
 * Receives the Facebook profile asked for after a Facebook login, and logs in to the app with the
 * profile's id.
 */
public class FacebookMeCallback implements GraphRequest.GraphJSONObjectCallback {

    public final LoginActivity activity;
    public final AccessToken accessToken;

    public FacebookMeCallback(LoginActivity activity, AccessToken accessToken) {
        this.activity = activity;
        this.accessToken = accessToken;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // Without a profile, the token's user id still names the account.
        String id = object != null ? object.optString("id") : null;
        if (TextUtils.isEmpty(id) && accessToken != null) {
            id = accessToken.getUserId();
        }
        // Neither the profile nor the token gave an id, so the login stops with a toast.
        if (TextUtils.isEmpty(id)) {
            AppUtils.showToastRes(R.string.login_facebook_failed);
            return;
        }
        // The Facebook user id alone identifies the account to the app's login.
        activity.loginWithThirdParty(id, LoginActivity.CHANNEL_FACEBOOK);
    }
}
