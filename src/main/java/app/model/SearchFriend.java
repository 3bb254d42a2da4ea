package app.model;

/**
 * Search result; videoOnOff is an int here but a boolean in OnlineCustomerItem.
 */
public class SearchFriend {

    /**
     * customerId    : 用户ID
     * nickName   : 昵称
     * photo      : 头像地址
     * sex        : 性别
     * age        : 年龄
     * activeTime : 活跃时间
     * videoOnOff :视频开关
     * callStatus :接听开关
     * currentCity:登录地址
     * thirdCustomerType: 第三方用户状态
     * thirdCustomerTypeText: 第三方用户状态显示
     */

    public String customerId;
    public String nickName;
    public String photo;
    public String sex;
    public String age;
    public String activeTime;
    public int videoOnOff;
    public boolean callStatus;
    public String currentCity;
    public int thirdCustomerType;
    public String thirdCustomerTypeText;
    /**
     * Not listed in the field comment above.
     */
    public boolean showStatus;


}
