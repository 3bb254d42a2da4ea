/*
 * Wraps a list of customer remark entries under one field.
 */
package app.model;

import java.util.List;

public class CustomerRemarkList {

    public List<CustomerRemark> customerRemarkList;

}
