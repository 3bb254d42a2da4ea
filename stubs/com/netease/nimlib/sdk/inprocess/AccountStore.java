// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: what the server and the local database keep for one account: its messages
// per session (in time order), recent contacts, black list and notification switches.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountStore {
    private static long nextSeq;

    final Map<String, List<LocalMessage>> sessions = new LinkedHashMap<>();
    final Map<String, LocalRecentContact> recents = new LinkedHashMap<>();
    final Set<String> blackList = new HashSet<>();
    final Set<String> mutedAccounts = new HashSet<>();
    final Map<String, TeamMessageNotifyTypeEnum> teamNotify = new HashMap<>();
    /** Messages that arrived while the account was offline, handed to the receive observers at login. */
    final List<LocalMessage> offline = new ArrayList<>();
    String chattingKey;

    static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    List<LocalMessage> session(String sessionId, SessionTypeEnum sessionType) {
        return sessions.computeIfAbsent(key(sessionId, sessionType), k -> new ArrayList<>());
    }

    /** Stores message (replacing one with its uuid) in time order, and updates the recent contact. */
    void put(LocalMessage message) {
        List<LocalMessage> list = session(message.sessionId, message.sessionType);
        remove(list, message.uuid);
        message.seq = ++nextSeq;
        int index = list.size();
        while (index > 0 && list.get(index - 1).time > message.time) {
            index--;
        }
        list.add(index, message);
        String key = key(message.sessionId, message.sessionType);
        LocalRecentContact recent = recents.computeIfAbsent(key,
                k -> new LocalRecentContact(message.sessionId, message.sessionType));
        if (recent.last == null || recent.last.time <= message.time) {
            recent.last = message;
        }
        if (message.countsUnread() && !key.equals(chattingKey)) {
            recent.unreadCount++;
        }
    }

    LocalMessage find(String uuid) {
        for (List<LocalMessage> list : sessions.values()) {
            for (LocalMessage message : list) {
                if (message.uuid.equals(uuid)) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Removes the message with this uuid from whichever session holds it; returns it, or null. */
    LocalMessage delete(String uuid) {
        for (List<LocalMessage> list : sessions.values()) {
            LocalMessage removed = remove(list, uuid);
            if (removed != null) {
                refreshRecent(removed.sessionId, removed.sessionType);
                return removed;
            }
        }
        return null;
    }

    /** Points the recent contact at the session's newest remaining message. */
    void refreshRecent(String sessionId, SessionTypeEnum sessionType) {
        LocalRecentContact recent = recents.get(key(sessionId, sessionType));
        if (recent != null) {
            List<LocalMessage> list = session(sessionId, sessionType);
            recent.last = list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    private static LocalMessage remove(List<LocalMessage> list, String uuid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uuid.equals(uuid)) {
                return list.remove(i);
            }
        }
        return null;
    }
}
