// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: teams kept by the in-process server. Each change is checked against the
// operator's role and announced to the members as a team notification message.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class TeamServiceImpl implements TeamService {

    @Override
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
            String postscript, List<String> members) {
        // The type and postscript arguments are ignored in this stub, unlike the SDK, where type
        // chooses the kind of team created and postscript goes with the invitation. Listed members
        // also join at once here.
        synchronized (NimCore.LOCK) {
            String me = NimCore.account();
            if (!NimCore.online()) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            LocalTeam team = new LocalTeam(NimCore.newTeamId(), me, members);
            if (fields != null) {
                team.fields.putAll(fields);
            }
            NimCore.teams.put(team.id, team);
            NimCore.teamNotice(team, me, new MemberChangeAttachment(NotificationType.InviteMember,
                    new ArrayList<>(team.members.keySet()).subList(1, team.members.size())), team.members.keySet());
            return LocalFuture.succeeded(new CreateTeamResult(team.snapshot(me, NimCore.store(me))));
        }
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = queryTeamBlock(teamId);
        return team == null ? LocalFuture.failed(ResponseCode.RES_ENONEXIST) : LocalFuture.succeeded(team);
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            return team == null ? null : team.snapshot(NimCore.account(), NimCore.myStore());
        }
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> result = new ArrayList<>();
        synchronized (NimCore.LOCK) {
            String me = NimCore.account();
            for (LocalTeam team : NimCore.teams.values()) {
                if (me != null && team.members.containsKey(me)) {
                    result.add(team.snapshot(me, NimCore.myStore()));
                }
            }
        }
        return LocalFuture.succeeded(result);
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            if (team == null) {
                return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            List<TeamMember> result = new ArrayList<>();
            for (LocalTeamMember member : team.members.values()) {
                result.add(member.copy());
            }
            return LocalFuture.succeeded(result);
        }
    }

    @Override
    public InvocationFuture<TeamMember> queryTeamMember(String teamId, String account) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            LocalTeamMember member = team == null ? null : team.members.get(account);
            return member == null ? LocalFuture.failed(ResponseCode.RES_ENONEXIST) : LocalFuture.succeeded(member.copy());
        }
    }

    @Override
    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            LocalTeamMember operator = operator(team);
            if (operator == null) {
                return failure(team);
            }
            if (team.snapshot(null, null).getTeamInviteMode() == TeamInviteModeEnum.Manager && !operator.isAdmin()) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            List<String> already = new ArrayList<>();
            for (String account : accounts) {
                if (team.members.containsKey(account)) {
                    already.add(account);
                }
            }
            // Accounts join here as soon as they are added, with no invitation step. In the SDK,
            // an advanced team's invitees may first have to accept, depending on the team's
            // invitee-consent mode.
            List<String> added = team.addMembers(accounts);
            if (!added.isEmpty()) {
                NimCore.teamNotice(team, operator.account, new MemberChangeAttachment(NotificationType.InviteMember, added),
                        team.members.keySet());
            }
            return LocalFuture.succeeded(already);
        }
    }

    @Override
    public InvocationFuture<Void> removeMember(String teamId, String account) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            LocalTeamMember operator = operator(team);
            if (operator == null) {
                return failure(team);
            }
            LocalTeamMember target = team.members.get(account);
            if (target == null) {
                return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            if (!operator.isAdmin() || target.type == TeamMemberType.Owner
                    || (target.type == TeamMemberType.Manager && operator.type != TeamMemberType.Owner)) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            List<String> recipients = new ArrayList<>(team.members.keySet());
            team.members.remove(account);
            NimCore.teamNotice(team, operator.account,
                    new MemberChangeAttachment(NotificationType.KickMember, Collections.singletonList(account)), recipients);
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<List<TeamMember>> addManagers(String teamId, List<String> accounts) {
        return setRole(teamId, accounts, TeamMemberType.Manager, NotificationType.AddTeamManager);
    }

    @Override
    public InvocationFuture<List<TeamMember>> removeManagers(String teamId, List<String> accounts) {
        return setRole(teamId, accounts, TeamMemberType.Normal, NotificationType.RemoveTeamManager);
    }

    /** Only the owner appoints or dismisses managers. */
    private static InvocationFuture<List<TeamMember>> setRole(String teamId, List<String> accounts, TeamMemberType role,
            NotificationType noticeType) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            LocalTeamMember operator = operator(team);
            if (operator == null) {
                return failure(team);
            }
            if (operator.type != TeamMemberType.Owner) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            List<TeamMember> changed = new ArrayList<>();
            List<String> changedAccounts = new ArrayList<>();
            for (String account : accounts) {
                LocalTeamMember member = team.members.get(account);
                if (member != null && member.type != TeamMemberType.Owner) {
                    member.type = role;
                    changed.add(member.copy());
                    changedAccounts.add(account);
                }
            }
            if (!changedAccounts.isEmpty()) {
                NimCore.teamNotice(team, operator.account, new MemberChangeAttachment(noticeType, changedAccounts),
                        team.members.keySet());
            }
            return LocalFuture.succeeded(changed);
        }
    }

    @Override
    public InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            LocalTeamMember operator = operator(team);
            if (operator == null) {
                return failure(team);
            }
            LocalTeamMember target = team.members.get(account);
            if (target == null) {
                return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            if (!operator.isAdmin() || target.type == TeamMemberType.Owner) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            target.mute = mute;
            NimCore.teamNotice(team, operator.account, new MuteMemberAttachment(Collections.singletonList(account), mute),
                    team.members.keySet());
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute) {
        return update(teamId, TeamFieldEnum.AllMute, mute ? TeamAllMuteModeEnum.MuteNormal : TeamAllMuteModeEnum.Cancel, true);
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            if (operator(team) == null) {
                return failure(team);
            }
            NimCore.myStore().teamNotify.put(teamId, notifyType);
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return update(teamId, field, value, false);
    }

    /** Managers change the team; everyone may when its update mode is All (adminOnly aside). */
    private static InvocationFuture<Void> update(String teamId, TeamFieldEnum field, Serializable value, boolean adminOnly) {
        synchronized (NimCore.LOCK) {
            LocalTeam team = NimCore.teams.get(teamId);
            LocalTeamMember operator = operator(team);
            if (operator == null) {
                return failure(team);
            }
            boolean everyone = !adminOnly && team.snapshot(null, null).getTeamUpdateMode() == TeamUpdateModeEnum.All;
            if (!operator.isAdmin() && !everyone) {
                return LocalFuture.failed(ResponseCode.RES_EFORBIDDEN);
            }
            team.fields.put(field, value);
            NimCore.teamNotice(team, operator.account, new UpdateTeamAttachment(Collections.singletonMap(field, value)),
                    team.members.keySet());
            return LocalFuture.succeeded(null);
        }
    }

    /** The logged-in account's membership of team, or null (not logged in, no team, not a member). */
    private static LocalTeamMember operator(LocalTeam team) {
        String me = NimCore.account();
        return team == null || !NimCore.online() ? null : team.members.get(me);
    }

    private static <T> InvocationFuture<T> failure(LocalTeam team) {
        return LocalFuture.failed(team == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_EFORBIDDEN);
    }
}
