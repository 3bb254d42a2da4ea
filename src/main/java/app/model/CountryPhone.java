/*
 * Pairs a country string with its phone code string, with no logic.
 */
package app.model;

public class CountryPhone {
    public String country;
    public String countryPhoneCode;
}
