package com.solnora.live.greendao;

/**
 * Entity for USER_TYPE_BEAN: the third-party channel text cached for one customer, so screens can
 * show it before the server answers; customerId is the primary key.
 */
public class UserTypeBean {
    /**
     * Must be non-null before insert: it is the key and its column is NOT NULL.
     */
    public String customerId;
    /**
     * May be null; stored as SQL NULL.
     */
    public String thirdCustomerTypeText;
    /**
     * A primitive, matching the NOT NULL column; a bean made with the empty constructor stores 0.
     */
    public int thirdCustomerType;

    public UserTypeBean(String customerId, String thirdCustomerTypeText, int thirdCustomerType) {
        this.customerId = customerId;
        this.thirdCustomerTypeText = thirdCustomerTypeText;
        this.thirdCustomerType = thirdCustomerType;
    }

    public UserTypeBean() {
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getThirdCustomerTypeText() {
        return this.thirdCustomerTypeText;
    }

    public int getThirdCustomerType() {
        return this.thirdCustomerType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setThirdCustomerTypeText(String thirdCustomerTypeText) {
        this.thirdCustomerTypeText = thirdCustomerTypeText;
    }

    public void setThirdCustomerType(int thirdCustomerType) {
        this.thirdCustomerType = thirdCustomerType;
    }
}
