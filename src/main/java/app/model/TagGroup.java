/*
 * Holds two lists of CustomerDetail.CountryItem, one named hot and one named all.
 */
package app.model;

import java.util.List;

public class TagGroup {
    public List<CustomerDetail.CountryItem> hot;
    public List<CustomerDetail.CountryItem> all;
}
