package app.model;

/**
 * Detail of another user; the three nested parts can each be absent, leaving them null.
 */
public class CustomerDetail2 {

    /**
     * customerCommonViewDto : 用户基本信息
     * customerIntimacyVO : 好友亲密度信息
     * extInfoDto : 扩展信息
     * isAppStoreLoginChannel: 是否为苹果应用商店的渠道；true=是，false=非；
     */

    public CustomerCommonView customerCommonViewDto;
    public IntimacyInfo customerIntimacyVO;
    public CustomerExtInfo extInfoDto;
    public boolean isAppStoreLoginChannel;

    /**
     * Ban and relation flags; freezeTimestamp is a String and must be parsed before comparing
     * times.
     */
    public class CustomerExtInfo {
        /**
         * pulledBlack      : 是否将对方加入黑名单
         * callStatus       : 通话开关
         * freezeTimestamp  : 冻结时间
         * processType      : 处理类型
         * freezeMsg        : 冻结消息
         * appChannelType   : 渠道标识
         * relationType     : 好友关系
         */

        public boolean pulledBlack;
        public boolean callStatus;
        public String freezeTimestamp;
        public String processType;
        public String freezeMsg;
        public String appChannelType;
        /**
         * Relation type as an int code.
         */
        public int relationType;

    }

    /**
     * Non-static inner class; unlike this one, other models store age as a String.
     */
    public class CustomerCommonView {
        /**
         * age        : 年龄
         * customerId : 用户ID
         * nickName   : 昵称
         * photo      : 头像
         * sex        : 性别
         */

        public int age;
        public String customerId;
        public String nickName;
        public String photo;
        public String sex;

    }
}
