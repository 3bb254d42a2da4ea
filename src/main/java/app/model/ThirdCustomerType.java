package app.model;

/**
 * Holds the thirdCustomerType string and its text, with an explicit empty constructor.
 */
public class ThirdCustomerType {

    /**
     * thirdCustomerType : <String>
     * thirdCustomerTypeText : <String>
     */

    public String thirdCustomerType;
    public String thirdCustomerTypeText;

    public ThirdCustomerType() {
    }

}
