/*
 * Holds a show flag and a URL string; it has no logic of its own.
 */
package app.model;

public class CoinSellInfo {
    public boolean showCoinSell;
    public String coinSellUrl;
}
