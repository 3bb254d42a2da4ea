/*
 * Wraps the list of CountryPhoneCodeItem rows under a single field.
 */
package app.model;

import java.util.List;

public class CountryPhoneCodeList {
    public List<CountryPhoneCodeItem> countryPhoneCodeList;
}
