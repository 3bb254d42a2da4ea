/*
 * Filters the team member dialog's list as the search text changes. A member matches by account or
 * by the display name from UserInfoCache. The clear button shows only while there is text.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.chat.message.UserInfoCache;
import app.util.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SearchTextWatcher extends SimpleTextWatcher {

    public final TeamMemberDialog dialog;

    public SearchTextWatcher(TeamMemberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is lowercased but accounts are not. An account like "Ab12" does not match the
        // query "ab" by account, only through its display name.
        String searchText = s.toString().toLowerCase();
        if (TextUtils.isEmpty(searchText)) {
            dialog.clearButton.setVisibility(View.GONE);
            dialog.adapter.setNewData(dialog.members);
        } else {
            dialog.clearButton.setVisibility(View.VISIBLE);
            List<TeamMember> result = new ArrayList<>();
            for (TeamMember member : dialog.members) {
                String account = member.getAccount();
                if (account.contains(searchText)) {
                    result.add(member);
                } else {
                    // The name is looked up only when the account does not match, so each member
                    // is added at most once. Members with no cached user info or an empty name are
                    // left out.
                    UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(account);
                    if (userInfo != null) {
                        String name = userInfo.getName();
                        if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(searchText)) {
                            result.add(member);
                        }
                    }
                }
            }
            dialog.adapter.setNewData(result);
        }
    }
}
