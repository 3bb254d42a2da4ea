package app.me.callback;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.solnora.live.MainActivity;
import com.solnora.live.ui.me.EditActivity;
import com.solnora.live.util.dialog.EditTagPopView;
import com.solnora.live.widget.EditNicknamePopView;

import java.io.File;
import java.util.List;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.PictureHelper;

/**
 * One handler serves several callbacks, and for execute the action value picks the behaviour.
 */
public final class EditActionHandler implements OnConfirmListener, EditNicknamePopView.OnConfirmListener,
        EditTagPopView.OnConfirmListener, ActivityResultCallback<Uri> {
    public final int action;
    public final EditActivity activity;

    public EditActionHandler(EditActivity editActivity, int i) {
        this.action = i;
        this.activity = editActivity;
    }

    @Override
    public void onConfirm() {
        // Action 0 clicks the photo view, action 1 clicks the other photo view, and any other
        // value opens the main screen and closes this one.
        int i = this.action;
        if (i == 0) {
            this.activity.mIvPhoto.performClick();
        } else if (i == 1) {
            this.activity.mCnPhoto.performClick();
        } else {
            EditActivity editActivity = this.activity;
            editActivity.startActivity(new Intent(editActivity.context, MainActivity.class));
            editActivity.finish();
        }
    }

    /** Action 2: the nickname popup saved a new name; it is shown and sent with the profile. */
    @Override
    public void onConfirm(String nickname) {
        activity.nickname = nickname;
        activity.mTvEditName.setText(nickname);
    }

    /** Action 3: the tag popup saved the chosen chat topics; they replace the shown ones. */
    @Override
    public void onConfirm(List<String> tags) {
        activity.chatThemes = tags;
        activity.mTagFlowLayout.setAdapter(new TagFlowAdapter2(activity, tags));
    }

    @Override
    public void onActivityResult(Uri uri) {
        EditActivity editActivity = this.activity;
        if (uri != null) {
            uri.toString();
            String[] projection = {"_data"};
            // Resolves the picked content URI to a file path through the "_data" column, then
            // crops that file; when no path is available the picked URI itself is cropped.
            Cursor cursor = editActivity.managedQuery(uri, projection, null, null, null);
            int columnIndex = cursor != null ? cursor.getColumnIndex("_data") : -1;
            // An empty cursor or a missing column leaves the path unset.
            String path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            Uri fileUri = path != null ? Uri.fromFile(new File(path)) : uri;
            PictureHelper.startCrop(editActivity, fileUri, editActivity.pendingRequestCode);
        }
    }
}
