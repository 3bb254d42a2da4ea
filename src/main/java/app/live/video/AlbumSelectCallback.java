/*
 * Shows the newest album thumbnails on the camera record screen once a media query finishes. The
 * first item's path is loaded into both album image views. A second item, when present, then
 * replaces the image in the second view.
 */
package app.live.video;

import com.solnora.live.ui.video.CameraRecordActivity;

import java.util.ArrayList;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;
import com.solnora.live.util.easyglide.EasyGlide;

public class AlbumSelectCallback extends OnQueryDataResultListener<LocalMedia> {
    public final CameraRecordActivity activity;

    public AlbumSelectCallback(CameraRecordActivity cameraRecordActivity) {
        this.activity = cameraRecordActivity;
    }

    @Override
    public void onComplete(ArrayList<LocalMedia> arrayList, boolean z) {
        arrayList.size();
        // An empty result loads nothing and leaves the container's visibility as it was.
        // Visibility 0 is View.VISIBLE.
        if (arrayList.size() > 0) {
            String s = arrayList.get(0).getPath();
            this.activity.mSpRlContainer.setVisibility(0);
            EasyGlide.loadImage(activity.context, s, activity.mIvAlbum);
            EasyGlide.loadImage(activity.context, s, activity.mIvAlbum2);
            if (arrayList.size() > 1) {
                EasyGlide.loadImage(activity.context, arrayList.get(1).getPath(), activity.mIvAlbum2);
            }
        }
    }
}
