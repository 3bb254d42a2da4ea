/*
 * Team settings screen: reads a team id from the launching intent, asks the NIM SDK for the team
 * record, the current user's membership and the member list, then fills the header, switches and
 * labels and reveals owner or manager controls. The three queries in loadTeamInfo run
 * independently, and applyMemberPermissions needs both memberType (from the membership query) and
 * noAgentServer (from the team query), so it is called from both callbacks. Switch changes, edit
 * dialogs and icon picking hand this activity to helper listeners that act on its public fields. A
 * message observer registered in initData reloads everything when a team notification arrives, and
 * onDestroy unregisters it.
 */
package com.solnora.live.ui.msg;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.TeamMemberHAdapter;
import com.solnora.live.ui.me.AddFriendActivity;
import com.solnora.live.util.dialog.EditNicknamePopView;
import com.solnora.live.widget.SwitchView;
import com.solnora.live.widget.imageview.HeadImageView;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import base.BaseActivity2;
import app.chat.listener.RecentTagListener;
import app.chat.listener.TeamIconPicker;
import app.chat.listener.TeamSwitchListener;
import app.chat.message.TeamManager;
import com.yalantis.ucrop.UCrop;
import app.dialog.PopupDialogs;
import app.me.callback.InviteDialogListener;
import com.luck.picture.lib.basic.PictureSelector;
import app.model.CustomerIdsBody;
import app.model.OssUploadBean;
import app.model.UserDeleteFlag;
import app.oss.OssUploadBuilder;
import com.lxj.xpopup.core.PopupInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.AppGlobals;
import app.util.PictureHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamInfoEditInfoActivity extends BaseActivity2 {

    /** This screen, handed to a callback that acts on it later. */
    public static class ActivityRef {
        public final TeamInfoEditInfoActivity activity;

        public ActivityRef(TeamInfoEditInfoActivity activity) {
            this.activity = activity;
        }
    }

    @BindView(R.id.tv_open_all)
    public TextView mTvOpenAll;
    @BindView(R.id.iv_add)
    public ImageView mIvAdd;
    @BindView(R.id.iv_rm)
    public ImageView mIvRm;
    @BindView(R.id.ll_add_rm_container)
    public LinearLayout mLlAddRmContainer;

    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.rl_layout)
    public RelativeLayout mRlLayout;
    @BindView(R.id.ll_own_edit)
    public LinearLayout mLlOwnEdit;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.iv_header_1)
    public HeadImageView mIvHeader1;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_online_cnt)
    public TextView mTvOnlineCnt;
    @BindView(R.id.iv_header_2)
    public HeadImageView mIvHeader2;
    @BindView(R.id.tv_group_name)
    public TextView mTvGroupName;
    @BindView(R.id.tv_group_info)
    public TextView mTvGroupInfo;
    @BindView(R.id.tv_group_mute_info)
    public TextView mTvGroupMuteInfo;
    @BindView(R.id.rl_gr_header)
    public RelativeLayout mRlGrHeader;
    @BindView(R.id.rl_gr_admin)
    public RelativeLayout mRlGrAdmin;
    @BindView(R.id.rl_gr_mute)
    public RelativeLayout mRlGrMute;
    @BindView(R.id.sbtv_admin_ad)
    public SwitchView mSbtvAdminAd;
    @BindView(R.id.rl_gr_info)
    public RelativeLayout mRlGrInfo;
    @BindView(R.id.rl_gr_name)
    public RelativeLayout mRlGrName;
    @BindView(R.id.rl_gr_tips)
    public RelativeLayout mRlGrTips;
    @BindView(R.id.rl_gr_top)
    public RelativeLayout mRlGrTop;
    @BindView(R.id.sbtv_msg_top)
    public SwitchView mSbtvMsgTop;
    @BindView(R.id.sbtv_msg_ring)
    public SwitchView mSbtvMsgRing;
    @BindView(R.id.sbtv_mute_all)
    public SwitchView mSbtvMuteAll;
    @BindView(R.id.tv_gr_admin)
    public TextView mTvGrAdmin;

    /**
     * Read from the "teamId" intent extra in initData and reused for every SDK query and every
     * screen opened from here.
     */
    public String teamId;
    /**
     * Stays null until the membership query returns a member, and applyMemberPermissions does
     * nothing while it is null.
     */
    public TeamMemberType memberType;
    public String teamName;
    public String teamIntro;
    public boolean allMuted;
    /**
     * Raw JSON extension of the team, replaced by "{}" when the team has none, so later checks on
     * it never see an empty string.
     */
    public String teamExtension;
    /**
     * Reset to false on each team load and set to true only when extServer's
     * agentTeamOfficialAdmin equals AppGlobals.accessId.
     */
    public boolean agentAdmin;//代理管理员身份
    /**
     * The adapter holds this same list, so loadTeamInfo clears and refills it in place rather than
     * replacing it.
     */
    public List<TeamMember> members;

    public TeamMemberHAdapter memberAdapter;
    /**
     * True when extServer lacks the agentTeamOfficialAdmin key. It is false until the first team
     * load finishes.
     */
    public boolean noAgentServer;
    /**
     * Index passed to the mute-all switch listener; the admin switch uses 1 and the ring switch
     * uses 2.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Only ever makes rows visible, apart from the manager case, where the extension flag can hide
     * the add/remove row. For an owner, an agent team gets the q2 label on the admin row instead
     * of the add/remove row. Roles other than Owner and Manager get nothing.
     */
    public static void applyMemberPermissions(TeamInfoEditInfoActivity activity) {
        if(activity.memberType==null)
            return;
        if (activity.memberType == TeamMemberType.Owner) {
            //群主
            if (activity.noAgentServer) {
                activity.mLlAddRmContainer.setVisibility(View.VISIBLE);
            } else {
                activity.mTvGrAdmin.setText(R.string.q2);
            }
            activity.mLlOwnEdit.setVisibility(View.VISIBLE);
            activity.mRlGrAdmin.setVisibility(View.VISIBLE);
            activity.mRlGrMute.setVisibility(View.VISIBLE);
        } else if (activity.memberType == TeamMemberType.Manager) {
            if (activity.noAgentServer) {//非代理群
                activity.mLlAddRmContainer.setVisibility(View.VISIBLE);

                // Shown by default; an invDelUser flag in the extension (the owner's switch)
                // shows or hides the add/remove row for a manager in a non-agent team.
                if (!TextUtils.isEmpty(activity.teamExtension) && activity.teamExtension.contains("invDelUser")) {
                    try {
                        // A malformed extension string throws here. The catch only logs it, so
                        // the row keeps its default and permission setup carries on.
                        UserDeleteFlag userFlag = AppGlobals.getGson().fromJson(activity.teamExtension, UserDeleteFlag.class);
                        activity.mLlAddRmContainer.setVisibility(userFlag.invDelUser ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                activity.mRlGrMute.setVisibility(View.VISIBLE);//默认展示开关

            }
            // Sits outside the non-agent branch, so a manager who is the agent admin also sees the
            // mute row in an agent team.
            if (activity.agentAdmin) {//代理管理员
                activity.mRlGrMute.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {

        teamId = this.getIntent().getStringExtra("teamId");

        mTvTitle.setText(R.string.q_);

        // Horizontal strip of member avatars.
        mRcvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        members = new ArrayList<>();
        memberAdapter = new TeamMemberHAdapter(members);
        mRcvList.setAdapter(memberAdapter);
        // Tapping any member opens the full member list; the tapped position is ignored.
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, TeamMemberListActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            }
        });


        // Each TeamSwitchListener gets this activity plus an index telling it which switch fired.
        mSbtvMuteAll.setOnCheckedChangeListener(new TeamSwitchListener(this,DEFAULT_INDEX));
        mSbtvAdminAd.setOnCheckedChangeListener(new TeamSwitchListener(this,1));
        RecentContact contact = NIMClient.getService(MsgService.class).queryRecentContact(teamId, SessionTypeEnum.Team);
        // The top switch starts on only when every bit of mask 0x99 is set in the contact tag: a
        // tag of 0xFF passes, 0x98 does not. A missing contact leaves it off.
        if (contact != null && (contact.getTag() & 0x99L) == 0x99L) {
            //如果是置顶的则默认开启置顶
            mSbtvMsgTop.setCheckedNoEvent(true);
        }
        // Attached after the initial state is set, so that setup raises no change event. The
        // contact may be null here.
        mSbtvMsgTop.setOnCheckedChangeListener(new RecentTagListener(this,contact));
        mSbtvMsgRing.setOnCheckedChangeListener(new TeamSwitchListener(this,2));
        // Paired with the unregister call in onDestroy. Without it, the SDK would keep calling
        // into this finished screen.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);

        loadTeamInfo();
    }


    /**
     * true edits the team name (30 chars max, title q7); false edits the intro (100 chars max,
     * title q5). The listener gets the same flag so it knows which field to save.
     */
    public final void showEditNameDialog(final boolean editName) {
        EditNicknamePopView nickView = new EditNicknamePopView(context);
        nickView.initialNickname = editName ? teamName : teamIntro;
        nickView.maxLength = editName ? 30 : 100;
        nickView.title = getString(editName ? R.string.q7 : R.string.q5);
        nickView.listener = new InviteDialogListener(this,editName);
        nickView.popupInfo=new PopupInfo();
        nickView.show();
    }


    /**
     * Any notification-type message in this team's session triggers a full reload. A batch holding
     * several such messages reloads once per message.
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            for (IMMessage message : imMessages) {
                if (message.getSessionId().equals(teamId)
                        && message.getMsgType() == MsgTypeEnum.notification) {
                    loadTeamInfo();
                }

            }
        }
    };

    /**
     * Fires three unchained SDK queries: team record, own membership and member list. Each
     * callback updates only its own fields.
     */
    public final void loadTeamInfo() {
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team team, Throwable exception) {

                if (code == ResponseCode.RES_SUCCESS) {
                    // Refreshes the shared team cache so other screens see the latest record.
                    TeamManager.teamCache.put(teamId, team);
                    teamName = team.getName();
                    mTvName.setText(teamName);
                    mTvGroupName.setText(teamName);
                    mIvHeader1.loadPhoto(team.getIcon());
                    mIvHeader2.loadPhoto(team.getIcon());


                    teamIntro = team.getIntroduce();
                    mTvGroupInfo.setText("" + teamIntro);
                    teamExtension = team.getExtension();

                    //查看服务器代理信息
                    String extServer = team.getExtServer();
                    agentAdmin = false;
                    // The contains check skips JSON parsing when the key is absent. If it is
                    // present, fastjson reads the admin account from extServer.
                    if (!TextUtils.isEmpty(extServer) && extServer.contains("agentTeamOfficialAdmin")) {
                        JSONObject jsonObject = JSON.parseObject(extServer);
                        String agentTeamOfficialAdmin = jsonObject.getString("agentTeamOfficialAdmin");
                        if (AppGlobals.accessId.equals(agentTeamOfficialAdmin)) {//当前用户为代理管理员
                            agentAdmin = true;
                        }
                        noAgentServer = false;//代理群
                    } else {
                        noAgentServer = true;//非代理群
                    }


                    // An empty extension counts as add/remove allowed: the admin switch is turned
                    // on, and the "{}" placeholder makes applyMemberPermissions keep the row's
                    // default visibility.
                    if (TextUtils.isEmpty(teamExtension)) {
                        //读取为空
                        teamExtension = "{}";
                        mSbtvAdminAd.setCheckedNoEvent(true);
                    } else {

                        //只有包含invDelUser时才更新开关
                        if (teamExtension.contains("invDelUser")) {
                            JSONObject jb = JSON.parseObject(teamExtension);
                            Boolean invDelUser = jb.getBoolean("invDelUser");
                            mSbtvAdminAd.setCheckedNoEvent(invDelUser);
                        }
                    }

                    TeamAllMuteModeEnum muteMode = team.getMuteMode();

                    allMuted = team.isAllMute();
                    if (allMuted) {
                        mTvGroupMuteInfo.setText(R.string.ut);
                    }
                    // setCheckedNoEvent updates the visible state without firing
                    // TeamSwitchListener, so a reload does not push changes back to the server.
                    mSbtvMuteAll.setCheckedNoEvent(allMuted);

                    // memberType may still be null here, in which case the call returns at once
                    // and the membership callback applies permissions later.
                    applyMemberPermissions(TeamInfoEditInfoActivity.this);


                    TeamBeInviteModeEnum teamBeInviteMode = team.getTeamBeInviteMode();
                    TeamInviteModeEnum teamInviteMode = team.getTeamInviteMode();
                    TeamUpdateModeEnum teamUpdateMode = team.getTeamUpdateMode();
                    VerifyTypeEnum verifyType = team.getVerifyType();
                    boolean myTeam = team.isMyTeam();
                    int memberLimit = team.getMemberLimit();
                    TeamMessageNotifyTypeEnum messageNotifyType = team.getMessageNotifyType();
                    // Only the All notify type turns the ring switch on; every other type turns it
                    // off.
                    if (messageNotifyType == TeamMessageNotifyTypeEnum.All) {
                        mSbtvMsgRing.setCheckedNoEvent(true);
                    } else {
                        mSbtvMsgRing.setCheckedNoEvent(false);
                    }

                    int memberCount = team.getMemberCount();
                    // For example, with 12 members and a limit of 200 this shows the vk label
                    // followed by "  12/200".
                    mTvOpenAll.setText(getString(R.string.vk) + "  " + memberCount + "/" + memberLimit);
                }
            }
        });
        // Looks up the current user's own membership by AppGlobals.accessId. Only the null check
        // is applied, so a null member leaves memberType unchanged.
        NIMClient.getService(TeamService.class).queryTeamMember(teamId, AppGlobals.accessId).setCallback(new RequestCallbackWrapper<TeamMember>() {
            @Override
            public void onResult(int i, TeamMember teamMember, Throwable throwable) {
                if (teamMember != null) {
                    memberType = teamMember.getType();
                    applyMemberPermissions(TeamInfoEditInfoActivity.this);
                }
            }
        });

        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    members.clear();
                    members.addAll(result);
                    memberAdapter.notifyDataSetChanged();


                    //获取所有群成员再查询状态
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Gathers every member account into one request sent to
                    // "customer/online/list/check". TeamOnlineCountObserver handles the reply
                    // through an ActivityRef wrapping this screen.
                    for (int i = 0; i < members.size(); i++) {
                        String account = members.get(i).getAccount();
                        arrayList.add(account);
                    }
                    addDisposable(api.service.getOnlineStatus(api.buildRequestBody("customer/online/list/check", AppGlobals.toJson2(new CustomerIdsBody(arrayList))))
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new TeamOnlineCountObserver(new ActivityRef(TeamInfoEditInfoActivity.this))));
                }
            }
        });

    }



    /**
     * Expects avatarPath to be set already. It uploads that single file and stores the loading
     * popup in a field, where the TeamIconPicker subscriber (mode 1) built with this activity can
     * reach it.
     */
    public final void uploadAvatar() {

        List<OssUploadBean> fileBeans = new ArrayList<>();
        fileBeans.add(new OssUploadBean(avatarPath, 18, true));
        loadingPopup = PopupDialogs.showLoading(context,context.getString(R.string.a0d));

        // observeOn(mainThread) delivers the upload result to the subscriber on the UI thread.
        io.reactivex.Single<?> pair= new OssUploadBuilder().build(fileBeans,true).observeOn(AndroidSchedulers.mainThread());
        addDisposable(pair.subscribe(new TeamIconPicker(this,1)));

    }

    /**
     * Written just before uploadAvatar runs, from either the selector result or the crop result.
     */
    public String avatarPath;
    public BasePopupView loadingPopup;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 66 takes the first item from the PictureSelector result. Code 69 takes
            // the UCrop output path. Both then upload.
            if (requestCode == 66) {
                avatarPath = PictureSelector.obtainSelectorList(data).get(0).getPath();
                uploadAvatar();
            } else if (requestCode == 69) {
                //裁剪结果
                avatarPath = UCrop.getOutput(data).getPath();
                uploadAvatar();
            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires. TeamIconPicker in mode 0 receives
     * the picked image.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new TeamIconPicker(this,0));

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.iv_rm, R.id.rl_gr_header, R.id.rl_gr_name, R.id.rl_gr_info, R.id.tv_open_all, R.id.rl_search_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            // Uses the system photo picker only when it is available on API 33 or later. Otherwise
            // PictureHelper's selector runs, and its result comes back through onActivityResult.
            case R.id.rl_gr_header:
                //更改群头像
                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                } else {
                    PictureHelper.openPictureSelectorDefault(activity);
                }

                break;
            case R.id.rl_gr_name:
                //更改群名称
                showEditNameDialog(true);
                break;
            case R.id.rl_gr_info:
                //更改群信息
                showEditNameDialog(false);
                break;
            case R.id.iv_add:
                //群内添加用户
                Intent addIntent = new Intent(context, AddFriendActivity.class);
                addIntent.putExtra("isAddTeam", true);
                addIntent.putExtra("teamId", teamId);
                startActivity(addIntent);
                break;
            // Both remove and open-all go to the member list; removal is done from that screen.
            case R.id.iv_rm:
            case R.id.tv_open_all:
                //群成员列表
                Intent rmIntent = new Intent(context, TeamMemberListActivity.class);
                rmIntent.putExtra("teamId", teamId);
                startActivity(rmIntent);
                break;
            case R.id.rl_search_msg:
                Intent searchIntent = new Intent(context, SearchMsgActivity.class);
                searchIntent.putExtra("teamId", teamId);
                startActivity(searchIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }





    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound above and every id listed in the click
        // handler.
        return R.layout.b8;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops notification-driven reloads once this screen is gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }



}
