package app.model;

/**
 * Card count and position for one user.
 */
public class CardUser {

    /**
     * cardNum : <Integer>
     * customerId : <String>
     * nickName : <String>
     * no : <Integer>
     * photo : <String>
     */

    public int cardNum;
    public String customerId;
    public String nickName;
    public int no;
    public String photo;

}
