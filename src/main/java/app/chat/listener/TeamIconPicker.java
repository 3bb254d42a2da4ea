/*
 * Drives the team icon change on the settings screen in two steps. As an image picker result
 * callback, it turns the picked Uri into a file Uri where it can and starts cropping with request
 * code 69. As an RxJava BiConsumer, it receives the upload result list or an error and closes the
 * loading popup. It then either sends the first uploaded image's path to the team service as the
 * new icon or shows an error dialog.
 */
package app.chat.listener;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.alibaba.fastjson.JSON;
import com.solnora.live.R;
import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.io.File;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.BiConsumer;
import app.dialog.PopupDialogs;
import app.model.OssUploadBean;
import app.model.PornCheckResult;
import app.dialog.NoOpConfirmListener;
import app.util.AppGlobals;
import app.util.PictureHelper;

public final class TeamIconPicker implements ActivityResultCallback<Uri>, BiConsumer {
    public final TeamInfoEditInfoActivity activity;

    public TeamIconPicker(TeamInfoEditInfoActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        TeamInfoEditInfoActivity host = activity;
        Objects.requireNonNull(host);
        // A null Uri means nothing was picked, so no crop starts.
        if (uri != null) {
            uri.toString();
            String[] projection = new String[]{"_data"};
            // The "_data" column is read to get a file path for cropping. If the provider has no
            // such column or path, the picked Uri itself is cropped.
            Cursor cursor = host.activity.managedQuery(uri, projection, null, null, null);
            String path = null;
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_data");
                if (columnIndex >= 0) {
                    path = cursor.getString(columnIndex);
                }
            }
            // The original Uri is used when the query gave no cursor, no row, no _data column or a
            // null value. So a crop starts for every non-null pick.
            Uri fileUri = path != null ? Uri.fromFile(new File(path)) : uri;
            PictureHelper.startCrop(host.activity, fileUri, 69);
        }
    }

    @Override
    public void accept(Object obj, Object obj1) {
        TeamInfoEditInfoActivity host = activity;
        List<OssUploadBean> uploads = (List) obj;
        Throwable error = (Throwable) obj1;
        // The loading popup is dismissed before any branch, whatever the outcome.
        BasePopupView popup = host.loadingPopup;
        if (popup != null) {
            popup.dismiss();
        }

        // A null list gets the error dialog and ends here. An empty list fails the size check
        // below, and nothing is shown.
        if (uploads == null) {
            PopupDialogs.showConfirmWithCancel(host.activity, host.getString(R.string.nj),
                    AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
            return;
        }

        if (uploads.size() > 0) {
            OssUploadBean upload = uploads.get(0);
            PornCheckResult checkInfo = upload.checkInfo;
            // Only the first upload is used. It is accepted when it has no check result or its
            // imagePassStatus is neither 3 nor 2, and it also needs a non-empty ossAbsPath. Status
            // 1 with a path updates the icon, while status 2 or a blank path falls through to the
            // dialog.
            if (checkInfo == null || checkInfo.imagePassStatus != 3 && checkInfo.imagePassStatus != 2) {
                if (!TextUtils.isEmpty(upload.ossAbsPath)) {
                    // TeamAvatarCallback changes the shown icon only after the server confirms the
                    // update.
                    NIMClient.getService(TeamService.class).updateTeam(host.teamId, TeamFieldEnum.ICON, upload.ossAbsPath)
                            .setCallback(new TeamAvatarCallback(host, upload));
                    return;
                }
            }

            JSON.toJSONString(upload);
            PopupDialogs.showConfirmWithCancel(host.activity, host.getString(R.string.nj),
                    AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
        }
    }
}
