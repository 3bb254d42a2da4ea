/*
 * Searches a team's messages in NIM for entered text and lists the hits. initView requires a
 * teamId extra and finishes without building anything when it is missing; otherwise it builds the
 * list and registers a launcher for the member picker. The search button replaces the list with
 * results from MsgService.searchMessage. The menu button opens TeamMemberListActivity, and its
 * result comes back through SearchResultSelectionListener in mode 1.
 */
package com.solnora.live.ui.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseActivity2;

import com.solnora.live.R;
import com.solnora.live.ui.adapter.SearchMsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;

import app.chat.listener.SearchResultSelectionListener;

import app.util.AppUtils;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间内，聊天记录搜索
 */
public class SearchMsgActivity extends BaseActivity2 {
    public static final int NONE = 0;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.edt_input)
    public EditText mEdtInput;
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;

    public String teamId;
    public List<IMMessage> messages;
    public SearchMsgAdapter adapter;

    /**
     * Registered in initView; onClick relies on it to open the member picker.
     */
    public ActivityResultLauncher<Intent> teamMemberLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.xd);
        mIvMenu.setVisibility(View.VISIBLE);
        mIvMenu.setImageResource(R.drawable.m4);

        teamId = getIntent().getStringExtra("teamId");
        // Returning here keeps the rest of initView from running, so messages, adapter and the
        // launcher stay null.
        if (TextUtils.isEmpty(teamId)) {
            finish();
            return;
        }

        mRcvList.setLayoutManager(new LinearLayoutManager(activity));
        messages = new ArrayList<>();
        adapter = new SearchMsgAdapter(messages);
        mRcvList.setAdapter(adapter);
        // Mode 0 of this listener class handles taps on result rows; mode 1 below handles the
        // picker result.
        adapter.setOnItemClickListener(new SearchResultSelectionListener(this, 0));

        teamMemberLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchResultSelectionListener(this, 1));
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_menu) {
            // 选人成员
            Intent intent = new Intent(activity, TeamMemberListActivity.class);
            intent.putExtra("teamId", teamId);
            // This flag tells TeamMemberListActivity that it was opened from the search screen.
            intent.putExtra("searchMsg", true);
            teamMemberLauncher.launch(intent, null);
        } else if (id == R.id.iv_search) {
            String content = mEdtInput.getText().toString();
            //请求聊天记录
            messages.clear();
            adapter.notifyDataSetChanged();

            //收起键盘
            AppUtils.hideKeyboard(mEdtInput);

            if (TextUtils.isEmpty(content)) {
                return;
            }

            MsgSearchOption option = new MsgSearchOption();
            // Messages of every type are searched and matched against the entered text.
            option.setAllMessageTypes(true);
            option.setSearchContent(content);
            NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.Team, teamId, option)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> msgs, Throwable e) {

                            // The callback can arrive after the activity is destroyed or after the
                            // binding has nulled mRcvList; in both cases the result is dropped.
                            if (isDestroyed() || mRcvList == null) {
                                return;
                            }
                            // A null or empty result leaves the list as cleared above.
                            if (msgs != null && msgs.size() > 0) {
                                messages.addAll(msgs);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }
}
