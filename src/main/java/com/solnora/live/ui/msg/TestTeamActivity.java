/*
 * A test screen for the NIM team and system-message services: it has a field of account ids, a
 * list of teams and three buttons. All three button clicks arrive in one click handler, which
 * branches on the view id. Create reads the field and starts a team, search fills the shared teams
 * list that backs the adapter, and the notice button queries system messages. Results come back
 * through SDK callbacks, so list changes are announced to the adapter on the UI thread. initView
 * must run before any click, since it creates the list and adapter that the search callback writes
 * to.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.ui.adapter.TeamAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import base.BaseActivity2;

public class TestTeamActivity extends BaseActivity2 {

    /** This screen, handed to a callback that acts on it later. */
    public static class ActivityRef {
        public final TestTeamActivity activity;

        public ActivityRef(TestTeamActivity activity) {
            this.activity = activity;
        }
    }

    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.edt_id)
    public EditText mEdtId;

    public TeamAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so appending here and then notifying the
     * adapter is how search results become visible.
     */
    public List<Team> teams;

    @Override
    public void initView() {
        teams = new ArrayList<>();
        this.adapter = new TeamAdapter(teams);
        mRcvList.setLayoutManager(new LinearLayoutManager(context));
        mRcvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @OnClick({R.id.btn_create, R.id.btn_search, R.id.btn_notice_msg})
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btn_create) {
            String id = mEdtId.getText().toString();
            // Creation only proceeds when the text holds a comma, so a single id with no comma
            // does nothing. For "a,b,c" split gives three ids, all passed as initial members,
            // while for "a," split drops the trailing empty piece and yields just "a".
            if (id.contains(",")) {
                String[] accIds = id.split(",");
                TeamTypeEnum type = TeamTypeEnum.Advanced;
                HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
                fields.put(TeamFieldEnum.Name, "测试群2");
                fields.put(TeamFieldEnum.Introduce, "test test");
                fields.put(TeamFieldEnum.VerifyType, VerifyTypeEnum.Free);
                fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);

                // The call returns at once, and its outcome arrives later through the callback
                // attached here.
                NIMClient.getService(TeamService.class).createTeam(fields, type, "", Arrays.asList(accIds))
                        .setCallback(new RequestCallback<CreateTeamResult>() {
                            @Override
                            public void onSuccess(CreateTeamResult param) {
                                param.toString();

                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {
                                exception.toString();
                            }
                        });
            }
        } else if (vid == R.id.btn_search) {
            NIMClient.getService(TeamService.class).queryTeamList()
                    .setCallback(new RequestCallback<List<Team>>() {
                        @Override
                        public void onSuccess(List<Team> param) {
                            // Appended results are shown by posting the adapter notification to
                            // the UI thread, since the callback is not assumed to run there.
                            teams.addAll(param);
                            runOnUiThread(() -> adapter.notifyDataSetChanged());
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
        } else if (vid == R.id.btn_notice_msg) {
            // Arguments 0 and 10 ask for a page of up to ten system messages starting from the
            // beginning.
            NIMClient.getService(SystemMessageService.class).querySystemMessages(0, 10)
                    .setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object param) {
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.c1;
    }
}
