/*
 * Completes session list, session ack, session delete and history-removal requests. A failed
 * response is answered with null. A successful one is matched by response type, written to the
 * session store where needed, and answered through notifyResult. A successful response of any
 * other type gets no answer.
 */
package com.netease.nimlib.message.update;

import android.util.Pair;

import com.netease.nimlib.biz.handler.BaseResponseHandler;
import com.netease.nimlib.biz.request.session.HistoryRemoveRequest;
import com.netease.nimlib.biz.request.session.SessionListRequest;
import com.netease.nimlib.biz.response.ProtocolResponse;
import com.netease.nimlib.biz.response.session.HistoryRemoveResponse;
import com.netease.nimlib.biz.response.session.SessionAckResponse;
import com.netease.nimlib.biz.response.session.SessionDeleteResponse;
import com.netease.nimlib.biz.response.session.SessionListResponse;
import com.netease.nimlib.session.SessionEntry;
import com.netease.nimlib.session.SessionListResult;
import com.netease.nimlib.session.SessionMessageStore;

import java.util.ArrayList;
import java.util.List;

public class SessionUpdateResponseHandler extends BaseResponseHandler {
    @Override
    public void handleResponse(ProtocolResponse protocolResponse) {
        if (!protocolResponse.isSuccess()) {
            notifyResult(protocolResponse, null);
        } else if (protocolResponse instanceof SessionAckResponse) {
            onSessionAck((SessionAckResponse) protocolResponse);
        } else if (protocolResponse instanceof HistoryRemoveResponse) {
            onHistoryRemoved((HistoryRemoveResponse) protocolResponse);
        } else if (protocolResponse instanceof SessionDeleteResponse) {
            onSessionsDeleted((SessionDeleteResponse) protocolResponse);
        } else if (protocolResponse instanceof SessionListResponse) {
            onSessionList((SessionListResponse) protocolResponse);
        }
    }

    /**
     * The single acknowledged session entry is saved before it is returned to the caller.
     */
    private void onSessionAck(SessionAckResponse sessionAckResponse) {
        SessionEntry sessionEntry = sessionAckResponse.getSessionEntry();
        ArrayList<SessionEntry> arrayList = new ArrayList<>(1);
        arrayList.add(sessionEntry);
        SessionMessageStore.saveSessionEntries(arrayList);
        notifyResult(sessionAckResponse, sessionEntry);
    }

    private void onHistoryRemoved(HistoryRemoveResponse historyRemoveResponse) {
        // Only the first value of each pair goes to removeHistory, so pairs (3, 9) and (5, 12)
        // pass the list [3, 5]. A null or empty pair list skips the store, and the caller still
        // receives the count from the response.
        List<Pair<Long, Long>> pairs = ((HistoryRemoveRequest) getPendingRequest(historyRemoveResponse)).getPairs();
        if (pairs != null && !pairs.isEmpty()) {
            ArrayList arrayList = new ArrayList(pairs.size());
            for (Pair<Long, Long> pair : pairs) {
                arrayList.add(pair.first);
            }
            SessionMessageStore.removeHistory(arrayList);
        }
        notifyResult(historyRemoveResponse, Integer.valueOf(historyRemoveResponse.getCount()));
    }

    private void onSessionsDeleted(SessionDeleteResponse sessionDeleteResponse) {
        // The same deleted list is removed from the store and then returned to the caller.
        SessionMessageStore.deleteSessionEntries(sessionDeleteResponse.getDeleted());
        notifyResult(sessionDeleteResponse, sessionDeleteResponse.getDeleted());
    }

    private void onSessionList(SessionListResponse sessionListResponse) {
        ArrayList<SessionEntry> sessions = sessionListResponse.getSessions();
        // Sessions are saved only when the request asks for it, but the result carries them and
        // the sync time either way.
        if (((SessionListRequest) getPendingRequest(sessionListResponse)).shouldSave()) {
            SessionMessageStore.saveSessionEntries(sessions);
        }
        notifyResult(sessionListResponse, new SessionListResult(sessionListResponse.getSyncTime(), sessions));
    }
}
