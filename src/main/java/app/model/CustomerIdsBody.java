package app.model;

import java.util.List;

/**
 * Request body wrapping a list of customer id strings under customerIds.
 */
public class CustomerIdsBody {

    public CustomerIdsBody(List<String> customerIds) {
        this.customerIds = customerIds;
    }

    /**
     * customerIds : [<String>]
     */

    public List<String> customerIds;

}
