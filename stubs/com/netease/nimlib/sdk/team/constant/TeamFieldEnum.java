// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the team fields that TeamService.createTeam/updateTeam set and UpdateTeamAttachment reports.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name,
    ICON,
    Introduce,
    Announcement,
    Extension,
    Ext_Server_Only,
    VerifyType,
    InviteMode,
    BeInviteMode,
    TeamUpdateMode,
    TeamExtensionUpdateMode,
    AllMute
}
