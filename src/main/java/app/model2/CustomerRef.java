/*
 * Wraps a single customerId string passed to its constructor.
 */
package app.model2;

public class CustomerRef {
    public String customerId;

    public CustomerRef(String customerId) {
        this.customerId = customerId;
    }
}
