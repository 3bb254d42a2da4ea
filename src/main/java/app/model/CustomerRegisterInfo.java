package app.model;

/**
 * Invited user; no is a String sequence number, so it sorts as text.
 */
public class CustomerRegisterInfo {

    /**
     * customerId   : 用户ID
     * nickName     : 昵称
     * photo        : 头像
     * no           : 序号
     * registerDate : 注册时间
     */



    public String customerId;
    public String nickName;
    public String photo;
    public String no;
    public String registerDate;



}
