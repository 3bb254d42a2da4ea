/*
 * Turns a menu selection in the live chat screen into a report capture that is handed to the
 * activity's presenter. In a video call it asks the frame helper for a remote-frame screenshot.
 * Otherwise it snapshots the container view, saves it as a JPEG in the cache directory and uploads
 * that file.
 */
package app.live.video;

import android.graphics.Bitmap;
import android.view.View;

import app.util.AppGlobals;
import app.util.AppUtils;

import com.solnora.live.R;
import com.solnora.live.ui.video.LiveChatActivity;
import com.solnora.live.ui.video.VideoFrameHelp;

public class LiveChatScreenshotCallback implements com.lxj.xpopup.interfaces.OnSelectListener {
    public final LiveChatActivity activity;

    public LiveChatScreenshotCallback(LiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int menuId, String path) {
        // The ready flag makes every later selection a no-op, so only one report capture runs per
        // activity.
        if(activity.ready)return;
        activity.ready = true;
        activity.presenter.isReporting = true;
        activity.presenter.reportPath = path;
        if(activity.videoCall){
            VideoFrameHelp.InstanceHolder.INSTANCE.screenShotRemote(true);
        } else {
            //需要截屏
            View mRoot = activity.findViewById(R.id.cl_container);
            mRoot.buildDrawingCache();
            int w = mRoot.getWidth();
            int h = mRoot.getHeight();
            mRoot.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(mRoot.getDrawingCache(), 0, 0, w, h);
            mRoot.destroyDrawingCache();
            String fullPath = AppUtils.saveBitmapAsJpeg(bitmap, AppGlobals.getContext().getCacheDir().getAbsolutePath(), "live_report_screen_frame_"+activity.sessionNo);
            activity.presenter.uploadReport(fullPath);
        }
    }
}
