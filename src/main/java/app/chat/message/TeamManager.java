/*
 * Keeps a process-wide team cache and turns message revokes into local tip messages. getTeam reads
 * the cache first and falls back to a blocking SDK query, caching any team it finds.
 * loadTeamsAndObserveRevokes replaces the cache asynchronously with the server's team list and
 * registers a revoke observer. That observer writes a success-status tip into the revoked
 * message's session at the revoked message's time, naming the revoker when the user-info provider
 * knows them.
 */
package app.chat.message;

import android.util.Log;

import app.util.AppGlobals;

import com.solnora.live.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.RevokeType;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TeamManager {

    /**
     * A ConcurrentHashMap, so null keys and values are rejected; getTeam only stores non-null
     * teams.
     */
    public static Map<String, Team> teamCache = new ConcurrentHashMap<>();

    /**
     * On a cache miss it calls queryTeamBlock, which blocks the calling thread. A found team is
     * stored again, so later calls for it skip the SDK. When neither the cache nor the SDK has the
     * team it returns null and caches nothing; a null teamId makes the map throw
     * NullPointerException.
     */
    public static Team getTeam(String teamId) {
        Team t = teamCache.get(teamId);
        if (t == null) {
            t = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        }
        if (t != null) {
            teamCache.put(teamId, t);
        }
        return t;
    }

    /**
     * Passing true as the last argument registers the revoke observer; false would unregister it.
     */
    public static void loadTeamsAndObserveRevokes() {

        NIMClient.getService(TeamService.class)
                .queryTeamList()
                .setCallback(new RequestCallbackWrapper<List<Team>>() {
                    @Override
                    public void onResult(int code, List<Team> result, Throwable exception) {
                        // Only a 200 result touches the cache. Clearing before the refill drops
                        // teams the server no longer lists, and an empty list leaves the cache
                        // empty. Any other code keeps the old entries.
                        if (code == 200) {
                            teamCache.clear();
                            if (result.size() > 0) {
                                for (Team team : result) {
                                    teamCache.put(team.getId(), team);
                                }
                            }
                        }
                    }
                });

        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new Observer<RevokeMsgNotification>() {
                                                                               @Override
                                                                               public void onEvent(RevokeMsgNotification notification) {
                                                                                   // A tip needs the revoked message's session and
                                                                                   // time, so notifications without a message are
                                                                                   // skipped.
                                                                                   if (notification == null || notification.getMessage() == null) {
                                                                                       return;
                                                                                   }
                                                                                   Log.i("NimMsgRevokeObserver", String.format("notification type=%s, postscript=%s", notification.getNotificationType(), notification.getCustomInfo()));

                                                                                   // The two one-way-delete revoke types produce no
                                                                                   // tip.
                                                                                   if (notification.getRevokeType() == RevokeType.P2P_ONE_WAY_DELETE_MSG
                                                                                           || notification.getRevokeType() == RevokeType.TEAM_ONE_WAY_DELETE_MSG) {

                                                                                       return;
                                                                                   }

                                                                                   IMMessage deletedMessage = notification.getMessage();
                                                                                   String revokeAccount = notification.getRevokeAccount();
                                                                                   // When the provider returns null for the revoking
                                                                                   // account, the tip holds only the R.string.wz text.
                                                                                   UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(revokeAccount);

                                                                                   final IMMessage tipMessage = MessageBuilder.createTipMessage(deletedMessage.getSessionId(),
                                                                                           deletedMessage.getSessionType());

                                                                                   if (userInfo != null) {
                                                                                       tipMessage.setContent(userInfo.getName() + AppGlobals.getString2(R.string.wz));
                                                                                   } else {
                                                                                       tipMessage.setContent(AppGlobals.getString2(R.string.wz));
                                                                                   }
                                                                                   tipMessage.setStatus(MsgStatusEnum.success);
                                                                                   CustomMessageConfig config = new CustomMessageConfig();
                                                                                   // With unread counting disabled, the tip does not
                                                                                   // raise the session's unread count.
                                                                                   config.enableUnreadCount = false;
                                                                                   tipMessage.setConfig(config);
                                                                                   // The tip is saved only locally, with notify set to
                                                                                   // true and the revoked message's time, so it sorts
                                                                                   // where that message stood.
                                                                                   NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, deletedMessage.getTime());
                                                                               }
                                                                           }
                , true);
    }
}
