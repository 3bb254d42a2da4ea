// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: the state of the SDK and of its server in one process (the logged-in account,
// every account's store, the teams, the observers) and the routing of messages between accounts.
// NIMClient reaches the services through it; InProcessServer is the hook for a backend stand-in.
package com.netease.nimlib.sdk.inprocess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.RevokeType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NimCore {
    static final Object LOCK = new Object();

    static final ObserverList<List<IMMessage>> receiveObservers = new ObserverList<>();
    static final ObserverList<CustomNotification> notificationObservers = new ObserverList<>();
    static final ObserverList<IMMessage> statusObservers = new ObserverList<>();
    static final ObserverList<AttachmentProgress> progressObservers = new ObserverList<>();
    static final ObserverList<RevokeMsgNotification> revokeObservers = new ObserverList<>();
    static final ObserverList<List<MessageReceipt>> receiptObservers = new ObserverList<>();
    static final ObserverList<IMMessage> deleteSelfObservers = new ObserverList<>();
    static final ObserverList<List<IMMessage>> deleteSelfBatchObservers = new ObserverList<>();
    static final ObserverList<List<SessionMsgDeleteOption>> deleteSessionObservers = new ObserverList<>();
    static final ObserverList<StatusCode> onlineStatusObservers = new ObserverList<>();

    /** Server side: every account's store and every team. */
    static final Map<String, AccountStore> stores = new HashMap<>();
    static final Map<String, LocalTeam> teams = new LinkedHashMap<>();
    static InProcessServer.TokenCheck tokenCheck;

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static final ArrayDeque<String> LOG = new ArrayDeque<>();
    private static volatile Handler mainHandler;
    private static volatile Context context;
    private static volatile String account;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile boolean notificationsOn = true;
    private static volatile MsgAttachmentParser parser;
    private static long nextTeamId = 20000000L;

    static {
        SERVICES.put(MsgService.class, new MsgServiceImpl());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserveImpl());
        SERVICES.put(TeamService.class, new TeamServiceImpl());
        AuthServiceImpl auth = new AuthServiceImpl();
        SERVICES.put(AuthService.class, auth);
        SERVICES.put(AuthServiceObserver.class, auth);
        SERVICES.put(FriendService.class, new FriendServiceImpl());
        SERVICES.put(MiscService.class, new MiscServiceImpl());
        SERVICES.put(NosService.class, new NosServiceImpl());
        SERVICES.put(SystemMessageService.class, new SystemMessageServiceImpl());
    }

    private NimCore() {
    }

    /** Keeps the app context (for the data folder); NIMClient.init calls it. */
    public static void init(Context appContext) {
        if (appContext != null) {
            Context applicationContext = appContext.getApplicationContext();
            context = applicationContext != null ? applicationContext : appContext;
        }
    }

    /** The implementation of a service interface, as NIMClient.getService hands it out. */
    public static <T> T service(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            throw new IllegalArgumentException("no in-process implementation of " + serviceClass.getName());
        }
        return serviceClass.cast(service);
    }

    public static StatusCode status() {
        return status;
    }

    /** Notifications are not shown in-process; the switch is only kept. */
    public static void toggleNotification(boolean on) {
        notificationsOn = on;
        log("notifications " + (on ? "on" : "off"));
    }

    static String account() {
        return account;
    }

    static boolean online() {
        return account != null && status == StatusCode.LOGINED;
    }

    static void post(Runnable runnable) {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (NimCore.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                handler = mainHandler;
            }
        }
        handler.post(runnable);
    }

    static AccountStore store(String owner) {
        return stores.computeIfAbsent(owner, k -> new AccountStore());
    }

    /** The logged-in account's store, or null when nobody is logged in. */
    static AccountStore myStore() {
        String me = account;
        return me == null ? null : store(me);
    }

    /** Where the SDK keeps files: the app's files folder once init has a context. */
    static File dataDir() {
        Context ctx = context;
        File base = ctx != null ? ctx.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "nim");
        dir.mkdirs();
        return dir;
    }

    static void log(String line) {
        synchronized (LOG) {
            if (LOG.size() >= 500) {
                LOG.removeFirst();
            }
            LOG.addLast(System.currentTimeMillis() + " " + line);
        }
    }

    static List<String> logLines() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    static void setParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    /** A received custom attachment, rebuilt from its JSON by the app's parser (null without one). */
    static MsgAttachment parseAttachment(String json) {
        MsgAttachmentParser current = parser;
        return current == null ? null : current.parse(json);
    }

    static void setStatus(StatusCode newStatus) {
        status = newStatus;
        onlineStatusObservers.post(newStatus);
    }

    static String newTeamId() {
        return String.valueOf(++nextTeamId);
    }

    // ---- login ----

    static LocalFuture<LoginInfo> login(LoginInfo info) {
        synchronized (LOCK) {
            String user = info == null ? null : info.getAccount();
            String token = info == null ? null : info.getToken();
            InProcessServer.TokenCheck check = tokenCheck;
            boolean accepted = user != null && !user.isEmpty()
                    && (check != null ? check.accept(user, token) : token != null && !token.isEmpty());
            if (!accepted) {
                log("login refused for " + user);
                account = null;
                setStatus(StatusCode.PWD_ERROR);
                return LocalFuture.failed(ResponseCode.RES_EUIDPASS);
            }
            account = user;
            // Status jumps from LOGINING to LOGINED within this one synchronous call. The SDK
            // reports its connecting and syncing states asynchronously over the network.
            setStatus(StatusCode.LOGINING);
            AccountStore store = store(user);
            List<IMMessage> pending = new ArrayList<>();
            for (LocalMessage message : store.offline) {
                pending.add(message.copy());
            }
            store.offline.clear();
            setStatus(StatusCode.LOGINED);
            log("login " + user);
            if (!pending.isEmpty()) {
                receiveObservers.post(pending);
            }
            return LocalFuture.succeeded(info);
        }
    }

    static void logout() {
        synchronized (LOCK) {
            log("logout " + account);
            account = null;
            setStatus(StatusCode.UNLOGIN);
        }
    }

    // ---- routing (the server's part); callers hold LOCK ----

    /** Hands message, stored already in the sender's store, to its receivers. */
    static void route(String from, LocalMessage sent) {
        if (sent.sessionType == SessionTypeEnum.Team) {
            LocalTeam team = teams.get(sent.sessionId);
            if (team != null) {
                for (String member : team.members.keySet()) {
                    if (!member.equals(from)) {
                        deliver(member, sent.receivedCopy(sent.sessionId));
                    }
                }
            }
        } else if (sent.sessionType == SessionTypeEnum.P2P && !sent.sessionId.equals(from)) {
            deliver(sent.sessionId, sent.receivedCopy(from));
        }
    }

    /** Stores message for to; reports it at once if to is online, else at its next login. */
    static void deliver(String to, LocalMessage message) {
        AccountStore store = store(to);
        if (message.sessionType == SessionTypeEnum.P2P && store.blackList.contains(message.fromAccount)) {
            return;
        }
        store.put(message);
        if (to.equals(account) && online()) {
            receiveObservers.post(Collections.singletonList(message.copy()));
        } else {
            store.offline.add(message);
        }
    }

    /** Stores a team notification from operator in the team session of each recipient. */
    static void teamNotice(LocalTeam team, String operator, NotificationAttachment attachment,
            Collection<String> recipients) {
        LocalMessage notice = new LocalMessage(team.id, SessionTypeEnum.Team, MsgTypeEnum.notification, "", attachment);
        notice.fromAccount = operator;
        notice.status = MsgStatusEnum.success;
        for (String member : new ArrayList<>(recipients)) {
            LocalMessage copy = notice.copy();
            copy.direct = member.equals(operator) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
            deliver(member, copy);
        }
    }

    /** Reports notification to its receivers that are online; false when none was. */
    static boolean routeNotification(String from, CustomNotification notification) {
        List<String> receivers = new ArrayList<>();
        if (notification.getSessionType() == SessionTypeEnum.Team) {
            LocalTeam team = teams.get(notification.getSessionId());
            if (team != null) {
                receivers.addAll(team.members.keySet());
            }
        } else {
            receivers.add(notification.getSessionId());
        }
        String me = account;
        if (me == null || !online() || me.equals(from) || !receivers.contains(me)
                || store(me).blackList.contains(from)) {
            return false;
        }
        CustomNotification received = new CustomNotification();
        received.setSessionType(notification.getSessionType());
        received.setSessionId(notification.getSessionType() == SessionTypeEnum.Team ? notification.getSessionId() : from);
        received.setFromAccount(from);
        received.setContent(notification.getContent());
        received.setConfig(notification.getConfig());
        received.setTime(System.currentTimeMillis());
        notificationObservers.post(received);
        return true;
    }

    /** reader has read its P2P session with peer up to time: peer's sent messages become read. */
    static void routeReceipt(String reader, String peer, long time) {
        AccountStore store = store(peer);
        for (LocalMessage message : store.session(reader, SessionTypeEnum.P2P)) {
            if (message.direct == MsgDirectionEnum.Out && message.time <= time) {
                message.remoteRead = true;
            }
        }
        if (peer.equals(account) && online()) {
            receiptObservers.post(Collections.singletonList(new MessageReceipt(reader, time)));
        }
    }

    /** Withdraws the message with this uuid from every store; false when no store had it. */
    static boolean revoke(String revoker, String uuid, String postscript) {
        boolean found = false;
        for (Map.Entry<String, AccountStore> entry : stores.entrySet()) {
            LocalMessage removed = entry.getValue().delete(uuid);
            if (removed == null) {
                continue;
            }
            found = true;
            if (entry.getKey().equals(account) && !entry.getKey().equals(revoker) && online()) {
                RevokeType type = removed.sessionType == SessionTypeEnum.Team
                        ? RevokeType.TEAM_DELETE_MSG : RevokeType.P2P_DELETE_MSG;
                revokeObservers.post(new LocalRevokeNotification(removed, revoker, postscript, type));
            }
        }
        return found;
    }
}
