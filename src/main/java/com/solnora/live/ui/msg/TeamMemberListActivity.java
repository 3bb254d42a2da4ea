/*
 * Shows the members of one team in a searchable, pull-to-refresh list backed by the team service.
 * initView reads the team id from the launching intent and builds the adapter over the shared
 * members list. It then starts async queries for the caller's role and team settings
 * (refreshTeamInfo), for the official admin account, and for the member list (loadMembers). Each
 * member-list result replaces the contents of members in place, is sorted owner first, then
 * managers, then the rest, and is handed to the adapter; the search box filters that same list by
 * account or cached display name. Incoming notification messages for this team re-run
 * refreshTeamInfo, and the observer registered in initView is removed in onDestroy.
 */
package com.solnora.live.ui.msg;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.chat.message.ImManager;
import app.chat.message.UserInfoCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnora.live.R;
import com.solnora.live.ui.adapter.TeamMemberAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.chat.listener.MemberItemClickListener;
import app.chat.listener.TeamManagerRefreshCallback;
import app.chat.listener.TeamMemberRefreshCallback;

import app.model2.EmptyMarkerC;

import app.net.BasePresenter;

import app.util.AppGlobals;
import app.util.EventBus;
import app.util.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeamMemberListActivity extends BaseActivity2 {

	@BindView(R.id.tv_title)
	public TextView mTvTitle;
	@BindView(R.id.rcv_list)
	public RecyclerView mRcvList;
	@BindView(R.id.edit_search)
	public EditText mEditSearch;
	@BindView(R.id.swp_view)
	public SwipeRefreshLayout mSwpView;
	@BindView(R.id.fl_search_clear)
	public FrameLayout mFlSearchClear;

	/**
	 * Read from the intent's teamId extra; every team service call here uses it, so it has to be
	 * set before any query in initView starts.
	 */
	public String teamId;

	public TeamMemberAdapter adapter;
	/**
	 * The current user's role in this team; it stays null until the member query in
	 * refreshTeamInfo returns a member.
	 */
	public TeamMemberType myMemberType;
	/**
	 * Holds the full, sorted member list and is the same list the adapter is given; searches build
	 * separate filtered lists, so this one keeps every member.
	 */
	public List<TeamMember> members;
	/**
	 * Stays empty until loadOfficialAdmin finds the agentTeamOfficialAdmin key in the team's
	 * server extension.
	 */
	public String officialAdminAccount = "";
	/**
	 * Starts true and is overwritten only when the team's extension JSON carries an invDelUser
	 * flag.
	 */
	public boolean canInviteDelete = true;
	public boolean searchMsgMode;

	@Override
	public int getLayoutId() {
		return R.layout.activity_team_member_list;
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		teamId = intent.getStringExtra("teamId");
		searchMsgMode = intent.getBooleanExtra("searchMsg", false);

		mTvTitle.setText(R.string.team_members);
		NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
		mSwpView.setColorSchemeColors(getResources().getColor(R.color.refresh_scheme));
		// A pull stops the spinner at once and clears the search text, which through the text
		// watcher below hides the clear button and restores the full list; only then are the
		// members fetched again.
		mSwpView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mSwpView.setRefreshing(false);
				mEditSearch.setText("");
				mFlSearchClear.setVisibility(View.GONE);
				loadMembers();
			}
		});
		// The list and the adapter must exist before loadMembers runs, because its callback
		// clears, fills and hands over this list.
		this.members = new ArrayList<>();
		this.adapter = new TeamMemberAdapter(members);
		mRcvList.setLayoutManager(new LinearLayoutManager(context));
		mRcvList.setAdapter(adapter);

		// Child views and whole rows each get their own listener instance, told apart by the
		// second argument.
		adapter.setOnItemChildClickListener(new MemberItemClickListener(this, 0));
		adapter.setOnItemClickListener(new MemberItemClickListener(this, 1));
		this.refreshTeamInfo();
		// Only a 200 result loads the official admin here; refreshTeamInfo, called just above,
		// also reads it from its own team query.
		NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper() {

			@Override
			public void onResult(int code, Object result, Throwable exception) {
				Team team = (Team)result;
				if (code == 200) {
					TeamMemberListActivity.loadOfficialAdmin(TeamMemberListActivity.this, team);
				}
			}
		});
		this.loadMembers();
		mEditSearch.addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable editable) {
				// Only the query is lowercased: display names are lowercased too, but accounts are
				// matched as stored, so typing Ali finds a member named Alice, while an account
				// matches only if it contains ali in lowercase.
				String lowerCase = editable.toString().toLowerCase();
				// An empty query restores the full member list and hides the clear button.
				if (TextUtils.isEmpty(lowerCase)) {
					mFlSearchClear.setVisibility(View.GONE);
					TeamMemberListActivity.this.adapter.setNewData(TeamMemberListActivity.this.members);
				}else {
					mFlSearchClear.setVisibility(View.VISIBLE);
					ArrayList<TeamMember> arrayList = new ArrayList<TeamMember>();
					for (TeamMember item : TeamMemberListActivity.this.members) {
						String account = item.getAccount();
						if (account.contains(lowerCase)) {
							arrayList.add(item);
						}else {
							// When the account does not match, the cached user info is checked
							// instead; a member with no cached info or an empty name is left out.
							UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(account);
							if (userInfo != null) {
								String name = userInfo.getName();
								if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(lowerCase)) {
									arrayList.add(item);
								}
							}
						}
					}
					TeamMemberListActivity.this.adapter.setNewData(arrayList);
				}
			}
		});
		// Redraws the rows on the main thread whenever a EmptyMarkerC event is posted to the bus.
		this.addDisposable(EventBus.Holder.INSTANCE.subject.ofType(EmptyMarkerC.class).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<EmptyMarkerC>() {
			@Override
			public void onNext(EmptyMarkerC event) {
				if (TeamMemberListActivity.this.adapter != null) {
					TeamMemberListActivity.this.adapter.notifyDataSetChanged();
				}
			}
		}));
	}

	/**
	 * Sets officialAdminAccount from the agentTeamOfficialAdmin value in the team's server
	 * extension JSON; a null team, or an extension without that text, leaves the field unchanged.
	 */
	public static void loadOfficialAdmin(TeamMemberListActivity activity, Team team) {
		if (team != null) {
			String ext = team.getExtServer();
			if (!TextUtils.isEmpty(ext) && ext.contains("agentTeamOfficialAdmin")) {
				activity.officialAdminAccount = JSON.parseObject(ext).getString("agentTeamOfficialAdmin");
			}
		}
	}

	// Orders members by role: owner, then managers, then everyone else.
	public static Comparator<TeamMember> memberComparator = new Comparator<TeamMember>() {
		@Override
		public int compare(TeamMember first, TeamMember second) {
			// Compares the two role ranks and returns -1, 0 or 1; for example, owner (0) against
			// manager (1) gives -1, so the owner sorts first, while two ordinary members (2 and 2)
			// give 0.
			int roleRank = TeamMemberListActivity.getRoleRank(first) - TeamMemberListActivity.getRoleRank(second);
			return roleRank < 0 ? -1 : (TeamMemberListActivity.getRoleRank(first) == TeamMemberListActivity.getRoleRank(second) ? 0 : 1);
		}
	};

	/**
	 * Asks the server to flip the member's current mute state, so a muted member is sent false and
	 * an unmuted one true; the result goes to a callback that holds the activity.
	 */
	public static void toggleMute(TeamMemberListActivity activity, TeamMember member) {
		NIMClient.getService(TeamService.class).muteTeamMember(activity.teamId, member.getAccount(), !member.isMute()).setCallback(new TeamMemberRefreshCallback(activity));
	}

	public static void removeMember2(TeamMemberListActivity activity, TeamMember member) {
		NIMClient.getService(TeamService.class).removeMember(activity.teamId, member.getAccount()).setCallback(new TeamManagerRefreshCallback(activity));
	}


	/**
	 * Runs two independent async queries whose callbacks may finish in either order: one stores
	 * the current user's role from the member record for AppGlobals.accessId, and the other
	 * reloads the official admin and the invite/delete setting from the team.
	 */
	public final void refreshTeamInfo() {
		NIMClient.getService(TeamService.class).queryTeamMember(this.teamId, AppGlobals.accessId).setCallback(new RequestCallbackWrapper<TeamMember>() {
			@Override
			public void onResult(int code, TeamMember member, Throwable exception) {
				if (member != null) {
					TeamMemberListActivity.this.myMemberType = member.getType();
				}
			}
		});
		NIMClient.getService(TeamService.class).queryTeam(this.teamId).setCallback(new RequestCallbackWrapper<Team>() {
			@Override
			public void onResult(int code, Team team, Throwable exception) {
				TeamMemberListActivity.loadOfficialAdmin(TeamMemberListActivity.this, team);
				// loadOfficialAdmin already copes with a null team, so this check only guards the
				// extension read below.
				if (team == null) {
					return;
				}
				String ext = team.getExtension();
				if (!TextUtils.isEmpty(ext) && ext.contains("invDelUser")) {
					JSONObject parseObject = JSON.parseObject(ext);
					TeamMemberListActivity.this.canInviteDelete = parseObject.getBoolean("invDelUser").booleanValue();
				}
			}
		});
	}

	/**
	 * Only a 200 result changes the list; on any other code the previous members and the adapter's
	 * contents stay as they were.
	 */
	public final void loadMembers() {
		NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
			@Override
			public void onResult(int code, List<TeamMember> result, Throwable exception) {
				if (code == 200) {
					TeamMemberListActivity.this.members.clear();
					TeamMemberListActivity.this.members.addAll(result);
					List<TeamMember> sortedMembers = TeamMemberListActivity.this.members;
					if (sortedMembers.size() != 0) {
						// Collections.sort is stable, so members of equal rank keep the order in
						// which the server returned them.
						Collections.<TeamMember>sort(sortedMembers, memberComparator);
					}
					TeamMemberListActivity.this.adapter.setNewData(TeamMemberListActivity.this.members);
					TeamMemberListActivity teamMemberListActivity = TeamMemberListActivity.this;
					// The member accounts are passed on only once, after the first non-empty load.
					if (!teamMemberListActivity.membersReported) {
						List<TeamMember> members = teamMemberListActivity.members;
						if (members != null && members.size() != 0) {
							TeamMemberListActivity.this.membersReported = true;
							ArrayList<String> arrayList = new ArrayList<String>();
							for (TeamMember member : TeamMemberListActivity.this.members) {
								arrayList.add(member.getAccount());
							}
							// Passes the team id together with every loaded account, in sorted
							// order.
							ImManager.SingletonHolder.instance.refreshAuthInfo(TeamMemberListActivity.this.teamId, arrayList);
						}
					}
				}
			}
		});
	}

	/**
	 * Maps a role to its sort rank: owner 0, manager 1, any other type 2.
	 */
	public static int getRoleRank(TeamMember member) {
		TeamMemberType type = member.getType();
		return type == TeamMemberType.Owner ? 0 : (type == TeamMemberType.Manager ? 1 : 2);
	}

	/**
	 * Called with each batch of received messages; a notification message in this team's session
	 * re-reads the role and team settings but does not reload the member list.
	 */
	public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
		@Override
		public void onEvent(List<IMMessage> messages) {
			for (IMMessage item : messages) {
				if (item.getSessionId().equals(TeamMemberListActivity.this.teamId)) {
					if (item.getMsgType() == MsgTypeEnum.notification) {
						refreshTeamInfo();
					}
				}
			}
		}
	};

	/**
	 * False until loadMembers first gets a non-empty list, and never reset afterwards, so later
	 * reloads do not pass the accounts on again.
	 */
	public boolean membersReported;

	/**
	 * Handles the clear-search and back views, which the view binding routes here.
	 */
	@OnClick
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.fl_search_clear) {
			// Clearing the text also runs the text watcher, which puts the full list back in the
			// adapter.
			mEditSearch.setText("");
			mFlSearchClear.setVisibility(View.GONE);
			return;
		}
		if (id == R.id.iv_back) {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the message observer registered in initView, so it no longer calls back into this
		// finished activity.
		NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
	}
}
