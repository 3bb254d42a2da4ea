// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// sending, storing and querying messages of the logged-in account (NIMClient.getService(MsgService.class)).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;
import java.util.Map;

public interface MsgService {
    /** Passed to setChattingAccount when no conversation is open. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    /** The parser that turns received custom attachments' JSON into the app's objects. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Sends (or, with resend, sends again) a message of the logged-in account. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** Tells the peer that the P2P session is read up to message. */
    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);

    /** Withdraws a sent message for both sides. */
    InvocationFuture<Void> revokeMessageEx(IMMessage message, String postscript, Map<String, Object> pushPayload);

    /** Stores a message locally without sending it; notify reports it to the receive observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** As saveMessageToLocal, with the message's time set to time. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    /** Saves the message's status, content and extensions. */
    void updateIMMessage(IMMessage message);

    /** Saves the message's status. */
    void updateIMMessageStatus(IMMessage message);

    /** Fetches a message's attachment (here: marks the local file as transferred). */
    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
            QueryDirectionEnum direction, MsgTypeEnum[] msgTypes, boolean persist, boolean persistClear);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<IMMessage>> searchMessage(SessionTypeEnum sessionType, String sessionId, MsgSearchOption option);

    /** Messages of one session whose content contains query. */
    InvocationFuture<List<MsgIndexRecord>> searchSession(String query, SessionTypeEnum sessionType, String sessionId);

    void deleteChattingHistory(IMMessage message);

    void deleteChattingHistory(IMMessage message, boolean ignore);

    void deleteChattingHistory(List<IMMessage> messages, boolean ignore);

    /** Deletes the session's messages with startTime <= time < endTime. */
    void deleteRangeHistory(String sessionId, SessionTypeEnum sessionType, long startTime, long endTime);

    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType);

    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean ignore);

    /** Deletes every stored message and conversation of the logged-in account. */
    void clearMsgDatabase(boolean clearRecent);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    /** Saves a conversation's tag. */
    void updateRecent(RecentContact contact);

    InvocationFuture<Void> deleteRecentContact(String contactId, SessionTypeEnum sessionType, DeleteTypeEnum deleteType, boolean sendAck);

    void deleteRecentContact2(String contactId, SessionTypeEnum sessionType);

    InvocationFuture<Void> deleteRoamingRecentContact(String contactId, SessionTypeEnum sessionType);

    /** The conversation on screen (its unread count stays 0), or MSG_CHATTING_ACCOUNT_NONE. */
    void setChattingAccount(String sessionId, SessionTypeEnum sessionType);
}
