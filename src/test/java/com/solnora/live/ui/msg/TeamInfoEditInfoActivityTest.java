/*
 * Drives a team's info screen through ChatTestCase helpers, using a two-member team that teamOf
 * makes for Ann and Bob. The tests check that Ann's rename reaches both the NIM server and the
 * screen, and that a blank name is refused with nothing changed. They also check that Bob as a
 * plain member sees no owner controls, and that Ann's switch turning off add and remove for
 * managers hides those controls from Bob once he is a manager.
 */
package com.solnora.live.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.solnora.live.R;
import com.solnora.live.util.dialog.EditNicknamePopView;

import org.junit.Test;

import java.util.Collections;

/** A team's info page, opened from its chat: the owner edits the team's name. */
public class TeamInfoEditInfoActivityTest extends ChatTestCase {

    /**
     * queryTeam answers through a callback, which stores the team in the one-slot array while the
     * method polls until the slot is set.
     */
    private static String nameOnServer(String teamId) {
        Team[] team = new Team[1];
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(
                new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team result, Throwable exception) {
                        team[0] = result;
                    }
                });
        waitUntil("team", () -> team[0] != null);
        return team[0].getName();
    }

    private static void rename(TeamInfoEditInfoActivity info, String name) {
        click(info, R.id.rl_gr_name);
        EditNicknamePopView edit = find(info, EditNicknamePopView.class);
        edit.mEditNickname.setText(name);
        edit.mTvSave.performClick();
        // waitIdle lets the save request and the screen's update settle before the caller checks
        // them.
        waitIdle();
    }

    @Test
    public void ownerRenamesTheTeam() {
        Account ann = register("Ann", 0);
        String teamId = teamOf(ann, register("Bob", 1));
        TeamInfoEditInfoActivity info = openTeamInfo(ann, teamId);

        rename(info, "Night owls");

        // The label changes only after the server answers, so it is polled.
        waitUntil("name shown", () -> "Night owls".equals(info.mTvGroupName.getText().toString()));
        assertEquals("Night owls", nameOnServer(teamId));
    }

    @Test
    public void blankTeamNameIsRefused() {
        Account ann = register("Ann", 0);
        String teamId = teamOf(ann, register("Bob", 1));
        TeamInfoEditInfoActivity info = openTeamInfo(ann, teamId);

        // Three spaces count as blank, just like an empty name.
        rename(info, "   ");

        // The edit popup stays open, and the name is unchanged both on the server and on screen,
        // so no rename was sent.
        assertNotNull("the edit stays open", find(info, EditNicknamePopView.class));
        assertEquals("Ann's team", nameOnServer(teamId));
        assertEquals("Ann's team", info.mTvGroupName.getText().toString());
    }

    @Test
    public void aMemberGetsNoOwnerSettings() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        TeamInfoEditInfoActivity info = openTeamInfo(bob, teamOf(ann, bob));

        // isShown is false when the view or any ancestor is not visible.
        assertFalse(info.mLlOwnEdit.isShown());
        assertFalse(info.mRlGrAdmin.isShown());
        assertFalse(info.mLlAddRmContainer.isShown());
    }

    @Test
    public void ownersSwitchTakesAddAndRemoveFromManagers() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        String teamId = teamOf(ann, bob);
        TeamInfoEditInfoActivity owner = openTeamInfo(ann, teamId);
        // Bob is made a manager directly through the SDK, not through the screen.
        NIMClient.getService(TeamService.class).addManagers(teamId, Collections.singletonList(bob.customerId));
        owner.mSbtvAdminAd.setChecked(false);
        // The switch's state is saved into the team's extension; waiting for "false" there makes
        // sure it is stored before Bob opens the page.
        waitUntil("switch saved", () -> owner.teamExtension.contains("false"));

        TeamInfoEditInfoActivity info = openTeamInfo(bob, teamId);
        // Confirming that Bob is a manager shows the hidden add-and-remove row is due to the
        // switch, not to his role.
        assertEquals(TeamMemberType.Manager, info.memberType);
        assertFalse(info.mLlAddRmContainer.isShown());
    }
}
