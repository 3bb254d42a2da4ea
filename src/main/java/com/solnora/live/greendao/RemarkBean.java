package com.solnora.live.greendao;

/**
 * Entity for REMARK_BEAN: the remark name the user gave another customer; markCustomerId is the
 * primary key.
 */
public class RemarkBean {
    /**
     * Must be non-null before insert: the DAO uses it as key and its column is NOT NULL.
     */
    public String markCustomerId;
    public String remark;

    public RemarkBean(String markCustomerId, String remark) {
        this.markCustomerId = markCustomerId;
        this.remark = remark;
    }

    public RemarkBean() {
    }

    public String getMarkCustomerId() {
        return this.markCustomerId;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setMarkCustomerId(String markCustomerId) {
        this.markCustomerId = markCustomerId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
