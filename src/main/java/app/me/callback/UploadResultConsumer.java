/*
 * Handles the result of uploading edit-profile images. The loading popup is closed, and each
 * upload is sorted into accepted or rejected. Accepted remote paths are written back to
 * EditActivity, and the profile is submitted only when nothing was rejected. Otherwise rejected
 * images are dropped, and a notice popup replaces the submit.
 */
package app.me.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.ui.me.EditActivity;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.PopupDialogs;
import app.model.OssUploadBean;
import app.model.PornCheckResult;
import app.dialog.NoOpConfirmListener;
import io.reactivex.functions.BiConsumer;
import app.util.AppGlobals;

public class UploadResultConsumer implements BiConsumer<Object, Object> {
    public final EditActivity activity;

    public UploadResultConsumer(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Only the first argument is read, and it must be a list of upload results.
        List<OssUploadBean> list = (List) obj;
        BasePopupView basePopupView = this.activity.loadingPopup;
        // The loading popup is dismissed before any branch, so it closes both on a null list and
        // on a normal result.
        if (basePopupView != null) {
            basePopupView.dismiss();
        }
        // With a null list, a popup with a0c appears and nothing is submitted.
        if (list == null) {
            PopupDialogs.showConfirmWithCancel(this.activity.context, this.activity.getString(R.string.a0c), AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            OssUploadBean ossUploadBean = list.get(i);
            PornCheckResult pornCheckResult = ossUploadBean.checkInfo;
            // An upload is accepted when it has no check info or an imagePassStatus other than 2
            // or 3, and it has a non-empty ossAbsPath; anything else is rejected.
            if ((pornCheckResult == null || (pornCheckResult.imagePassStatus != 3 && pornCheckResult.imagePassStatus != 2)) && !TextUtils.isEmpty(ossUploadBean.ossAbsPath)) {
                if (ossUploadBean.getUploadType() == 1) {
                    this.activity.headUrl = ossUploadBean.ossAbsPath;
                }
                if (ossUploadBean.getUploadType() == 17) {
                    this.activity.chinaHeadUrl = ossUploadBean.ossAbsPath;
                }
                if (ossUploadBean.getUploadType() == 3) {
                    // Album uploads replace the local path with the remote one at the same index,
                    // so the album keeps its order; a local path not found in albumImages leaves
                    // the list as is.
                    int indexOf = this.activity.albumImages.indexOf(ossUploadBean.uploadFilePath);
                    if (indexOf != -1) {
                        this.activity.albumImages.remove(indexOf);
                        this.activity.albumImages.add(indexOf, ossUploadBean.ossAbsPath);
                    }
                }
            } else {
                JSON.toJSONString(ossUploadBean);
                arrayList.add(ossUploadBean);
            }
        }
        // Accepted uploads are already written back even when others are rejected: an accepted
        // head photo (type 1) with a rejected album image (type 3) sets headUrl, drops the album
        // entry and shows nj without calling submitInfo.
        if (arrayList.size() == 0) {
            this.activity.submitInfo();
        } else if (arrayList.size() > 0) {
            EditActivity editActivity = this.activity;
            // Drop rejected uploads and reset the affected head images
            for (int i = 0; i < arrayList.size(); i++) {
                OssUploadBean failedBean = (OssUploadBean) arrayList.get(i);
                // Removal by object drops only the first entry equal to the local path.
                editActivity.albumImages.remove(failedBean.uploadFilePath);
                if (failedBean.getUploadType() == 1) {
                    editActivity.mIvPhoto.setImageResource(R.drawable.hf);
                } else if (failedBean.getUploadType() == 17) {
                    editActivity.mIvPhotoCn.setImageResource(R.drawable.hf);
                }
            }
            BaseQuickAdapter<Object, BaseViewHolder> albumAdapter = editActivity.albumAdapter;
            if (albumAdapter != null) {
                albumAdapter.setNewData(editActivity.albumImages);
            }
            PopupDialogs.showConfirmWithCancel(this.activity.context, this.activity.getString(R.string.nj), AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
        } else {
            PopupDialogs.showConfirmWithCancel(this.activity.context, this.activity.getString(R.string.a0c), AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
        }
    }
}
