/*
 * Shows a new team icon on the settings screen after the server accepts it.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import app.model.OssUploadBean;

public class TeamAvatarCallback extends RequestCallbackWrapper<Void> {
    public final TeamInfoEditInfoActivity activity;
    public final OssUploadBean info;

    public TeamAvatarCallback(TeamInfoEditInfoActivity activity, OssUploadBean info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        // Both header views load the uploaded file's ossAbsPath only on code 200. Any other code
        // leaves the old icon in place and shows nothing.
        if (code == 200) {
            activity.mIvHeader1.loadPhoto(info.ossAbsPath);
            activity.mIvHeader2.loadPhoto(info.ossAbsPath);
        }
    }
}
