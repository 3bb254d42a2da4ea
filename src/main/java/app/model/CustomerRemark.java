package app.model;

/**
 * 备注好友信息；
 */
public class CustomerRemark {
    /**
     * markCustomerId : 被备注人ID
     * remark         : 备注内容
     * headUrl        : 用户头像地址
     * nickName       : 昵称
     * sexType        : 性别
     * age            : 年龄
     * remarkTime     : 备注时间
     */
    public String markCustomerId;
    /**
     * Friend remark record; every field, age and sexType included, is a String, so numeric checks
     * need parsing first.
     */
    public String remark;
    public String headUrl;
    public String nickName;
    public String sexType;
    public String age;
    public String remarkTime;

}
