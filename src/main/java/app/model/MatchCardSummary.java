package app.model;

/**
 * Holds how many match cards a customer has right now.
 */
public class MatchCardSummary {

    /**
     * customerId    : 用户ID
     * matchCardCount: 用户当前匹配卡数量
     */
    public String customerId;
    public int matchCardCount;
}
