/*
 * Holds a single price as a string.
 */
package app.model;

public class PriceInfo {
    public String price ;
    public PriceInfo() {
    }
}
