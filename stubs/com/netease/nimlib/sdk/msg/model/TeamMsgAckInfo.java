// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the read counts of one team message (only the SDK's internal copies in src use it).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class TeamMsgAckInfo implements Serializable {
    private final String teamId;
    private final String msgId;
    private final int ackCount;
    private final int unAckCount;

    public TeamMsgAckInfo(String teamId, String msgId, int ackCount, int unAckCount) {
        this.teamId = teamId;
        this.msgId = msgId;
        this.ackCount = ackCount;
        this.unAckCount = unAckCount;
    }
}
