/*
 * Turns team acknowledgment responses into receipts. Each ack info becomes one TeamMessageReceipt,
 * in list order, and the whole list is handed to TeamAckSender. Responses of any other type are
 * ignored.
 */
package com.netease.nimlib.message.response;

import com.netease.nimlib.biz.handler.BaseResponseHandler;
import com.netease.nimlib.biz.response.ProtocolResponse;
import com.netease.nimlib.biz.response.team.TeamAckResponse;
import com.netease.nimlib.receipt.TeamAckSender;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

import java.util.ArrayList;
import java.util.List;

public class TeamAckResponseHandler extends BaseResponseHandler {
    @Override
    public void handleResponse(ProtocolResponse protocolResponse) {
        if (protocolResponse instanceof TeamAckResponse) {
            onTeamAck((TeamAckResponse) protocolResponse);
        }
    }

    private void onTeamAck(TeamAckResponse teamAckResponse) {
        notifyReceipts(teamAckResponse.getAckInfos());
    }

    /**
     * Static and synchronized on the class, so calls from this handler and from other callers run
     * one at a time. A null list is skipped, while an empty list still passes an empty receipt
     * list on.
     */
    public static synchronized void notifyReceipts(List<TeamMsgAckInfo> list) {
        if (list != null) {
            ArrayList<TeamMessageReceipt> arrayList = new ArrayList<>(list.size());
            for (TeamMsgAckInfo teamMsgAckInfo : list) {
                arrayList.add(new TeamMessageReceipt(teamMsgAckInfo));
            }
            TeamAckSender.getInstance().handleReceipts(arrayList);
        }
    }
}
