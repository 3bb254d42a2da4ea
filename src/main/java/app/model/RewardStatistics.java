/*
 * Reward totals and counts, all held as strings, plus a list of RankingItem rows and a rule URL
 * string.
 */
package app.model;

import java.util.List;

public class RewardStatistics {

    public String allReward;
    public String allRewardDollar;
    public String anchorReward;
    public String managerCount;
    public String staffCount;
    public String rechargeReward;
    public List<RankingItem> rankingList;
    public String companyRuleUrl;

    public static class RankingItem {

        public String customerId;
        public String nickname;
        public String photo;
        /**
         * peopleCount is the only int here; the other RankingItem figures, such as coin, dollar
         * and age, are strings.
         */
        public int peopleCount;
        public String customerSexType;
        public String companyRoleType;
        public String coin;
        public String dollar;
        public String age;
        public String statisticsInfo;//string 数据统计信息
    }

}
