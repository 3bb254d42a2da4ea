/*
 * Continues a Facebook login for LoginActivity. On success it sends an asynchronous Graph "me"
 * request for a fixed list of profile fields, passing the activity and the access token along for
 * the reply. A login error is printed and shown as a toast; cancellation does nothing.
 */
package app.ui.auth;

import android.os.Bundle;

import com.solnora.live.ui.init.LoginActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import java.util.Objects;

import app.dispatch.AppUtils;
import com.solnora.live.R;

public class FacebookProfileCallback implements FacebookCallback<LoginResult> {

    public final LoginActivity activity;

    public FacebookProfileCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the listed profile fields with the access token from the login response. The result
     * goes to FacebookMeCallback.
     */
    @Override
    public void onSuccess(LoginResult obj) {
        AccessToken accessToken = obj.getAccessToken();
        LoginActivity loginActivity = this.activity;
        // Throws before any request is built if the callback was created with a null activity.
        Objects.requireNonNull(loginActivity);
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new FacebookMeCallback(loginActivity, accessToken));
        Bundle bundle = new Bundle();
        bundle.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        graphRequest.setParameters(bundle);
        // Returns at once; the profile data arrives later on the callback given to newMeRequest.
        graphRequest.executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        error.printStackTrace();
        AppUtils.showToastRes(R.string.login_facebook_failed);
    }
}
