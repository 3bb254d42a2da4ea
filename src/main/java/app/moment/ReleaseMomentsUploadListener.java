/*
 * Finishes a photo moment release after the images are checked and uploaded. It sorts the results
 * into usable media URLs, appended to activity.atUserList, and failures. When the collected URLs
 * match the number of uploads, it builds a DynamicPost, sends it to dynamic/v4/save and passes the
 * reply to ReleaseMomentsSubmitObserver. When some uploads failed, it drops them from the album
 * and clears the collected URLs; otherwise it shows a general info dialog.
 */
package app.moment;

import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.moment.ReleaseMomentsActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.model.DynamicPost;
import app.model.OssUploadBean;
import app.model.PornCheckResult;
import app.upload.ImageCheckCallback;
import app.util.AppGlobals;

public class ReleaseMomentsUploadListener extends ImageCheckCallback {

    private final ReleaseMomentsActivity activity;
    private final ArrayList<OssUploadBean> uploadList;

    public ReleaseMomentsUploadListener(ReleaseMomentsActivity activity, ArrayList<OssUploadBean> uploadList) {
        this.activity = activity;
        this.uploadList = uploadList;
    }

    @Override
    public void onResult(List<OssUploadBean> items) {
        // The popup is dismissed first, so every branch below ends with it closed.
        if (activity.loadingPopup != null){
            activity.loadingPopup.dismiss();
        }
        ArrayList<OssUploadBean> failedList = new ArrayList<>();
        for (int i = 0, size = items.size(); i < size; i++) {
            OssUploadBean item = items.get(i);
            // Only items with upload type 2 are sorted; others are neither collected nor counted
            // as failed.
            if (item.getUploadType() == 2) {
                PornCheckResult result = item.checkInfo;
                // rejected checks and missing upload paths count as failures
                if (result == null || (result.imagePassStatus != 3 && result.imagePassStatus != 2)) {
                    // An item is collected when its result is missing, or its imagePassStatus is
                    // neither 2 nor 3, and its ossAbsPath is non-empty. For example, status 1 with
                    // a path is collected, while status 2 or an empty path falls through to
                    // failedList.
                    if (!TextUtils.isEmpty(item.ossAbsPath)) {
                        activity.atUserList.add(new DynamicPost.MediaUrl(item.fileMd5, item.ossAbsPath));
                        continue;
                    }
                }
                failedList.add(item);
            }
        }
        // Success needs the collected count to equal uploadList's size. atUserList is an activity
        // field, so entries left from earlier calls also count.
        if (activity.atUserList.size() == uploadList.size()) {
            if (activity.mEdtContent != null) {
                activity.topicName = activity.mEdtContent.getText().toString().trim();
                DynamicPost post = new DynamicPost();
                post.imgUrl = new DynamicPost.MediaUrls(activity.atUserList);
                post.address = new DynamicPost.PostAddress("", "");
                // Only the first selected topic is sent; with no topic, topicId keeps its default.
                if (activity.topicTags.size() > 0) {
                    post.topicId = activity.topicTags.get(0).topicId;
                }
                post.dynamicType = activity.selectCount;
                post.customerId = AppGlobals.accessId;
                // The editor text is trimmed, the topic string is cut out, and the rest is trimmed
                // again. For example, "#Travel sunset" with topic string "#Travel" gives "sunset".
                post.dynamicText = activity.topicName.replace(activity.mEdtContent.getTopicString(), "").trim();
                ApiClient apiClient = activity.api;
                activity.addSubscription(apiClient.service.postNoResult(
                                apiClient.buildPostBody("dynamic/v4/save", AppGlobals.toJson2(post)))
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ReleaseMomentsSubmitObserver(activity, activity.context)));
            }
        } else if(failedList.size() > 0) {
            for (int j = 0; j < failedList.size(); j++) {
                OssUploadBean bean = failedList.get(j);
                // Failed files are removed from albumPaths by uploadFilePath, and the album is
                // reset to the shorter list. atUserList is cleared so a later attempt counts from
                // zero.
                activity.albumPaths.remove(bean.uploadFilePath);
            }
            activity.albumAdapter.setNewData(activity.albumPaths);
            activity.atUserList.clear();
            activity.showInfoDialog(activity.getString(R.string.nj));
        } else {
            // Reached when the counts differ but no type-2 item failed.
            activity.showInfoDialog(activity.getString(R.string.a0c));
        }
    }
}
