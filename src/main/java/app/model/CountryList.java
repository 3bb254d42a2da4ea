package app.model;

import java.util.List;

/**
 * Hot and full country lists.
 */
public class CountryList {

    public List<CountryEntry> countriesHot;
    public List<CountryEntry> countriesAll;
}
