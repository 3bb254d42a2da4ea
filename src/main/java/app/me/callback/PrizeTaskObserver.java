package app.me.callback;

import com.solnora.live.R;
import com.solnora.live.ui.me.PrizeActivity;

import java.util.List;

import app.model.CustomerTaskList;
import app.net.BasePresenter;

public class PrizeTaskObserver extends BasePresenter<CustomerTaskList> {
    public final PrizeActivity activity;

    public PrizeTaskObserver(PrizeActivity prizeActivity) {
        this.activity = prizeActivity;
    }

    @Override
    public void onNext(CustomerTaskList customerTaskList) {
        // Every view is read from the activity this observer was built with; nothing is kept here
        // between responses.
        PrizeActivity activity = this.activity;
        if (customerTaskList != null) {
            List<CustomerTaskList.TaskItem> customerTaskVOList = customerTaskList.customerTaskVOList;
            // A null or empty task list leaves every view untouched, including the three summary
            // lines, even when the totals are set.
            if (customerTaskVOList != null && customerTaskVOList.size() > 0) {
                activity.mTvMyAchievement.setText(activity.getString(R.string.ux, Integer.valueOf(customerTaskList.totalCompletedTaskCount)));
                activity.mTvWaitTodo.setText(activity.getString(R.string.a18, Integer.valueOf(customerTaskList.totalUnCompletedTaskCount)));
                // The daily line formats R.string.oa with completed and total, so 4 completed of
                // 10 passes 4 and 10.
                activity.mTvDailyCount.setText(activity.getString(R.string.oa, Integer.valueOf(customerTaskList.totalCompletedTaskCount),
                        Integer.valueOf(customerTaskList.totalTaskCount)));
                // Tasks are applied in list order, so if a type appears twice, the later entry's
                // text and marker win.
                for (CustomerTaskList.TaskItem task : customerTaskList.customerTaskVOList) {
                    // Null entries are skipped without affecting the other rows.
                    if (task != null) {
                        int completed = task.completed;
                        // A task is done once completed reaches taskCount: 3 of 3 and 4 of 3 are
                        // both done, 2 of 3 is not, and a taskCount of 0 is done at once.
                        boolean done = completed >= task.taskCount;
                        // Each task type fills its own counter row and todo marker
                        switch (task.customerTaskType) {
                            case 1:
                                activity.mTvMomentLikeCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvLikeTodo);
                                break;
                            case 2:
                                activity.mTvMomentCommentCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvMomentPinglunTodo);
                                break;
                            case 3:
                                activity.mTvMomentReleaseCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvMomentTodo);
                                break;
                            case 4:
                                activity.mTvShareCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvShareTodo);
                                break;
                            case 5:
                                activity.mTvShareFriendCount.setText(activity.getString(R.string.z1, Integer.valueOf(completed)));
                                break;
                            case 6:
                                activity.mTvNewGuardCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvGuardTodo);
                                // 8 is View.GONE and 0 is View.VISIBLE, so a finished task's row
                                // disappears and an unfinished one is shown again on the next
                                // response.
                                if (done) {
                                    activity.mLayoutNew.setVisibility(8);
                                } else {
                                    activity.mLayoutNew.setVisibility(0);
                                }
                                break;
                            case 7:
                                activity.mTvBeautyCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvBeautyTodo);
                                if (done) {
                                    activity.mLayoutBeauty.setVisibility(8);
                                } else {
                                    activity.mLayoutBeauty.setVisibility(0);
                                }
                                break;
                            case 8:
                                activity.mTvBindPhoneCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvBindPhoneTodo);
                                if (done) {
                                    activity.mLayoutBindPhone.setVisibility(8);
                                } else {
                                    activity.mLayoutBindPhone.setVisibility(0);
                                }
                                break;
                            case 9:
                                activity.mTvUploadHeaderCount.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvUploadHeaderTodo);
                                if (done) {
                                    activity.mLayoutUploadHeader.setVisibility(8);
                                } else {
                                    activity.mLayoutUploadHeader.setVisibility(0);
                                }
                                break;
                            case 10:
                                activity.mTvRecord_voice_count.setText(activity.getString(R.string.z0, Integer.valueOf(completed),
                                        Integer.valueOf(task.taskCount)));
                                activity.setTodoDone(done, activity.mTvRecordVoiceTodo);
                                if (done) {
                                    activity.mLayoutRecordVoice.setVisibility(8);
                                } else {
                                    activity.mLayoutRecordVoice.setVisibility(0);
                                }
                                break;
                            // Unknown type values are ignored, and no view changes for that task.
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }
}
