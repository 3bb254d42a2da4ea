package app.model;

/**
 * Intimacy amount and its limit between two users.
 */
public class IntimacyInfo {

    /**
     * flowEachOther : <boolean>
     * intimacyAmount : <Double>
     * intimacyCountLimit : <Double>
     */

    public boolean flowEachOther;
    public double intimacyAmount;
    public double intimacyCountLimit;

}
