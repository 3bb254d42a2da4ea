/*
 * Click handling for the team member list. A tap on a member's photo opens that member's homepage.
 * A tap on the row either returns the member to the caller in search mode or opens an action menu
 * whose options depend on both the viewer's role and the tapped member's role. The chosen menu row
 * is handed to a separate listener built with the screen and the member. Owners, the official
 * admin account and accounts exactly 5 characters long never get a menu.
 */
package app.chat.listener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.msg.TeamMemberListActivity;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Comparator;
import java.util.Objects;

import app.chat.message.UserInfoCache;
import com.lxj.xpopup.core.PopupInfo;

public final class MemberItemClickListener implements BaseQuickAdapter.OnItemChildClickListener , BaseQuickAdapter.OnItemClickListener {
    public final TeamMemberListActivity activity;

    public MemberItemClickListener(TeamMemberListActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        TeamMemberListActivity host = activity;
        Comparator<TeamMember> comparator = TeamMemberListActivity.memberComparator;
        Objects.requireNonNull(host);
        TeamMember member = (TeamMember) adapter.getData().get(i);
        // Only the photo child opens the homepage. Clicks on any other child view of the row are
        // ignored here.
        if (view.getId() == R.id.civ_photo) {
            HomepageActivity.startWithChat(host.activity, member.getAccount(), false);
        }

    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, int i) {
        final TeamMemberListActivity activity = this.activity;
        Comparator<TeamMember> comparator = TeamMemberListActivity.memberComparator;
        Objects.requireNonNull(activity);
        final TeamMember member = (TeamMember) adapter.getData().get(i);
        // In search mode the row acts as a picker: the account goes back under the key customerId
        // with result -1 (RESULT_OK) and the screen closes, with no menu shown.
        if (activity.searchMsgMode) {
            Intent intent = new Intent();
            intent.putExtra("customerId", member.getAccount());
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            TeamMemberType memberType = member.getType();
            TeamMemberType ownerType = TeamMemberType.Owner;
            // The three nested checks filter out targets that get no menu: the team owner, the
            // account in officialAdminAccount, and any account whose length is exactly 5. For them
            // the tap does nothing.
            if (memberType != ownerType) {
                if (!member.getAccount().equals(activity.officialAdminAccount)) {
                    if (member.getAccount().length() != 5) {
                        // The name from this cached user info becomes the popup title.
                        UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(member.getAccount());
                        TeamMemberType myType = activity.myMemberType;
                        if (myType != null) {
                            // An owner gets a three-row menu for a Manager or a Normal member, and
                            // no menu for other member types. The middle label is uw for an
                            // unmuted member and mz for a muted one.
                            if (myType == ownerType) {
                                if (member.getType() == TeamMemberType.Manager) {
                                    PopupInfo config = new PopupInfo();
                                    String name = userInfo.getName();
                                    // For a Manager the first label is wq, the last is wr, and the
                                    // chosen row goes to TeamManagerRemoveListener along with this
                                    // member.
                                    String[] options = new String[]{activity.getString(R.string.wq),
                                            activity.getString(!member.isMute() ? R.string.uw
                                                    : R.string.mz), activity.getString(R.string.wr)};
                                    TeamManagerRemoveListener listener = new TeamManagerRemoveListener(activity, member);
                                    // The popup is configured by setting its fields directly. A
                                    // null iconIds gives text-only rows, and checkedPosition -1
                                    // leaves no row marked.
                                    CenterListPopupView popup = new CenterListPopupView(activity.activity, 0, 0);
                                    popup.title = name;
                                    popup.data = options;
                                    popup.iconIds = null;
                                    popup.checkedPosition = -1;
                                    RecyclerView recyclerView = popup.recyclerView;
                                    // If the list view already exists, its adapter is told the
                                    // data changed. Otherwise the new data is read when the popup
                                    // builds its list.
                                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                                        popup.recyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                    popup.selectListener = listener;
                                    popup.popupInfo = config;
                                    popup.show();
                                } else if (member.getType() == TeamMemberType.Normal) {
                                    PopupInfo config = new PopupInfo();
                                    String name = userInfo.getName();
                                    // For a Normal member the first label is y2 and the choice
                                    // goes to TeamManagerAddListener. The other two rows match the
                                    // Manager menu.
                                    String[] options = new String[]{activity.getString(R.string.y2),
                                            activity.getString(!member.isMute() ? R.string.uw
                                                    : R.string.mz), activity.getString(R.string.wr)};
                                    TeamManagerAddListener listener = new TeamManagerAddListener(activity, member);
                                    CenterListPopupView popup = new CenterListPopupView(activity.activity, 0, 0);
                                    popup.title = name;
                                    popup.data = options;
                                    popup.iconIds = null;
                                    popup.checkedPosition = -1;
                                    RecyclerView recyclerView = popup.recyclerView;
                                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                                        popup.recyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                    popup.selectListener = listener;
                                    popup.popupInfo = config;
                                    popup.show();
                                }
                            } else if (myType == TeamMemberType.Manager) {
                                if (member.getType() == TeamMemberType.Normal) {
                                    String[] options;
                                    // canInviteDelete decides whether wr is offered. True gives
                                    // [mute label, wr] and false gives only the mute label, so
                                    // this menu has two rows or one.
                                    boolean showKick = activity.canInviteDelete;
                                    if (showKick) {
                                        options = new String[]{activity.getString(!member.isMute() ? R.string.uw : R.string.mz), activity.getString(R.string.wr)};
                                    } else {
                                        options = new String[]{activity.getString(!member.isMute() ? R.string.uw : R.string.mz)};
                                    }

                                    PopupInfo config = new PopupInfo();
                                    String name = userInfo.getName();
                                    // This menu lacks the owner menus' first row, so a given row
                                    // index means something different here. That is why it has its
                                    // own listener.
                                    TeamMemberSimpleOptionListener listener = new TeamMemberSimpleOptionListener(activity, member);
                                    CenterListPopupView popup = new CenterListPopupView(activity.activity, 0, 0);
                                    popup.title = name;
                                    popup.data = options;
                                    popup.iconIds = null;
                                    popup.checkedPosition = -1;
                                    RecyclerView recyclerView = popup.recyclerView;
                                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                                        popup.recyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                    popup.selectListener = listener;
                                    popup.popupInfo = config;
                                    popup.show();
                                }
                            }
                        } else {
                            // A null myMemberType means the viewer's own role is unknown. The
                            // member list is reloaded instead of showing a menu.
                            activity.loadMembers();
                        }
                    }
                }
            }
        }
    }
}
