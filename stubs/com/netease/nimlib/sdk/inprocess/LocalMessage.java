// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: the IMMessage that MessageBuilder makes and the message store keeps.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class LocalMessage implements IMMessage {
    String uuid;
    String sessionId;
    SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    String fromAccount;
    MsgStatusEnum status = MsgStatusEnum.sending;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    String content;
    MsgAttachment attachment;
    AttachStatusEnum attachStatus = AttachStatusEnum.def;
    CustomMessageConfig config;
    Map<String, Object> remoteExtension;
    Map<String, Object> localExtension;
    Map<String, Object> pushPayload;
    String env;
    boolean remoteRead;
    long time;
    /** Order of arrival in the store, to sort messages of the same millisecond. */
    long seq;

    /** A new message of the logged-in account, as MessageBuilder makes it. */
    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
            MsgAttachment attachment) {
        this.uuid = UUID.randomUUID().toString().replace("-", "");
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.fromAccount = NimCore.account();
        this.time = System.currentTimeMillis();
    }

    private LocalMessage() {
    }

    /** An empty message that only marks a session and a time, as an anchor for history queries. */
    public static LocalMessage emptyAnchor(String sessionId, SessionTypeEnum sessionType, long time) {
        LocalMessage anchor = new LocalMessage(sessionId, sessionType, MsgTypeEnum.undef, null, null);
        anchor.uuid = "";
        anchor.time = time;
        return anchor;
    }

    static LocalMessage of(IMMessage message) {
        if (message instanceof LocalMessage) {
            return (LocalMessage) message;
        }
        throw new IllegalArgumentException("not a message of MessageBuilder: " + message);
    }

    LocalMessage copy() {
        LocalMessage copy = new LocalMessage();
        copy.uuid = uuid;
        copy.sessionId = sessionId;
        copy.sessionType = sessionType;
        copy.msgType = msgType;
        copy.fromAccount = fromAccount;
        copy.status = status;
        copy.direct = direct;
        copy.content = content;
        copy.attachment = attachment;
        copy.attachStatus = attachStatus;
        copy.config = config;
        copy.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        copy.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
        copy.pushPayload = pushPayload == null ? null : new HashMap<>(pushPayload);
        copy.env = env;
        copy.remoteRead = remoteRead;
        copy.time = time;
        copy.seq = seq;
        return copy;
    }

    /** The copy that the server hands to a receiver: custom attachments travel as JSON through the parser. */
    LocalMessage receivedCopy(String receiverSessionId) {
        LocalMessage copy = copy();
        copy.sessionId = receiverSessionId;
        copy.direct = MsgDirectionEnum.In;
        copy.status = MsgStatusEnum.success;
        copy.remoteRead = false;
        copy.localExtension = null;
        if (attachment != null && !(attachment instanceof FileAttachment)
                && !(attachment instanceof NotificationAttachment)) {
            copy.attachment = NimCore.parseAttachment(attachment.toJson(true));
        }
        return copy;
    }

    /** Counts toward the receiver's unread messages. */
    boolean countsUnread() {
        return direct == MsgDirectionEnum.In && (config == null || config.enableUnreadCount)
                && msgType != MsgTypeEnum.notification && msgType != MsgTypeEnum.tip;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    /** No profiles are kept in-process: the nick is the sender's account. */
    @Override
    public String getFromNick() {
        return fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public boolean isRemoteRead() {
        return remoteRead;
    }

    @Override
    public void setEnv(String env) {
        this.env = env;
    }
}
