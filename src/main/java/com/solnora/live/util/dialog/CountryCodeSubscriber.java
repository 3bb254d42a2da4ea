/*
 * Applies a fetched country calling code to the bind dialog. It is stored as an int for phone
 * validation and shown with a leading plus sign.
 */
package com.solnora.live.util.dialog;

import app.model2.CountryCode;
import app.net.BasePresenter;

public class CountryCodeSubscriber extends BasePresenter<CountryCode> {
    public final BindPhoneDialog.Builder builder;

    public CountryCodeSubscriber(BindPhoneDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onNext(CountryCode countryCode) {
        String countryPhoneCode = countryCode.countryPhoneCode;
        // A non-numeric code keeps the previous countryCode, but the raw text is still displayed
        // below.
        try {
            builder.countryCode = Integer.parseInt(countryPhoneCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        builder.mTvCountryCode.setText(String.format("+%s", countryPhoneCode));
    }
}
