// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// a team read receipt (only the SDK's internal copies in src use it).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class TeamMessageReceipt implements Serializable {
    private final TeamMsgAckInfo info;

    public TeamMessageReceipt(TeamMsgAckInfo info) {
        this.info = info;
    }
}
