// The stand-in server's hook. Part of the in-process stand-in for the NetEase IM SDK
// (com.netease.nimlib.sdk), which no registry serves at this version; the real SDK has no such class.
// A backend stand-in running in the same process uses it to act as the IM server or as other accounts:
// it sends messages and custom notifications (a video-call invite, a system notice) to an account,
// withdraws messages, sends read receipts, seeds teams, and sets the login token check.
// Everything it sends is delivered on the main looper to the logged-in account's observers, or kept
// for an offline account until its next login (custom notifications reach online accounts only).
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;

import java.util.ArrayList;
import java.util.List;

public final class InProcessServer {
    /** Decides whether a login token is valid for an account. */
    public interface TokenCheck {
        boolean accept(String account, String token);
    }

    private InProcessServer() {
    }

    /** Sets the login check; null restores the default, which accepts any non-empty token. */
    public static void setTokenCheck(TokenCheck check) {
        synchronized (NimCore.LOCK) {
            NimCore.tokenCheck = check;
        }
    }

    /**
     * Sends message, built with MessageBuilder, as fromAccount: a P2P message goes to the account in
     * its sessionId, a Team message to every member of the team in its sessionId but the sender.
     * Custom attachments reach the receiver through the app's registered MsgAttachmentParser.
     */
    public static void sendMessage(String fromAccount, IMMessage message) {
        LocalMessage sent = LocalMessage.of(message);
        synchronized (NimCore.LOCK) {
            sent.fromAccount = fromAccount;
            sent.direct = MsgDirectionEnum.Out;
            sent.status = MsgStatusEnum.success;
            sent.time = System.currentTimeMillis();
            NimCore.store(fromAccount).put(sent.copy());
            NimCore.route(fromAccount, sent);
            NimCore.log("server message from " + fromAccount + " to " + sent.sessionType + "/" + sent.sessionId);
        }
    }

    /**
     * Sends notification as fromAccount to the account (P2P) or team in its sessionId; returns whether
     * an online receiver got it.
     */
    public static boolean sendCustomNotification(String fromAccount, CustomNotification notification) {
        synchronized (NimCore.LOCK) {
            NimCore.log("server notification from " + fromAccount + " to " + notification.getSessionId());
            return NimCore.routeNotification(fromAccount, notification);
        }
    }

    /** readerAccount has read its P2P chat with peerAccount up to time (peer's messages turn read). */
    public static void sendReadReceipt(String readerAccount, String peerAccount, long time) {
        synchronized (NimCore.LOCK) {
            NimCore.routeReceipt(readerAccount, peerAccount, time);
        }
    }

    /** Withdraws the message with this uuid for everyone, reported as revoked by revokerAccount. */
    public static boolean revokeMessage(String revokerAccount, String uuid, String postscript) {
        synchronized (NimCore.LOCK) {
            return NimCore.revoke(revokerAccount, uuid, postscript);
        }
    }

    /**
     * Creates (or replaces) the team teamId, owned by owner, with a name and members, and announces the
     * members in the team's session.
     */
    public static void putTeam(String teamId, String owner, String name, List<String> members) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = new LocalTeam(teamId, owner, members);
            team.fields.put(TeamFieldEnum.Name, name);
            NimCore.teams.put(teamId, team);
            List<String> invited = new ArrayList<>(team.members.keySet());
            invited.remove(owner);
            NimCore.teamNotice(team, owner, new MemberChangeAttachment(NotificationType.InviteMember, invited),
                    team.members.keySet());
        }
    }
}
