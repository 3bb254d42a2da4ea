// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// a team (group chat) and its settings, as TeamService returns it.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    String getIntroduce();

    String getCreator();

    int getMemberCount();

    int getMemberLimit();

    /** The app-defined extension (JSON text). */
    String getExtension();

    /** The server-only extension (JSON text). */
    String getExtServer();

    /** Whether the logged-in account is a member. */
    boolean isMyTeam();

    boolean isAllMute();

    TeamAllMuteModeEnum getMuteMode();

    VerifyTypeEnum getVerifyType();

    TeamInviteModeEnum getTeamInviteMode();

    TeamBeInviteModeEnum getTeamBeInviteMode();

    TeamUpdateModeEnum getTeamUpdateMode();

    /** How the logged-in account is notified of this team's messages. */
    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
