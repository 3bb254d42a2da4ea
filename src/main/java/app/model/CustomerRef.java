/*
 * Pairs a customer ID with that customer's common view information.
 */
package app.model;

public class CustomerRef {

    public String customerId;
    public CustomerInfo customerCommonViewDto;

}
