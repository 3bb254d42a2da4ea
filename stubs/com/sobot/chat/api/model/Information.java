// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry serves: who opens the chat and
// with which settings.
package com.sobot.chat.api.model;

/**
 * Nothing reads these values, as openZCChat here ignores them, while the SDK's chat uses them.
 */
public class Information {
    private String app_key;
    private String partnerid;
    private int tranReceptionistFlag;
    private String choose_adminid;
    private String user_nick;
    private String remark;
    private String visit_title;
    private String visit_url;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setTranReceptionistFlag(int tranReceptionistFlag) {
        this.tranReceptionistFlag = tranReceptionistFlag;
    }

    public void setChoose_adminid(String choose_adminid) {
        this.choose_adminid = choose_adminid;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVisit_title(String visit_title) {
        this.visit_title = visit_title;
    }

    public void setVisit_url(String visit_url) {
        this.visit_url = visit_url;
    }
}
