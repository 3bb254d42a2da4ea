/*
 * One listener class serves three switches on the team settings screen, picked by mode. Mode 0
 * sends mute-all for members, 1 rewrites the invDelUser flag in the team extension JSON, and any
 * other value changes how this user is notified of team messages. Each request's reply goes to its
 * own callback, and for modes 0 and 1 that callback reverts the switch on failure.
 */
package app.chat.listener;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.util.Objects;

public final class TeamSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TeamInfoEditInfoActivity activity;

    public TeamSwitchListener(TeamInfoEditInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                TeamInfoEditInfoActivity host = activity;
                Objects.requireNonNull(host);
                NIMClient.getService(TeamService.class).muteAllTeamMember(host.teamId, isChecked)
                        .setCallback(new MuteAllCallback(host, isChecked));
                break;
            }
            case 1: {
                TeamInfoEditInfoActivity host = activity;
                // An empty extension becomes {} so that parsing yields an empty object. Existing
                // keys are kept and only invDelUser is set, so {} with the switch on becomes
                // {"invDelUser":true}.
                if (TextUtils.isEmpty(host.teamExtension)) {
                    host.teamExtension = "{}";
                }

                JSONObject extension = JSON.parseObject(host.teamExtension);
                extension.put("invDelUser", isChecked);
                String json = extension.toJSONString();
                // teamExtension itself changes only when ExtensionUpdateCallback sees success. A
                // failed update therefore leaves the old JSON as the base for the next toggle.
                NIMClient.getService(TeamService.class).updateTeam(host.teamId, TeamFieldEnum.Extension, json)
                        .setCallback(new ExtensionUpdateCallback(host, json, isChecked));
                break;
            }
            default: {
                TeamInfoEditInfoActivity host = activity;
                Objects.requireNonNull(host);
                // Checked means notify for all messages (All) and unchecked means Mute. The reply
                // is dropped, so this switch is not reverted if the request fails.
                NIMClient.getService(TeamService.class).muteTeam(host.teamId,
                        isChecked ? TeamMessageNotifyTypeEnum.All : TeamMessageNotifyTypeEnum.Mute)
                        .setCallback(new TeamNoopCallback(host));
            }
        }
    }
}
