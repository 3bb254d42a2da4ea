package app.model;

/**
 * Ranking row; both rank and ranking are present, and only rank appears in the payload comment.
 */
public class RankCustomer {
    /**
     * birthday : <String>
     * customerId : <String>
     * nickName : <String>
     * photo : <String>
     * rank : <int>
     * sex : <String>
     * signature : <String>
     */

    public String birthday;
    public String customerId;
    public String nickName;
    public String photo;
    public int rank;
    public int ranking;
    public String sex;
    public String signature;
    public String reward;
    public double coin;
    public String no;


}
