package app.me.callback;

import com.solnora.live.ui.me.BindPhoneActivity;

public class PhoneCodeResultCallback implements androidx.activity.result.b_2 {

    public final BindPhoneActivity activity;

    public PhoneCodeResultCallback(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void a(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        if (result.a == -1) {
            String stringExtra = result.b.getStringExtra("code");
            this.activity.countryCode = Integer.parseInt(stringExtra);
            this.activity.mTvCountryCode.setText("+" + stringExtra);
        }
    }
}
