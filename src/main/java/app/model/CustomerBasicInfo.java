package app.model;

//通话人信息

public class CustomerBasicInfo {

    /**
     * customerId       :用户ID
     * nickName         :昵称
     * photo            :头像
     * signature        :签名
     * sex              :性别
     * age              :年龄
     * birthday         :出生年月
     * activeTime       :活跃时间
     * currentCity      :当前城市
     * videoCollectFees :一分钟收费
     * callBusy         :是否繁忙
     */

    public String customerId;
    public String nickName;
    public String photo;
    public String signature;
    public String sex;
    /**
     * callBusy is a String here but an int in OnlineCustomerItem; age is an int here but a String
     * elsewhere.
     */
    public String callBusy;
    public int age;
    public String birthday;
    public String activeTime;
    public String currentCity;
    public String videoCollectFees;
}
