/*
 * Completes requests that add, change or remove update records on messages and sessions, keeping
 * the local update store in line with the server. A failed response is answered at once with a
 * null result. A successful one is routed by command id. The request-reply cases read their
 * pending request for key and ext, change the store, and answer with the server time or a result
 * object. The add, ext-change and delete cases take key and update info from the response itself
 * and announce the change through MessageNotifier without answering.
 */
package com.netease.nimlib.message.update;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.handler.BaseResponseHandler;
import com.netease.nimlib.biz.request.session.MessageKeyRequest;
import com.netease.nimlib.biz.request.session.MessageUpdateRequest;
import com.netease.nimlib.biz.request.session.SessionAddRequest;
import com.netease.nimlib.biz.request.session.TeamMessageRequest;
import com.netease.nimlib.biz.response.ProtocolResponse;
import com.netease.nimlib.biz.response.session.LocalAddResponse;
import com.netease.nimlib.biz.response.session.MessageDeleteResponse;
import com.netease.nimlib.biz.response.session.MessageRemoveResponse;
import com.netease.nimlib.biz.response.session.MessageUpdateExtResponse;
import com.netease.nimlib.biz.response.session.MessageUpdateResponse;
import com.netease.nimlib.biz.response.session.SessionAddResponse;
import com.netease.nimlib.biz.response.session.SessionUpdateResponse;
import com.netease.nimlib.invocation.MessageNotifier;
import com.netease.nimlib.sdk.msg.model.MessageKey;
import com.netease.nimlib.session.MessageKeyUtils;
import com.netease.nimlib.session.MessageUpdateEntry;
import com.netease.nimlib.session.MessageUpdateInfo;
import com.netease.nimlib.session.SessionMessageStore;
import com.netease.nimlib.session.SessionUpdateResult;

import java.util.ArrayList;

public class MessageStatusResponseHandler extends BaseResponseHandler {
    @Override
    public void handleResponse(ProtocolResponse protocolResponse) {
        if (!protocolResponse.isSuccess()) {
            notifyResult(protocolResponse, null);
            return;
        }
        // Paired command ids such as 18 and 115 share one handler. An id that is not listed falls
        // to default, which neither changes the store nor notifies anyone.
        switch (protocolResponse.getCommandId()) {
            case 15:
                onLocalAdd((LocalAddResponse) protocolResponse);
                return;
            case 16:
                onMessageUpdate((MessageUpdateResponse) protocolResponse);
                return;
            case 17:
                onMessageRemove((MessageRemoveResponse) protocolResponse);
                return;
            case 18:
            case 115:
                onUpdateAdded((SessionAddResponse) protocolResponse);
                return;
            case 19:
            case 116:
                onUpdateExtChanged((MessageUpdateExtResponse) protocolResponse);
                return;
            case 20:
            case 117:
                onUpdateDeleted((MessageDeleteResponse) protocolResponse);
                return;
            case 21:
                onSessionUpdate((SessionUpdateResponse) protocolResponse);
                return;
            default:
                return;
        }
    }

    private void onLocalAdd(LocalAddResponse localAddResponse) {
        long time = localAddResponse.getTime();
        // The pending request must be a non-null SessionAddRequest. The new record uses the
        // current account, the request's ext, and the server time for both of its time arguments.
        SessionAddRequest sessionAddRequest = (SessionAddRequest) getPendingRequest(localAddResponse);
        MessageUpdateEntry messageUpdateEntry = new MessageUpdateEntry(sessionAddRequest.getKey(), new MessageUpdateInfo(SdkContext.getAccount(), sessionAddRequest.getExt(), time, time));
        ArrayList<MessageUpdateEntry> arrayList = new ArrayList<>(1);
        arrayList.add(messageUpdateEntry);
        SessionMessageStore.saveUpdateEntries(arrayList);
        notifyResult(localAddResponse, Long.valueOf(time));
    }

    private void onMessageUpdate(MessageUpdateResponse messageUpdateResponse) {
        long time = messageUpdateResponse.getTime();
        MessageUpdateRequest messageUpdateRequest = (MessageUpdateRequest) getPendingRequest(messageUpdateResponse);
        MessageKey key = messageUpdateRequest.getKey();
        String ext = messageUpdateRequest.getExt();
        // A null key skips the store write, but the caller is still answered with the time.
        if (key != null) {
            SessionMessageStore.saveUpdateInfo(key.getUuid(), MessageKeyUtils.buildKey(key), ext, time);
        }
        notifyResult(messageUpdateResponse, Long.valueOf(time));
    }

    private void onMessageRemove(MessageRemoveResponse messageRemoveResponse) {
        // The pending request only needs to be a MessageKeyRequest. As in the update case, a null
        // key skips only the store removal.
        MessageKey key = ((MessageKeyRequest) getPendingRequest(messageRemoveResponse)).getKey();
        if (key != null) {
            SessionMessageStore.removeUpdateInfo(key.getUuid(), MessageKeyUtils.buildKey(key));
        }
        notifyResult(messageRemoveResponse, Long.valueOf(messageRemoveResponse.getTime()));
    }

    private void onUpdateAdded(SessionAddResponse sessionAddResponse) {
        MessageUpdateEntry messageUpdateEntry = new MessageUpdateEntry(sessionAddResponse.getKey(), sessionAddResponse.getUpdateInfo());
        ArrayList<MessageUpdateEntry> arrayList = new ArrayList<>(1);
        arrayList.add(messageUpdateEntry);
        SessionMessageStore.saveUpdateEntries(arrayList);
        MessageNotifier.notifyUpdateAdded(messageUpdateEntry);
    }

    private void onUpdateExtChanged(MessageUpdateExtResponse messageUpdateExtResponse) {
        MessageUpdateEntry messageUpdateEntry = new MessageUpdateEntry(messageUpdateExtResponse.getKey(), messageUpdateExtResponse.getUpdateInfo());
        MessageKey key = messageUpdateEntry.getKey();
        MessageUpdateInfo updateInfo = messageUpdateEntry.getUpdateInfo();
        // The ext and update time are written only when both key and update info are non-null, yet
        // listeners are notified either way.
        if (key != null && updateInfo != null) {
            SessionMessageStore.saveUpdateInfo(key.getUuid(), MessageKeyUtils.buildKey(key), updateInfo.getExt(), updateInfo.getUpdateTime());
        }
        MessageNotifier.notifyUpdateModified(messageUpdateEntry);
    }

    private void onUpdateDeleted(MessageDeleteResponse messageDeleteResponse) {
        MessageUpdateEntry messageUpdateEntry = new MessageUpdateEntry(messageDeleteResponse.getKey(), messageDeleteResponse.getUpdateInfo());
        MessageKey key = messageUpdateEntry.getKey();
        // A null key skips the removal, but the notification still carries the entry.
        if (key != null) {
            SessionMessageStore.removeUpdateInfo(key.getUuid(), MessageKeyUtils.buildKey(key));
        }
        MessageNotifier.notifyUpdateRemoved(messageUpdateEntry);
    }

    private void onSessionUpdate(SessionUpdateResponse sessionUpdateResponse) {
        long time = sessionUpdateResponse.getTime();
        boolean cleared = sessionUpdateResponse.isCleared();
        ArrayList<MessageUpdateEntry> entries = sessionUpdateResponse.getEntries();
        TeamMessageRequest teamMessageRequest = (TeamMessageRequest) getPendingRequest(sessionUpdateResponse);
        // Only a cleared response touches the store. Records for the request's clear target are
        // dropped before the response's entries are saved, so the new entries are not wiped.
        // Without the flag, the entries are only passed along in the result.
        if (cleared) {
            SessionMessageStore.clearUpdateEntries(teamMessageRequest.getClearTarget());
            SessionMessageStore.saveUpdateEntries(entries);
        }
        notifyResult(sessionUpdateResponse, new SessionUpdateResult(time, cleared, entries));
    }
}
