package app.live.video;

import com.solnora.live.ui.video.CameraRecordActivity;

import java.util.ArrayList;

import app.image.ImageLoader;
import app.loader.MediaLoadCallback;
import app.media.MediaItem;

/**
 * Shows the newest album items as thumbnails beside the record button.
 */
public class AlbumSelectCallback extends MediaLoadCallback {
    public final CameraRecordActivity activity;

    public AlbumSelectCallback(CameraRecordActivity cameraRecordActivity) {
        super(4);
        this.activity = cameraRecordActivity;
    }

    @Override
    public void onMediaLoaded(ArrayList<MediaItem> arrayList, boolean z) {
        // Result unused.
        arrayList.size();
        if (arrayList.size() > 0) {
            String s = arrayList.get(0).path;
            this.activity.mSpRlContainer.setVisibility(0);
            ImageLoader.load(activity.context, s, activity.mIvAlbum);
            // The second view gets the first item too, so it still shows an image when only one
            // item exists.
            ImageLoader.load(activity.context, s, activity.mIvAlbum2);
            if (arrayList.size() > 1) {
                ImageLoader.load(activity.context, arrayList.get(1).path, activity.mIvAlbum2);
            }
        }
    }
}
