/*
 * Holds a token, a customer id, two flags and a role number.
 */
package app.model;

public class LoginInfo2 {
    public String token;
    public String customerId;
    public boolean initCustomerInfo;
    public boolean guestLoginUnAvailable;
    public int customerRoleType;
}
