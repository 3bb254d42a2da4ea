// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: one member of a team.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

final class LocalTeamMember implements TeamMember {
    final String tid;
    final String account;
    TeamMemberType type;
    boolean mute;
    boolean inTeam = true;

    LocalTeamMember(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    LocalTeamMember copy() {
        LocalTeamMember copy = new LocalTeamMember(tid, account, type);
        copy.mute = mute;
        copy.inTeam = inTeam;
        return copy;
    }

    /** Owners and managers run the team. */
    boolean isAdmin() {
        return type == TeamMemberType.Owner || type == TeamMemberType.Manager;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public boolean isInTeam() {
        return inTeam;
    }
}
