package app.model;

import java.util.List;

/**
 * Ranking payload holding a plain list and a ranking list of RankCustomer, number and overlord
 * strings, a double reward, and one customer entry that is missing from the JSON shape above and
 * stays null when omitted.
 */
public class RankingData {

    /**
     * list : [{"birthday":"<String>","customerId":"<String>","nickName":"<String>","photo":"<String>","sex":"<String>","signature":"<String>"}]
     * number : <String>
     * overlord : <String>
     * rankingList : [{"birthday":"<String>","coin":<Double>,"customerId":"<String>","nickName":"<String>","photo":"<String>","rank":<Integer>,"ranking":<Integer>,"reward":"<String>","sex":"<String>","signature":"<String>"}]
     * reward : <Double>
     */
    public List<RankCustomer> list;
    public String number;
    public String overlord;
    public List<RankCustomer> rankingList;
    public double reward;
    public RankCustomer customer;



}
