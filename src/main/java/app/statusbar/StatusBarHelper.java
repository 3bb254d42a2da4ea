/*
 * Colours an activity's status and navigation bars. setStatusBarColor either adds a top-aligned
 * view over a translucent status bar (below API 23 when a fake bar is requested) or clears
 * translucency and hands icon styling to SystemUiHelper.setStatusBarMode, then sets both bar
 * colours; any exception is printed and stops the remaining steps.
 */
package app.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.util.AppUtils;

import base.BaseActivity;

public class StatusBarHelper {

    public static void setStatusBarColor(BaseActivity activity, int statusColor, int naviColor, boolean addFakeStatusBar){

        try{
            Activity context = activity;
            Window window = context.getWindow();

            int buildLevel = Build.VERSION.SDK_INT;

            if(buildLevel < Build.VERSION_CODES.M && addFakeStatusBar){
                addFakeStatusBar(activity);
            }else {
                // requestFeature must run before the activity's content is set; a later call
                // throws, and the catch skips the remaining steps including both colour calls.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // A statusColor of 0 becomes the icon argument; e.g. 0 with addFakeStatusBar on
                // API 23, when setStatusBarMode takes its standard path, ends in LAYOUT_STABLE,
                // LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR.
                SystemUiHelper.setStatusBarMode(activity, false, false, statusColor == 0, addFakeStatusBar);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            window.setStatusBarColor(statusColor);
            window.setNavigationBarColor(naviColor);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void addFakeStatusBar(Activity activity) {
        int result = 0;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Window rootWindow = activity.getWindow();
        View decorView = rootWindow.getDecorView();

        View fakeStatusBarView = decorView.findViewWithTag("TAG_FAKE_STATUS_BAR_VIEW");
        if (fakeStatusBarView == null) {
            fakeStatusBarView = new View(activity);
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = activity.getResources().getDimensionPixelSize(resourceId);
            }
            // The height comes from the platform status_bar_height dimension; a missing id or a
            // zero size falls back to 26dp via AppUtils.dpToPx.
            if (result == 0) {
                result = AppUtils.dpToPx(activity, 26.0f);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, result);
            layoutParams.gravity = Gravity.TOP;
            fakeStatusBarView.setLayoutParams(layoutParams);
            fakeStatusBarView.setVisibility(View.VISIBLE);
            fakeStatusBarView.setTag("TAG_MARGIN_ADDED");
            ViewGroup decorContent = (ViewGroup) decorView;
            decorContent.addView(fakeStatusBarView);
        }
        fakeStatusBarView.setBackgroundColor(Color.TRANSPARENT);
    }
}
