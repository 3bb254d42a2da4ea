// Part of the in-process stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry
// serves at this version: a team as the server keeps it (fields and members), and the snapshots of it
// that TeamService hands out.
package com.netease.nimlib.sdk.inprocess;

import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalTeam implements Team {
    static final int MEMBER_LIMIT = 200;

    final String id;
    final String creator;
    final EnumMap<TeamFieldEnum, Serializable> fields = new EnumMap<>(TeamFieldEnum.class);
    /** Current members by account (server copy only). */
    final Map<String, LocalTeamMember> members = new LinkedHashMap<>();
    /** Snapshot only: the member count and the viewing account's standing. */
    private int memberCount;
    private boolean viewerIsMember;
    private TeamMessageNotifyTypeEnum viewerNotifyType = TeamMessageNotifyTypeEnum.All;

    LocalTeam(String id, String creator, List<String> memberAccounts) {
        this.id = id;
        this.creator = creator;
        members.put(creator, new LocalTeamMember(id, creator, TeamMemberType.Owner));
        addMembers(memberAccounts);
    }

    private LocalTeam(LocalTeam source) {
        this.id = source.id;
        this.creator = source.creator;
        this.fields.putAll(source.fields);
    }

    /** Adds the accounts that are not members yet and returns them. */
    List<String> addMembers(List<String> accounts) {
        List<String> added = new ArrayList<>();
        for (String account : accounts) {
            if (account != null && !account.isEmpty() && !members.containsKey(account)) {
                members.put(account, new LocalTeamMember(id, account, TeamMemberType.Normal));
                added.add(account);
            }
        }
        return added;
    }

    /** A copy as the account viewer sees it now. */
    LocalTeam snapshot(String viewer, AccountStore viewerStore) {
        LocalTeam copy = new LocalTeam(this);
        copy.memberCount = members.size();
        copy.viewerIsMember = viewer != null && members.containsKey(viewer);
        TeamMessageNotifyTypeEnum notify = viewerStore == null ? null : viewerStore.teamNotify.get(id);
        copy.viewerNotifyType = notify == null ? TeamMessageNotifyTypeEnum.All : notify;
        return copy;
    }

    private <T> T field(TeamFieldEnum field, Class<T> type, T fallback) {
        Object value = fields.get(field);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return field(TeamFieldEnum.Name, String.class, "");
    }

    @Override
    public String getIcon() {
        return field(TeamFieldEnum.ICON, String.class, null);
    }

    @Override
    public String getIntroduce() {
        return field(TeamFieldEnum.Introduce, String.class, null);
    }

    @Override
    public String getCreator() {
        return creator;
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public int getMemberLimit() {
        // Every team reports a member limit of 200 in this stub, whereas the NetEase SDK reports
        // each team's own configured limit.
        return MEMBER_LIMIT;
    }

    @Override
    public String getExtension() {
        return field(TeamFieldEnum.Extension, String.class, null);
    }

    @Override
    public String getExtServer() {
        return field(TeamFieldEnum.Ext_Server_Only, String.class, null);
    }

    @Override
    public boolean isMyTeam() {
        return viewerIsMember;
    }

    @Override
    public boolean isAllMute() {
        return getMuteMode() != TeamAllMuteModeEnum.Cancel;
    }

    @Override
    public TeamAllMuteModeEnum getMuteMode() {
        return field(TeamFieldEnum.AllMute, TeamAllMuteModeEnum.class, TeamAllMuteModeEnum.Cancel);
    }

    @Override
    public VerifyTypeEnum getVerifyType() {
        return field(TeamFieldEnum.VerifyType, VerifyTypeEnum.class, VerifyTypeEnum.Apply);
    }

    @Override
    public TeamInviteModeEnum getTeamInviteMode() {
        return field(TeamFieldEnum.InviteMode, TeamInviteModeEnum.class, TeamInviteModeEnum.Manager);
    }

    @Override
    public TeamBeInviteModeEnum getTeamBeInviteMode() {
        return field(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.class, TeamBeInviteModeEnum.NeedAuth);
    }

    @Override
    public TeamUpdateModeEnum getTeamUpdateMode() {
        return field(TeamFieldEnum.TeamUpdateMode, TeamUpdateModeEnum.class, TeamUpdateModeEnum.Manager);
    }

    @Override
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return viewerNotifyType;
    }
}
