package app.model;

/**
 * Friend row; sortId and topStatus default to 0 when absent.
 */
public class FriendInfo {

    /**
     * birthday : <String>
     * customerId : <String>
     * headUrl : <String>
     * nickName : <String>
     * relationType : <Integer>
     * sexType : <String>
     */

    public String birthday;
    public String customerId;
    public String headUrl;
    public String nickName;
    public int relationType;
    public String sexType;
    /**
     * sortId : <Integer>
     * topStatus : <Integer>
     */

    public int sortId;
    public int topStatus;



}
