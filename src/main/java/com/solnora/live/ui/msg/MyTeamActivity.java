/*
 * Shows the user's NIM teams in a swipe-refreshable list with a text filter. initView creates the
 * shared teams list and hands it to TeamAdapter, then asks TeamService for the team list, with
 * MyTeamCallback receiving the result; a pull to refresh sends the same query again. Typing in the
 * search box swaps the adapter's data between the full teams list and a filtered copy, while teams
 * itself stays the unfiltered source.
 */
package com.solnora.live.ui.msg;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import base.BaseActivity2;

import com.google.android.exoplayer2.offline.MultiOwnerCallback;
import com.solnora.live.R;
import com.solnora.live.ui.adapter.TeamAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import app.chat.listener.MyTeamCallback;
import app.chat.listener.MyTeamClickListener;

import app.util.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MyTeamActivity extends BaseActivity2 {


    @BindView(R.id.rc_view)
    public RecyclerView mRcView;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.ll_search_top)
    public LinearLayout mLlSearchTop;
    @BindView(R.id.iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.edt_input)
    public EditText mEditText;

    public TeamAdapter adapter;
    /**
     * Unfiltered list of teams. This same instance is passed to TeamAdapter and is what the filter
     * puts back when the box is cleared.
     */
    public List<Team> teams;

    /**
     * Orders teams by member count, largest first: counts 12 and 4 give -1, so the 12-member team
     * sorts ahead, and equal counts give 0. Comparing with > instead of subtracting cannot
     * overflow.
     */
    public static Comparator<Team> memberCountComparator = new Comparator<Team>() {
        @Override
        public int compare(Team t1, Team t2) {
            if (t1.getMemberCount() == t2.getMemberCount()) {
                return 0;
            }
            return t1.getMemberCount() > t2.getMemberCount() ? -1 : 1;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.v2);
        mIvBack.setOnClickListener(new MyTeamClickListener(this, 0));
        mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
        mSwpView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NIMClient.getService(TeamService.class).queryTeamList().setCallback(new MyTeamCallback(MyTeamActivity.this));
                // Stops the spinner as soon as the query is sent, without waiting for
                // MyTeamCallback.
                mSwpView.setRefreshing(false);
            }
        });

        mRcView.setLayoutManager(new LinearLayoutManager(activity));
        // Must exist before the adapter is built, because both the adapter and the text filter
        // work on this instance.
        teams = new ArrayList<>();
        adapter = new TeamAdapter(teams);
        mRcView.setLayoutManager(new LinearLayoutManager(activity));
        mRcView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiOwnerCallback(this));
        // Initial load; the result is delivered asynchronously to MyTeamCallback.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new MyTeamCallback(this));

        mIvClear.setOnClickListener(new MyTeamClickListener(this, 1));
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString();
                // An empty box puts the full, unfiltered list back.
                if (TextUtils.isEmpty(keyword)) {
                    adapter.setNewData(teams);
                    return;
                }
                List<Team> teamList = new ArrayList<>();
                for (Team team : teams) {
                    // Case-sensitive substring match on the creator: keyword "ab" keeps creator
                    // "xabc" but not "xAbc".
                    if (team.getCreator().contains(keyword)) {
                        teamList.add(team);
                    }
                }
                // When nothing matches, the adapter keeps whatever data it showed before this
                // keystroke.
                if (teamList.size() > 0) {
                    adapter.setNewData(teamList);
                }
            }
        });
    }

}
