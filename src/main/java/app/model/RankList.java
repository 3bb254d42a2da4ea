package app.model;

import java.util.List;

/**
 * Ranking page; totals are Strings while each entry's rankNum is an int.
 */
public class RankList {

    /**
     * peopleTotalCount : 总人数和
     * list             : 排行数组
     * totalCount       : 排行总数
     * myItem           : 我的排行信息
     */

    public String peopleTotalCount;
    public List<RankEntry> list;
    public MyRankEntry myItem;
    public String totalCount;

    /**
     * Entry rank is an int, unlike MyRankEntry where it is a String.
     */
    public static class RankEntry {
        /**
         * rankNum              : 名次
         * totalCoin            : 鲜花
         * customerCommonViewDto: 用户信息
         */

        public int rankNum;
        public String totalCoin;
        public RankCustomer customerCommonViewDto;
    }

    /**
     * The comment lists birthday, but age is also held, as a String.
     */
    public static class RankCustomer {
        /**
         * customerId     : 用户ID
         * photo          : 头像地址
         * nickName       : 昵称
         * birthday       : 生日
         * sex            : 性别
         * activeTime     : 活跃时间
         * videoCollectFees :通话费用每一分钟
         * city           : 所在城市
         * queryCountryDto: 国家信息
         * chatTheme      : 聊天主题
         * albumUrls      : 相册
         */

        public String customerId;
        public String photo;
        public String nickName;
        /**
         * Age as a String, not listed in the field comment above.
         */
        public String age;
        public String sex;
        public String activeTime;
        public String videoCollectFees;
        public String city;
        public RankCustomerCountry queryCountryDto;
        public RankCustomerTheme chatTheme;
        public String birthday;
        public RankCustomerAlbum albumUrls;

        public static class RankCustomerCountry {
            /**
             * country      : 国家名字
             * countryCode  : 国家编号
             * nationalFlagEmoji : 国家国旗Emoji
             */

            public String country;
            public String countryCode;
            public String nationalFlagEmoji;
        }

        /**
         * The chatTheme list sits inside an object of the same name, so reaching it takes two
         * levels.
         */
        public static class RankCustomerTheme {
            /**
             * chatTheme : 聊天主题
             */

            public List<String> chatTheme;
        }

        public static class RankCustomerAlbum {
            /**
             * imgUrls : 图片数组
             */

            public List<String> imgUrls;
        }
    }

    /**
     * rankNum is a String here, so sort by it only after parsing.
     */
    public static class MyRankEntry {
        /**
         * rankNum              : 名次
         * totalCoin            : 总鲜花数
         * customerCommonViewDto: 基本信息
         */

        public String rankNum;
        public String totalCoin;
        public RankCustomer customerCommonViewDto;

    }
}
