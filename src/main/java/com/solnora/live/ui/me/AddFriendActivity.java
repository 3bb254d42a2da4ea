/*
 * Searches people by keyword and shows the results in a paged list. A tap opens that person's
 * homepage chat, or, when the screen was started with "isAddTeam", adds them to the team in
 * "teamId". search() reads the trimmed input, resets page and friends, and calls loadFriends().
 * loadFriends() posts page, keywords and a page size of 20, then replaces or extends friends and
 * raises page after each page that adds rows. Reaching the list end calls loadFriends() again one
 * second later. Back first clears an active keyword and only leaves on the next press.
 */
package com.solnora.live.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.FriendAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.model.SearchFriend;
import app.model.SearchFriendPage;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.RemarkNameMapper;

import base.BaseActivity2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFriendActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.edt_input)
    public EditText mEdtInput;
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.ll_search_top)
    public LinearLayout mLlSearchTop;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;

    /**
     * Results loaded so far, passed to the adapter; the click handler looks a tapped row up here
     * by position, so every change is followed by an adapter refresh.
     */
    public List<SearchFriend> friends;
    public FriendAdapter adapter;
    /**
     * Next page to request: starts at 1, is reset to 1 by search() and rises by one only after a
     * response adds rows.
     */
    public int page = 1;
    /**
     * Last trimmed search text; onBackPressed treats a non-empty value as an active search to
     * clear rather than leaving.
     */
    public String searchKeyword;
    public String teamId;
    /**
     * From the "isAddTeam" extra (false when absent); it picks the title and what a tap does.
     */
    public boolean addTeam;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ax;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.lm);

        addTeam = getIntent().getBooleanExtra("isAddTeam", false);
        teamId = getIntent().getStringExtra("teamId");

        // The keyboard's search action runs the same search as the search icon; returning true
        // consumes the event so the IME does not handle it further.
        mEdtInput.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {
                search();
                return true;
            }
            return false;
        });

        mRcvList.setLayoutManager(new LinearLayoutManager(activity));
        friends = new ArrayList<>();
        adapter = new FriendAdapter(friends, false);
        mRcvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SearchFriend friend = friends.get(position);
            if (addTeam) {
                // Before adding anyone, asks the team service whether this person is already a
                // member of teamId; the answer arrives later in onResult.
                NIMClient.getService(TeamService.class).queryTeamMember(teamId,
                    friend.customerId).setCallback(
                    new RequestCallbackWrapper<TeamMember>() {
                        @Override
                        public void onResult(int code, TeamMember member, Throwable exception) {
                            // The views may already be unbound when the answer arrives, because
                            // unbind sets mRcvList to null; in that case nothing is shown or sent.
                            if (mRcvList != null) {
                                // A member that exists and is still in the team gets a notice
                                // dialog instead of a second add; a null member or one no longer
                                // in the team goes on to addMembers.
                                if (member != null && member.isInTeam()) {
                                    PopupDialogs.showConfirm(activity,
                                        AppGlobals.getString2(R.string.tt));
                                } else {
                                    List<String> accounts = new ArrayList<>();
                                    accounts.add(friend.customerId);
                                    // Adds just this one account; the result goes to
                                    // AddFriendResultCallback, which reaches this activity through
                                    // ItemHandler.AddRequest.
                                    NIMClient.getService(TeamService.class).addMembers(teamId,
                                        accounts).setCallback(
                                        new AddFriendResultCallback(new ItemHandler.AddRequest(new ItemHandler(AddFriendActivity.this))));
                                }
                            }
                        }
                    });
            } else {
                HomepageActivity.startWithChat(activity, friend.customerId, false);
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // The next page is fetched one second after the list reports its end, not at once.
            mRcvList.postDelayed(this::loadFriends, 1000);
        }, mRcvList);

        if (addTeam) {
            mTvTitle.setText(R.string.rx);
        }

        mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
        // Pull-to-refresh only hides the spinner; the list is not reloaded.
        mSwpView.setOnRefreshListener(() -> {
            mSwpView.setRefreshing(false);
        });
    }

    public final void loadFriends() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("keywords", searchKeyword);
        map.put("pageSize", 20);
        // The map is sent as JSON to "customer/searchFriendsByKeywords", each response passes
        // through RemarkNameMapper.REMARK_SEARCH, and the subscription is registered with
        // addDisposable.
        addDisposable((io.reactivex.disposables.Disposable) api.service.getSearchFriends(
                api.buildRequestBody("customer/searchFriendsByKeywords", AppGlobals.toJson2(map)))
            .map(RemarkNameMapper.REMARK_SEARCH)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new BasePresenter<ApiResponse<SearchFriendPage>>(activity) {
                @Override
                public void onNext(ApiResponse<SearchFriendPage> response) {
                    SearchFriendPage data = response.getData();
                    // Only code 0 with a non-empty searchFriendsDtos counts as a page of results;
                    // any other response goes to the else branch.
                    if (response.getCode() == 0 && data != null
                        && data.searchFriendsDtos != null
                        && data.searchFriendsDtos.size() > 0) {
                        // The first page replaces the list outright.
                        if (page == 1) {
                            friends.clear();
                            friends.addAll(data.searchFriendsDtos);
                            page++;
                            adapter.setNewData(friends);
                            adapter.loadMoreComplete();
                        } else {
                            List<SearchFriend> temp = new ArrayList<>();
                            List<SearchFriend> models = data.searchFriendsDtos;

                            // Keeps only results whose customerId is not already listed; e.g. with
                            // A and B shown and a page of B and C, temp ends as [C].
                            for (SearchFriend model1 : models) {
                                boolean added = false;
                                for (SearchFriend model2 : friends) {
                                    if (model1.customerId.equals(model2.customerId)) {
                                        added = true;
                                    }
                                }
                                if (!added) {
                                    temp.add(model1);
                                }
                            }

                            // If every result was already listed, loading more stops and page is
                            // not advanced.
                            if (temp.size() == 0) {
                                adapter.loadMoreEnd(true);
                                return;
                            }

                            friends.addAll(temp);
                            page++;
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // An empty or failed first page clears the list and shows an empty view;
                        // on later pages it only ends load-more.
                        if (page == 1) {
                            friends.clear();
                            View view =
                                View.inflate(activity, R.layout.gt, null);
                            ((TextView) view.findViewById(R.id.tv_content)).setText("");
                            adapter.setEmptyView(view);
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                }
            }));
    }

    public final void search() {
        searchKeyword = mEdtInput.getText().toString().trim();
        // Blank input leaves the list and page untouched, though searchKeyword is already
        // overwritten with the blank value.
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }

        AppUtils.hideKeyboard(mEdtInput);
        // Resetting page before the request makes loadFriends treat the response as a fresh first
        // page.
        page = 1;
        friends.clear();
        adapter.notifyDataSetChanged();
        loadFriends();
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(mEdtInput);
        // With a search active, back clears the input and keyword and stays on the screen; the
        // listed results remain.
        if (!TextUtils.isEmpty(searchKeyword)) {
            mEdtInput.setText("");
            searchKeyword = "";
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                search();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard during teardown so it does not stay open after the screen closes.
        super.onDestroy();
        AppUtils.hideKeyboard(mEdtInput);
    }

    /**
     * Carries the activity from a tapped search result to AddFriendResultCallback and
     * ClearInputCallback, which report the team invite and clear the search afterwards.
     */
    public static class ItemHandler {
        /**
         * The screen a team-add result is reported to.
         */
        public final AddFriendActivity activity;

        public ItemHandler(AddFriendActivity activity) {
            this.activity = activity;
        }

        /**
         * Wraps an ItemHandler so that AddFriendResultCallback receives it.
         */
        public static class AddRequest {
            public final ItemHandler outer;

            public AddRequest(ItemHandler outer) {
                this.outer = outer;
            }
        }
    }
}
