/*
 * Shows the user's reward tasks and sends each task's button to the screen or action that
 * completes it. ButterKnife fills the view fields from the layout. initData starts the first load
 * and onResume repeats it after the first resume; each load posts to customer/task/list and hands
 * the reply to PrizeTaskObserver. setTodoDone gives a button its done or open look. Taps go
 * through one onClick switch on the view id, and the guard task and both share tasks fetch data
 * from the server before anything opens.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.PrizeRulesObserver;
import app.me.callback.PrizeTaskObserver;
import app.model.ShareInfo;
import app.net.BasePresenter;
import app.util.AppGlobals;

import base.BaseActivity2;

import com.alibaba.fastjson.JSON;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.ReleaseMomentsActivity;
import com.solnora.live.ui.moment.TopicListActivity;
import com.solnora.live.ui.video.AudioRecordActivity;
import com.solnora.live.ui.video.VideoSettingActivity;
import com.solnora.live.util.dialog.SharePosterDialog;

/**
 * Reward tasks ("Rewards" in the me page). A summary of completed and open tasks on top, then one
 * row per task type (1 to 10, see CustomerTaskList) with its progress and a button that leads to
 * where the task is done. PrizeTaskObserver fills the rows from the task list; a finished task's
 * button turns into a disabled "Done".
 */
public class PrizeActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_my_achievement)
    public TextView mTvMyAchievement;
    @BindView(R.id.tv_wait_todo)
    public TextView mTvWaitTodo;
    @BindView(R.id.tv_daily_count)
    public TextView mTvDailyCount;
    @BindView(R.id.tv_like_todo)
    public TextView mTvLikeTodo;
    @BindView(R.id.tv_moment_pinglun_todo)
    public TextView mTvMomentPinglunTodo;
    @BindView(R.id.tv_guard_todo)
    public TextView mTvGuardTodo;
    @BindView(R.id.tv_beauty_todo)
    public TextView mTvBeautyTodo;
    @BindView(R.id.tv_moment_todo)
    public TextView mTvMomentTodo;
    @BindView(R.id.tv_share_todo)
    public TextView mTvShareTodo;
    @BindView(R.id.tv_share_friend_todo)
    public TextView mTvShareFriendTodo;
    @BindView(R.id.tv_bind_phone_todo)
    public TextView mTvBindPhoneTodo;
    @BindView(R.id.tv_upload_header_todo)
    public TextView mTvUploadHeaderTodo;
    @BindView(R.id.tv_record_voice_todo)
    public TextView mTvRecordVoiceTodo;
    @BindView(R.id.rl_layout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_moment_like_count)
    public TextView mTvMomentLikeCount;
    @BindView(R.id.tv_moment_comment_count)
    public TextView mTvMomentCommentCount;
    @BindView(R.id.tv_moment_release_count)
    public TextView mTvMomentReleaseCount;
    @BindView(R.id.tv_share_count)
    public TextView mTvShareCount;
    @BindView(R.id.tv_share_friend_count)
    public TextView mTvShareFriendCount;
    @BindView(R.id.tv_new_guard_count)
    public TextView mTvNewGuardCount;
    @BindView(R.id.tv_beauty_count)
    public TextView mTvBeautyCount;
    @BindView(R.id.tv_bind_phone_count)
    public TextView mTvBindPhoneCount;
    @BindView(R.id.tv_upload_header_count)
    public TextView mTvUploadHeaderCount;
    @BindView(R.id.tv_record_voice_count)
    public TextView mTvRecord_voice_count;
    @BindView(R.id.layout_record_voice)
    public RelativeLayout mLayoutRecordVoice;
    @BindView(R.id.layout_upload_header)
    public RelativeLayout mLayoutUploadHeader;
    @BindView(R.id.layout_new_guard)
    public RelativeLayout mLayoutNew;
    @BindView(R.id.layout_bind_phone)
    public RelativeLayout mLayoutBindPhone;
    @BindView(R.id.layout_beauty)
    public RelativeLayout mLayoutBeauty;

    /**
     * The tasks are loaded again whenever the screen comes back, since most buttons lead to
     * another screen where the task gets done.
     */
    public boolean resumedOnce;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prize;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.w0);
    }

    @Override
    public void initData() {
        loadTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag and leaves the opening load to initData, so the list
        // is not fetched twice on start.
        if (resumedOnce) {
            loadTasks();
        }
        resumedOnce = true;
    }

    public final void loadTasks() {
        // The body is built from the task-list path with an empty payload, and the subscription is
        // handed to addDisposable so the base activity can track it.
        addDisposable(api.service.getCustomerTasks(api.buildRequestBody("customer/task/list", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new PrizeTaskObserver(this)));
    }

    /**
     * A done task shows "Done" and no longer reacts; an open one shows "Go".
     */
    public void setTodoDone(boolean done, TextView todoView) {
        // Example: done true gives prize_done, setEnabled(false) and alpha 0.5, so the button
        // looks faded, and a disabled view delivers no taps to onClick. Done false restores
        // prize_todo, the enabled state and full opacity, so a row can return to open on a later
        // load.
        todoView.setText(done ? R.string.prize_done : R.string.prize_todo);
        todoView.setEnabled(!done);
        todoView.setAlpha(done ? 0.5f : 1f);
    }

    /**
     * One handler for the back button, the refresh button and every task button; each id listed
     * here needs a case below, or its tap falls through to default and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_wait_todo, R.id.tv_like_todo, R.id.tv_moment_pinglun_todo, R.id.tv_guard_todo, R.id.tv_beauty_todo, R.id.tv_moment_todo, R.id.tv_share_todo, R.id.tv_share_friend_todo, R.id.tv_bind_phone_todo, R.id.tv_upload_header_todo, R.id.tv_record_voice_todo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // This button reloads the task list in place rather than opening a screen.
            case R.id.tv_wait_todo:
                loadTasks();
                break;
            case R.id.tv_like_todo:
            case R.id.tv_moment_pinglun_todo:
                // Moments to like or comment on are found through the topics.
                startActivity(new Intent(activity, TopicListActivity.class));
                break;
            case R.id.tv_moment_todo:
                startActivity(new Intent(activity, ReleaseMomentsActivity.class));
                break;
            case R.id.tv_guard_todo:
                // The guide's address comes with the profile; PrizeRulesObserver opens it and
                // reports the task.
                addDisposable(api.getCustomerCenter()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new PrizeRulesObserver(this)));
                break;
            case R.id.tv_beauty_todo:
                startActivity(new Intent(activity, VideoSettingActivity.class));
                break;
            // Both share tasks open the same poster dialog.
            case R.id.tv_share_todo:
            case R.id.tv_share_friend_todo:
                showShareDialog();
                break;
            case R.id.tv_bind_phone_todo:
                startActivity(new Intent(activity, BindPhoneActivity.class));
                break;
            case R.id.tv_upload_header_todo:
                startActivity(new Intent(activity, EditActivity.class));
                break;
            case R.id.tv_record_voice_todo:
                startActivity(new Intent(activity, AudioRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Same poster dialog as the web pages open; its copy depends on the user's sex.
     */
    public final void showShareDialog() {
        // The poster data is fetched on each tap, and the dialog opens only when the reply reaches
        // onNext, so nothing shows if the request errors.
        addDisposable(api.service.getShareInfo(api.buildRequestBody("app/oversea/getPosterInfo", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<ShareInfo>(activity) {
                    @Override
                    public void onNext(@NonNull ShareInfo info) {
                        // A missing user counts as not a boy, as does any sexType other than "1";
                        // for example, sexType "2" gives isBoy false.
                        boolean isBoy = AppGlobals.user != null && "1".equals(AppGlobals.user.sexType);
                        SharePosterDialog dialog = new SharePosterDialog();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBoy", isBoy);
                        // Bundle arguments cannot hold an arbitrary object, so the ShareInfo is
                        // passed as a fastjson JSON string under the key sharePostBean.
                        bundle.putString("sharePostBean", JSON.toJSONString(info));
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "TAG");
                    }
                }));
    }
}
