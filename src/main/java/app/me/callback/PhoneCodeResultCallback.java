/*
 * Receives the country-code picker result on the bind-phone screen. It stores the code as an int
 * and shows it with a leading "+".
 */
package app.me.callback;

import com.solnora.live.ui.me.BindPhoneActivity;

public class PhoneCodeResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final BindPhoneActivity activity;

    public PhoneCodeResultCallback(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        // -1 is Activity.RESULT_OK; a cancelled pick leaves the current code as it is.
        if (result.getResultCode() == -1) {
            // A result of OK must carry data with a numeric "code" extra; Integer.parseInt throws
            // if it is missing or not a number.
            String stringExtra = result.getData().getStringExtra("code");
            this.activity.countryCode = Integer.parseInt(stringExtra);
            // The shown text uses the raw string, so "86" is stored as 86 and shown as "+86".
            this.activity.mTvCountryCode.setText("+" + stringExtra);
        }
    }
}
