// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the kind of team event that a team notification message reports.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    InviteMember,
    KickMember,
    LeaveTeam,
    UpdateTeam,
    DismissTeam,
    PassTeamApply,
    TransferOwner,
    AddTeamManager,
    RemoveTeamManager,
    AcceptInvite,
    MuteTeamMember,
    SUPER_TEAM_INVITE,
    SUPER_TEAM_KICK,
    SUPER_TEAM_LEAVE,
    SUPER_TEAM_UPDATE_T_INFO,
    SUPER_TEAM_DISMISS,
    SUPER_TEAM_APPLY_PASS,
    SUPER_TEAM_CHANGE_OWNER,
    SUPER_TEAM_ADD_MANAGER,
    SUPER_TEAM_REMOVE_MANAGER,
    SUPER_TEAM_INVITE_ACCEPT,
    SUPER_TEAM_MUTE_TLIST
}
