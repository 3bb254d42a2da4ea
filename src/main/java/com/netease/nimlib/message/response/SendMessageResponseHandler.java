/*
 * Applies the server's answer to a sent message. On success it reads time, server id, callback
 * extension and anti-spam result from the payload. It then writes the outcome to the local message
 * store and the in-memory message, sends status and team receipt notifications, and last replies
 * to the waiting send request with the result code. The message comes from the request pending for
 * this response, or else from pendingRequests, which keeps requests by serial id for a configured
 * time until a scheduled task removes them.
 */
package com.netease.nimlib.message.response;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.ServerTimeHelper;
import com.netease.nimlib.biz.handler.BaseResponseHandler;
import com.netease.nimlib.biz.request.PendingRequest;
import com.netease.nimlib.biz.response.ProtocolResponse;
import com.netease.nimlib.biz.response.message.MessageSendPacket;
import com.netease.nimlib.concurrent.thread.ThreadFactoryHolder;
import com.netease.nimlib.framework.handler.HandlerProvider;
import com.netease.nimlib.invocation.IMMessageRequest;
import com.netease.nimlib.invocation.MessageNotifier;
import com.netease.nimlib.log.sdk.wrapper.LogHelper;
import com.netease.nimlib.monitor.MessageStatusManager;
import com.netease.nimlib.push.packet.model.PacketPayload;
import com.netease.nimlib.receipt.TeamReceiptManager;
import com.netease.nimlib.sdk.SecondTimeoutConfig;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.SessionMessageCache;
import com.netease.nimlib.session.SessionMessageHelper;
import com.netease.nimlib.session.SessionMessageStore;
import com.netease.nimlib.session.repository.MessageRepository;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SendMessageResponseHandler extends BaseResponseHandler {
    /**
     * Read and written both on the response path and on the scheduler threads that remove entries,
     * hence a ConcurrentHashMap. A second put under the same serial id replaces the first entry.
     */
    private Map<Short, PendingRequest> pendingRequests = new ConcurrentHashMap<>();
    private final Handler handler;

    /**
     * Binds the handler to the looper of the constructing thread, preparing one for that thread if
     * it has none. If the looper is still null afterwards, it falls back to the HandlerProvider
     * handler and logs the event.
     */
    public SendMessageResponseHandler() {
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            Looper.prepare();
            myLooper = Looper.myLooper();
        }
        if (myLooper != null) {
            this.handler = new Handler(myLooper);
        } else {
            this.handler = HandlerProvider.getInstance().getHandler();
            LogHelper.log("myLooper stays null after prepare");
        }
    }

    @Override
    public void handleResponse(ProtocolResponse protocolResponse) {
        // The response is cast to MessageSendPacket. On failure the values below keep their
        // defaults of 0 and null, and the server time sync is skipped.
        PacketPayload payload = ((MessageSendPacket) protocolResponse).getPayload();
        long serverId = 0;
        long time = 0;
        String callbackExtension = null;
        String antiSpamResult = null;
        if (protocolResponse.isSuccess()) {
            time = payload.getLong(7);
            serverId = payload.getLong(12);
            callbackExtension = payload.getString(40);
            antiSpamResult = payload.getString(45);
            ServerTimeHelper.syncServerTime(time);
        }
        MsgStatusEnum status = protocolResponse.isSuccess() ? MsgStatusEnum.success : MsgStatusEnum.fail;
        int value = status.getValue();
        // A missing second-timeout config gives 0, which turns off keeping the request. Otherwise
        // the value is scheduled below in milliseconds, so 5000 keeps the entry for five seconds.
        SecondTimeoutConfig secondTimeoutForSendMessage = SdkContext.getOptions().secondTimeoutForSendMessage;
        long timeout = secondTimeoutForSendMessage == null ? 0L : secondTimeoutForSendMessage.sendMessageSecondTimeout;
        PendingRequest pendingRequest = getPendingRequest(protocolResponse);
        final short serialId = protocolResponse.getHeader().getSerialId();
        if (pendingRequest != null && timeout > 0) {
            this.pendingRequests.put(Short.valueOf(serialId), pendingRequest);
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(ThreadFactoryHolder.monitorThreadFactory);
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    SendMessageResponseHandler.this.removePending(serialId);
                }
            };
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            executor.schedule(runnable, timeout, timeUnit);
            // The delayed removal still runs after shutdown; the worker thread then ends
            executor.shutdown();
        }
        IMMessageRequest messageRequest;
        IMMessageImpl message;
        // The message is the first argument of the send invocation. When no request is pending for
        // this response, an entry kept earlier under the same serial id is used instead. If
        // neither one holds an IMMessageRequest, both values stay null and nothing below runs
        // except reading the result code.
        if (pendingRequest != null && pendingRequest.getInvocation() instanceof IMMessageRequest) {
            messageRequest = (IMMessageRequest) pendingRequest.getInvocation();
            message = (IMMessageImpl) messageRequest.getArgs()[0];
        } else {
            PendingRequest storedRequest = this.pendingRequests.get(Short.valueOf(serialId));
            if (storedRequest != null && storedRequest.getInvocation() instanceof IMMessageRequest) {
                messageRequest = (IMMessageRequest) storedRequest.getInvocation();
                message = (IMMessageImpl) messageRequest.getArgs()[0];
            } else {
                message = null;
                messageRequest = null;
            }
        }
        if (message != null) {
            String sessionId = message.getSessionId();
            String uuid = message.getUuid();
            SessionTypeEnum sessionType = message.getSessionType();
            // status is fail exactly when the response failed, so this branch runs only on success
            // and stores the send result, time and server id under the local message id.
            if (status != MsgStatusEnum.fail) {
                SessionMessageStore.updateSendResult(message.getMessageId(), value, time, serverId);
                IMMessageImpl lastMessage = SessionMessageStore.queryLastMessage(sessionId, sessionType.getValue());
                // If the sent message is the session's stored last message, the recent-session
                // status goes through the helper. Otherwise, including when there is no last
                // message or the uuid is empty, the status is written by uuid. For example, if a
                // newer message was stored after this one, the uuids differ and the by-uuid path
                // runs.
                if (lastMessage == null || TextUtils.isEmpty(uuid) || !uuid.equals(lastMessage.getUuid())) {
                    SessionMessageStore.updateStatusByUuid(message.getUuid(), value, time);
                } else {
                    SessionMessageHelper.updateRecentStatus(message, MsgStatusEnum.statusOfValue(value), time);
                }
                SessionMessageStore.updateCallbackExtension(message.getMessageId(), callbackExtension);
                if (protocolResponse.isSuccess() && message.isInBlackList()) {
                    SessionMessageStore.updateInBlackList(message.getMessageId(), false);
                    message.setInBlackList(false);
                }
            } else if (protocolResponse.getResultCode() == 7101) {
                SessionMessageStore.updateInBlackList(message.getMessageId(), true);
                message.setInBlackList(true);
            }
            // The in-memory message is updated on failure too. Status becomes fail and the time is
            // left alone because it stays 0, but the server id becomes 0 and the callback
            // extension and anti-spam result become null.
            message.setStatus(status);
            if (time > 0) {
                message.setTime(time);
            }
            message.setServerId(serverId);
            message.setCallbackExtension(callbackExtension);
            message.setYidunAntiSpamRes(antiSpamResult);
            // Notifications are sent only after the store and the object are updated, so listeners
            // see the new status, time and server id. The message is then dropped from the uuid
            // cache.
            MessageStatusManager.getInstance().onStatusChanged(message);
            MessageNotifier.notifyMessageStatus(message);
            SessionMessageCache.getInstance().removeByUuid(message.getUuid());
            if (protocolResponse.isSuccess()) {
                MessageRepository.getInstance().onMessageSent(message);
                // A non-negative count under tag 112 becomes one team receipt, which is saved and
                // then announced. A null payload, a missing tag or a negative count produces no
                // receipt.
                if (payload != null && payload.hasTag(112)) {
                    int ackCount = payload.getInteger(112);
                    if (ackCount >= 0) {
                        TeamMessageReceipt teamMessageReceipt = new TeamMessageReceipt(new TeamMsgAckInfo(message.getSessionId(), message.getUuid(), 0, ackCount));
                        ArrayList<TeamMessageReceipt> receipts = new ArrayList<>(1);
                        receipts.add(teamMessageReceipt);
                        TeamReceiptManager.getInstance().saveReceipts(receipts);
                        MessageNotifier.notifyTeamReceipts(receipts);
                    }
                }
            }
        }
        short resultCode = protocolResponse.getResultCode();
        if (message != null) {
            MessageStatusManager.getInstance().onSendResult(message, resultCode);
        }
        // messageRequest and message are always set together, so message is non-null here. The
        // reply comes last, so the caller hears back only after the store and notification work is
        // done.
        if (messageRequest != null) {
            SessionMessageHelper.onSendFinished(message, protocolResponse.getResultCode());
            messageRequest.setResult(resultCode).reply();
        }
    }

    private static Thread newResponseThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("TalkResponseSingleThread");
        return thread;
    }

    /**
     * Called by the scheduled task. Removing a serial id that is already gone does nothing.
     */
    private void removePending(short s) {
        this.pendingRequests.remove(Short.valueOf(s));
    }

    public static Thread createThread(Runnable runnable) {
        return newResponseThread(runnable);
    }
}
