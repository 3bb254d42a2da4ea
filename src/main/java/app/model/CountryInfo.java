package app.model;

/**
 * Country fields of a customer profile.
 */
public class CountryInfo {

    /**
     * country : <String>
     * countryCode : <String>
     * nationalFlagEmoji : <String>
     */
    public String country;
    public String countryCode;
    public String nationalFlagEmoji;


}
