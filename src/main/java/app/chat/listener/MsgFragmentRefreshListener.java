/*
 * Observes user-info changes and refreshes the whole message list on each change. It ignores which
 * accounts the list names, so even an empty list triggers a refresh.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.MsgFragment;

import java.util.List;

import app.chat.message.UserInfoObserver;

public class MsgFragmentRefreshListener implements UserInfoObserver {

    public final MsgFragment fragment;

    public MsgFragmentRefreshListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserInfoChanged(List<String> users) {
        fragment.refreshList();
    }
}
