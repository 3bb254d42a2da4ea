/*
 * Wraps a single country phone code string passed to its constructor.
 */
package app.model2;

public class CountryCode {
    public String countryPhoneCode;
    public CountryCode(String phoneCode){
        this.countryPhoneCode = phoneCode;
    }
}
