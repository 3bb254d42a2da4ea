package app.model;

public class CustomerToken {
    /**
     * token:  令牌字符串
     * customerId: 用户ID
     */
    public String token;
    /**
     * Customer ID is held as a String, not a number, so it is compared by equals, never by ==.
     */
    public String customerId;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text value.
     */
    public String isImprove;
}
