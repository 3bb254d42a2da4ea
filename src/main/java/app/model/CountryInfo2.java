/*
 * Plain record of one country: its code, flag, dialing code and names in three forms.
 */
package app.model;

public class CountryInfo2 {
    public String countryCode;
    public String nationalFlag;
    public String countryChineseName;
    public String phoneCode;
    public String countryEnglishName;
    public String countryNativeName;
}
