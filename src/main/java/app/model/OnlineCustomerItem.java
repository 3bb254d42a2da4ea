package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Online user card; itemType starts at 0 and must be set before it is shown.
 */
public class OnlineCustomerItem implements MultiItemEntity {


    /**
     * activeTime   : 离线时间
     * age          : 年龄
     * callBusy     : 是否繁忙
     * callStatus   : 是否开启视频服务
     * customerId   : 用户ID
     * headVideoPreUrl : 预览视频地址
     * nickName     : 昵称
     * onLine       : 是否在线
     * photo        : 头像
     * sex          : 性别
     * videoOnOff   : 视频总开关
     * isInvite     : 是否被邀请
     * album        : 封面图片地址
     * answerRate   :  接听率
     * topStatus    : 是否为置顶
     * countryName  ：国家信息
     * nationalFlag： 国旗
     * videoCollectFees: 分钟金币
     * currentCity : 当前城市
     * thirdCustomerType : 第三方用户状态
     * thirdCustomerTypeText: 第三方用户状态显示
     */

    public String age;
    public String photo ;
    public String nickName ;
    public String sex ;
    public String customerId ;
    /**
     * callBusy and onLine are int flags, not booleans.
     */
    public int callBusy ;
    public boolean callStatus ;
    public boolean videoOnOff ;
    public String activeTime;
    public String headVideoPreUrl;
    public int onLine;
    public boolean isInvite;
    public String album;
    public String answerRate;
    public String birthday;
    public int topStatus;
    public String countryName;
    public String nationalFlag;
    /**
     * An int, while other models keep the same fee as a String.
     */
    public int videoCollectFees;
    public boolean showStatus;
    public String currentCity;
    public int thirdCustomerType;
    public String thirdCustomerTypeText;
    private int itemType;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
