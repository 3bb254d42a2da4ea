package app.ui.auth;

import android.os.Bundle;

import com.solnora.live.ui.init.LoginActivity;

import app.callbacks.AccessTokenCallback;
import app.dispatch.FacebookResponse;
import app.handler.TypedHandler;

import java.util.Objects;

public class FacebookProfileCallback extends TypedHandler {

    public final LoginActivity activity;

    public FacebookProfileCallback(LoginActivity activity) {
        super(3);
        this.activity = activity;
    }

    /**
     * Asks for the listed profile fields with the access token from the login response. The result
     * goes to AccessTokenCallback.
     */
    public void requestFacebookProfile(Object obj) {
        y4.a_2 accessToken = ((FacebookResponse) obj).accessToken;
        LoginActivity loginActivity = this.activity;
        Objects.requireNonNull(loginActivity);
        y4.c0_2 graphRequest = y4.c0_2.j.i(accessToken, new AccessTokenCallback(loginActivity, accessToken));
        Bundle bundle = new Bundle();
        // Names the profile fields requested from the Graph API as one comma-separated list.
        bundle.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        graphRequest.d = bundle;
        graphRequest.d();
    }
}
