/*
 * Holds a list of registration records under myInvitedList, plus a number string.
 */
package app.model;

import java.util.List;

public class InvitedList {


    public List<CustomerRegisterInfo> myInvitedList;
    public String number;

}
