/*
 * Checks the owner's actions on a team member from the member list. tapMember makes a team of the
 * owner and one member, opens its info page and member list, waits for both rows and the member's
 * cached profile, and taps the member's row to open the action popup. Each test then picks an
 * item, found by its string resource, through choose, and waits for the member's entry in the
 * list's members to change: made manager, muted while still a normal member, or removed.
 */
package com.solnora.live.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.solnora.live.R;

import org.junit.Test;

import app.chat.message.UserInfoCache;

/** A team's member list, opened from its info page: the owner's actions on a member. */
public class TeamMemberListActivityTest extends ChatTestCase {

    /** As the team's owner, opens the member list and taps the member's row. */
    private TeamMemberListActivity tapMember(Account owner, Account member) {
        // Each call builds a fresh two-person team owned by owner.
        TeamInfoEditInfoActivity info = openTeamInfo(owner, teamOf(owner, member));
        click(info, R.id.tv_open_all);
        TeamMemberListActivity list = (TeamMemberListActivity) next(info);
        // The owner is listed first; a tap acts once the member's profile has been fetched.
        waitUntil("member's row", () -> list.myMemberType != null && list.mRcvList.getChildCount() == 2
                && UserInfoCache.getProvider().getUserInfo(member.customerId) != null);
        list.mRcvList.getChildAt(1).performClick();
        // Lets the action popup show before a test picks from it.
        idle();
        return list;
    }

    /**
     * A linear search of the list's members by account id; it returns null when the account is no
     * longer a member.
     */
    private static TeamMember memberOf(TeamMemberListActivity list, Account account) {
        for (TeamMember member : list.members) {
            if (member.getAccount().equals(account.customerId)) {
                return member;
            }
        }
        return null;
    }

    @Test
    public void ownerMakesAMemberAdmin() {
        Account bob = register("Bob", 1);
        TeamMemberListActivity list = tapMember(register("Ann", 0), bob);

        choose(list, list.getString(R.string.y2));

        // Polls because the role change arrives after the choice.
        waitUntil("manager", () -> memberOf(list, bob).getType() == TeamMemberType.Manager);
    }

    @Test
    public void ownerMutesAMember() {
        Account bob = register("Bob", 1);
        TeamMemberListActivity list = tapMember(register("Ann", 0), bob);

        choose(list, list.getString(R.string.uw));

        waitUntil("muted", () -> memberOf(list, bob).isMute());
        // Muting leaves the member's role as normal.
        assertEquals(TeamMemberType.Normal, memberOf(list, bob).getType());
    }

    @Test
    public void ownerRemovesAMember() {
        Account bob = register("Bob", 1);
        TeamMemberListActivity list = tapMember(register("Ann", 0), bob);

        choose(list, list.getString(R.string.wr));

        // Only the owner is left after the removal.
        waitUntil("removed", () -> list.members.size() == 1);
        assertTrue(memberOf(list, bob) == null);
    }
}
