// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: MsgService over the logged-in account's store; sends go through NimCore's
// routing to the receivers' stores.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MsgServiceImpl implements MsgService {

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimCore.setParser(parser);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        LocalMessage sent = LocalMessage.of(message);
        int code;
        AttachmentProgress progress = null;
        synchronized (NimCore.LOCK) {
            String me = NimCore.account();
            code = NimCore.online() ? sendCheck(me, sent) : ResponseCode.RES_EFORBIDDEN;
            if (me != null) {
                sent.fromAccount = me;
                sent.direct = MsgDirectionEnum.Out;
                sent.time = System.currentTimeMillis();
                if (code == ResponseCode.RES_SUCCESS && sent.attachment instanceof FileAttachment) {
                    FileAttachment file = (FileAttachment) sent.attachment;
                    if (file.getPath() != null) {
                        // No upload takes place: the URL becomes a file: URI of the local path,
                        // whereas the SDK uploads the file to its storage service and sets a
                        // remote URL.
                        file.setUrl(new File(file.getPath()).toURI().toString());
                        sent.attachStatus = AttachStatusEnum.transferred;
                        progress = new AttachmentProgress(sent.uuid, file.getSize(), file.getSize());
                    }
                }
                sent.status = code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail;
                NimCore.store(me).put(sent.copy());
                if (code == ResponseCode.RES_SUCCESS) {
                    NimCore.route(me, sent);
                }
            } else {
                sent.status = MsgStatusEnum.fail;
            }
            NimCore.log("send " + sent.sessionType + "/" + sent.sessionId + " " + sent.msgType + " -> " + code);
        }
        if (progress != null) {
            NimCore.progressObservers.post(progress);
        }
        NimCore.statusObservers.post(sent);
        return code == ResponseCode.RES_SUCCESS ? LocalFuture.succeeded(null) : LocalFuture.failed(code);
    }

    /** Whether me may send to the message's session: team members only, and not while muted. */
    private static int sendCheck(String me, LocalMessage message) {
        if (message.sessionType != SessionTypeEnum.Team) {
            return ResponseCode.RES_SUCCESS;
        }
        LocalTeam team = NimCore.teams.get(message.sessionId);
        if (team == null) {
            return ResponseCode.RES_ENONEXIST;
        }
        LocalTeamMember member = team.members.get(me);
        if (member == null) {
            return ResponseCode.RES_EFORBIDDEN;
        }
        boolean muted = member.mute || (team.snapshot(me, null).isAllMute() && member.type != TeamMemberType.Owner
                && member.type != TeamMemberType.Manager);
        return muted ? ResponseCode.RES_EFORBIDDEN : ResponseCode.RES_SUCCESS;
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        synchronized (NimCore.LOCK) {
            String me = NimCore.account();
            if (!NimCore.online()) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            NimCore.log("notification to " + notification.getSessionId());
            notification.setFromAccount(me);
            notification.setTime(System.currentTimeMillis());
            NimCore.routeNotification(me, notification);
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        synchronized (NimCore.LOCK) {
            if (!NimCore.online()) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            NimCore.routeReceipt(NimCore.account(), sessionId, message.getTime());
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<Void> revokeMessageEx(IMMessage message, String postscript, Map<String, Object> pushPayload) {
        synchronized (NimCore.LOCK) {
            if (!NimCore.online()) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            // Any logged-in account can withdraw any message of any age here, unlike the SDK's
            // server, which refuses revokes past its time limit or by someone who may not revoke
            // the message.
            boolean found = NimCore.revoke(NimCore.account(), message.getUuid(), postscript);
            return found ? LocalFuture.succeeded(null) : LocalFuture.failed(ResponseCode.RES_ENONEXIST);
        }
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return saveMessageToLocalEx(message, notify, message.getTime());
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        LocalMessage saved = LocalMessage.of(message);
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store == null) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            saved.time = time;
            if (saved.fromAccount == null) {
                saved.fromAccount = NimCore.account();
            }
            store.put(saved.copy());
        }
        if (notify) {
            NimCore.receiveObservers.post(Collections.singletonList(saved));
        }
        return LocalFuture.succeeded(null);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        LocalMessage update = LocalMessage.of(message);
        synchronized (NimCore.LOCK) {
            LocalMessage stored = stored(update.uuid);
            if (stored != null) {
                stored.status = update.status;
                stored.content = update.content;
                stored.attachStatus = update.attachStatus;
                stored.remoteExtension = update.remoteExtension;
                stored.localExtension = update.localExtension;
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        synchronized (NimCore.LOCK) {
            LocalMessage stored = stored(message.getUuid());
            if (stored != null) {
                stored.status = message.getStatus();
            }
        }
    }

    private static LocalMessage stored(String uuid) {
        AccountStore store = NimCore.myStore();
        return store == null ? null : store.find(uuid);
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        LocalMessage target = LocalMessage.of(message);
        if (!(target.attachment instanceof FileAttachment)) {
            return LocalFuture.failed(ResponseCode.RES_EPARAM);
        }
        FileAttachment file = (FileAttachment) target.attachment;
        // Nothing is downloaded: the attachment counts as transferred only if its local path is
        // already set, unlike the SDK, which fetches the file from its URL.
        boolean present = file.getPath() != null;
        target.attachStatus = present ? AttachStatusEnum.transferred : AttachStatusEnum.fail;
        synchronized (NimCore.LOCK) {
            LocalMessage stored = stored(target.uuid);
            if (stored != null) {
                stored.attachStatus = target.attachStatus;
            }
        }
        if (present) {
            NimCore.progressObservers.post(new AttachmentProgress(target.uuid, file.getSize(), file.getSize()));
        }
        NimCore.statusObservers.post(target);
        return present ? LocalFuture.succeeded(null) : LocalFuture.failed(ResponseCode.RES_ENONEXIST);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
            int limit, boolean asc) {
        List<IMMessage> page = page(anchor, direction, limit, null);
        if (!asc) {
            Collections.reverse(page);
        }
        return LocalFuture.succeeded(page);
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        // Reads only the logged-in account's local store rather than the server, and the persist
        // flag is ignored.
        List<IMMessage> page = page(anchor, QueryDirectionEnum.QUERY_OLD, limit, null);
        Collections.reverse(page);
        return LocalFuture.succeeded(page);
    }

    /** Server history: newest first for QUERY_OLD, oldest first for QUERY_NEW, back to toTime (0: no limit). */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
            QueryDirectionEnum direction, MsgTypeEnum[] msgTypes, boolean persist, boolean persistClear) {
        Set<MsgTypeEnum> types = msgTypes == null || msgTypes.length == 0 ? null : new HashSet<>(Arrays.asList(msgTypes));
        List<IMMessage> page = page(anchor, direction, limit, types);
        if (toTime > 0) {
            page.removeIf(m -> direction == QueryDirectionEnum.QUERY_OLD ? m.getTime() < toTime : m.getTime() > toTime);
        }
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            Collections.reverse(page);
        }
        return LocalFuture.succeeded(page);
    }

    /**
     * Up to limit messages of the anchor's session next to the anchor, in time order. The anchor is a
     * stored message, or an empty message whose time bounds the page (0: from the newest).
     */
    private static List<IMMessage> page(IMMessage anchor, QueryDirectionEnum direction, int limit, Set<MsgTypeEnum> types) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store == null || anchor == null) {
                return result;
            }
            List<LocalMessage> list = store.session(anchor.getSessionId(), anchor.getSessionType());
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).uuid.equals(anchor.getUuid())) {
                    index = i;
                    break;
                }
            }
            long time = anchor.getTime();
            boolean older = direction == QueryDirectionEnum.QUERY_OLD;
            if (older) {
                for (int i = (index >= 0 ? index : list.size()) - 1; i >= 0 && result.size() < limit; i--) {
                    LocalMessage m = list.get(i);
                    if ((index >= 0 || time <= 0 || m.time <= time) && (types == null || types.contains(m.msgType))) {
                        result.add(0, m.copy());
                    }
                }
            } else {
                for (int i = index + 1; i < list.size() && result.size() < limit; i++) {
                    LocalMessage m = list.get(i);
                    if ((index >= 0 || m.time > time) && (types == null || types.contains(m.msgType))) {
                        result.add(m.copy());
                    }
                }
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return LocalFuture.succeeded(queryMessageListByUuidBlock(uuids));
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null && uuids != null) {
                for (String uuid : uuids) {
                    LocalMessage found = store.find(uuid);
                    if (found != null) {
                        result.add(found.copy());
                    }
                }
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<IMMessage>> searchMessage(SessionTypeEnum sessionType, String sessionId,
            MsgSearchOption option) {
        List<IMMessage> result = new ArrayList<>();
        String text = option.getSearchContent();
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null) {
                for (LocalMessage m : store.session(sessionId, sessionType)) {
                    boolean matches = (text == null || text.isEmpty() || (m.content != null && m.content.contains(text)))
                            && (option.getFromIds().isEmpty() || option.getFromIds().contains(m.fromAccount))
                            && (option.isAllMessageTypes() || option.getMessageTypes().contains(m.msgType))
                            && m.time >= option.getStartTime()
                            && (option.getEndTime() <= 0 || m.time <= option.getEndTime());
                    if (matches) {
                        result.add(m.copy());
                    }
                }
            }
        }
        return LocalFuture.succeeded(result);
    }

    @Override
    public InvocationFuture<List<MsgIndexRecord>> searchSession(String query, SessionTypeEnum sessionType, String sessionId) {
        List<MsgIndexRecord> result = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null && query != null && !query.isEmpty()) {
                for (LocalMessage m : store.session(sessionId, sessionType)) {
                    if (m.content != null && m.content.contains(query)) {
                        result.add(new MsgIndexRecord(m.copy()));
                    }
                }
            }
        }
        return LocalFuture.succeeded(result);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        deleteChattingHistory(message, false);
    }

    @Override
    public void deleteChattingHistory(IMMessage message, boolean ignore) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null && message != null) {
                store.delete(message.getUuid());
            }
        }
    }

    @Override
    public void deleteChattingHistory(List<IMMessage> messages, boolean ignore) {
        for (IMMessage message : messages) {
            deleteChattingHistory(message, ignore);
        }
    }

    @Override
    public void deleteRangeHistory(String sessionId, SessionTypeEnum sessionType, long startTime, long endTime) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null) {
                store.session(sessionId, sessionType).removeIf(m -> m.time >= startTime && m.time < endTime);
                store.refreshRecent(sessionId, sessionType);
            }
        }
    }

    @Override
    public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
        deleteRangeHistory(sessionId, sessionType, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    @Override
    public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType, boolean ignore) {
        clearChattingHistory(sessionId, sessionType);
    }

    @Override
    public void clearMsgDatabase(boolean clearRecent) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null) {
                store.sessions.clear();
                if (clearRecent) {
                    store.recents.clear();
                } else {
                    for (LocalRecentContact recent : store.recents.values()) {
                        recent.last = null;
                    }
                }
            }
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null) {
                for (LocalRecentContact recent : store.recents.values()) {
                    result.add(recent.copy());
                }
            }
        }
        result.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return LocalFuture.succeeded(result);
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            LocalRecentContact recent = store == null ? null : store.recents.get(AccountStore.key(contactId, sessionType));
            return recent == null ? null : recent.copy();
        }
    }

    @Override
    public void updateRecent(RecentContact contact) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            LocalRecentContact recent = store == null ? null
                    : store.recents.get(AccountStore.key(contact.getContactId(), contact.getSessionType()));
            if (recent != null) {
                recent.tag = contact.getTag();
            }
        }
    }

    @Override
    public InvocationFuture<Void> deleteRecentContact(String contactId, SessionTypeEnum sessionType,
            DeleteTypeEnum deleteType, boolean sendAck) {
        if (deleteType != DeleteTypeEnum.REMOTE) {
            deleteRecentContact2(contactId, sessionType);
        }
        return LocalFuture.succeeded(null);
    }

    @Override
    public void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store != null) {
                store.recents.remove(AccountStore.key(contactId, sessionType));
            }
        }
    }

    /** The server keeps no separate roaming list here: the local one is left as it is. */
    @Override
    public InvocationFuture<Void> deleteRoamingRecentContact(String contactId, SessionTypeEnum sessionType) {
        return LocalFuture.succeeded(null);
    }

    @Override
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        synchronized (NimCore.LOCK) {
            AccountStore store = NimCore.myStore();
            if (store == null) {
                return;
            }
            if (sessionId == null || sessionType == null || sessionType == SessionTypeEnum.None) {
                store.chattingKey = null;
                return;
            }
            store.chattingKey = AccountStore.key(sessionId, sessionType);
            LocalRecentContact recent = store.recents.get(store.chattingKey);
            if (recent != null) {
                recent.unreadCount = 0;
            }
        }
    }
}
