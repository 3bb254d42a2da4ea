/*
 * Holds one customer's certification flag keyed by customerId; AuthInfoBeanDao stores customerId
 * as text primary key and certStatus as 1 or 0, reading rows back through the two-argument
 * constructor.
 */
package com.solnora.live.greendao;

public class AuthInfoBean {
    public String customerId;
    public boolean certStatus;

    public AuthInfoBean(String customerId, boolean certStatus) {
        this.customerId = customerId;
        this.certStatus = certStatus;
    }

    public AuthInfoBean() {
    }

    public boolean getCertStatus() {
        return this.certStatus;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCertStatus(boolean certStatus) {
        this.certStatus = certStatus;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
