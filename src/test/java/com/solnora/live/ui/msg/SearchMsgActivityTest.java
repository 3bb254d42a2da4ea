/*
 * Checks message search within a team. Bob's message goes to the team on the in-process IM server,
 * then Ann opens the team's info page and its search screen. The search helper types the words,
 * taps search and returns how many result rows are laid out: a word from the message gives one row
 * and a word not in it gives none.
 */
package com.solnora.live.ui.msg;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.inprocess.InProcessServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solnora.live.R;

import org.junit.Test;

/** Searching a team's messages, from the team's info page. */
public class SearchMsgActivityTest extends ChatTestCase {

    private static int search(SearchMsgActivity search, String words) {
        search.mEdtInput.setText(words);
        click(search, R.id.iv_search);
        waitIdle();
        // Counts laid-out rows, so it relies on the idle wait above.
        return search.mRcvList.getChildCount();
    }

    @Test
    public void searchFindsSentWordsAndNothingForUnsentOnes() {
        Account ann = register("Ann", 0);
        Account bob = register("Bob", 1);
        String teamId = teamOf(ann, bob);
        // Bob's app sends to the team.
        InProcessServer.sendMessage(bob.customerId, MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team,
                "Picnic on Sunday at the lake"));
        TeamInfoEditInfoActivity info = openTeamInfo(ann, teamId);
        click(info, R.id.rl_search_msg);
        SearchMsgActivity search = (SearchMsgActivity) next(info);

        assertEquals(1, search(search, "Sunday"));
        assertEquals("Picnic on Sunday at the lake", search.messages.get(0).getContent());
        // The same screen is reused, so a new search must clear the earlier result.
        assertEquals(0, search(search, "concert"));
    }
}
