package app.model;

/**
 * Entry in the block list; sexType is an int here, unlike the String sex fields in other models.
 */
public class BlackedCustomer {

    /**
     * id             : 唯一标识id
     * age            : 年龄
     * country        : 国家
     * customerId     : 用户ID
     * headUrl        : 头像url
     * nickName       : 昵称
     * sexType        : 性别
     * lastMatchTime  : 上次通话时间
     * blacked        : 是否已被对方拉黑，true=已被拉黑，false=未拉黑
     */

    public String id;
    public String age;
    public String country;
    public String customerId;
    public String headUrl;
    public String nickName;
    public int sexType;
    public String lastMatchTime;
    /**
     * True when the other person has blocked this user, as opposed to this user blocking them.
     */
    public boolean blacked;

}
