/*
 * Plain holder pairing two integer counts with one CustomerInfo; it has no behavior.
 */
package app.model;

public class BeWatchItem {
    public int watchNum;
    public int loveNum;
    public CustomerInfo customerCommonViewDto;
}
