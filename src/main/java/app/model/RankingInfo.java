package app.model;

import java.util.List;

/**
 * Card ranking; number is this user's place, and rankingList is the full board.
 */
public class RankingInfo {

    /**
     * cardNum     : 卡片数量
     * number      : 名次
     * customer    : 用户基本信息
     * rankingList : 排名列表
     */
    public int cardNum;
    public int number;
    public CardUser customer;
    public List<CardUser> rankingList;

}
