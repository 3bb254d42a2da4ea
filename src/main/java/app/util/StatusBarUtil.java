/*
 * Colours the status bar, or makes it transparent with content laid out beneath it. The
 * transparent variants share three steps: clear the bar colour and set fullscreen layout flags on
 * the decor view, add or update a black overlay of status-bar height through addTranslucentView,
 * then push a chosen top view down by getStatusBarHeight once, tracked by a view tag.
 * blendColorWithAlpha darkens the colour for the opaque variant.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solnora.live.R;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param activity 需要设置的activity
     * @param color 状态栏颜色值
     * @param statusBarAlpha 透明值
     */
    public static void applyStatusBarColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // The bar background flag is needed for setStatusBarColor to take effect, and a
        // translucent-status flag left set would override the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // statusBarAlpha darkens the colour rather than making it see-through; see
        // blendColorWithAlpha.
        int statusColor = blendColorWithAlpha(color, statusBarAlpha);
        window.setStatusBarColor(statusColor);
    }

    /**
     * 给需要设置为透明状态栏的页面设置顶部导航布局
     *
     * @param activity  需要设置的activity
     * @param statusBarAlpha 透明值
     * @param fitSystemTopView 为该布局的顶部间距加上状态栏高度
     */
    public static void applyTransparentStatusBar(Activity activity, int statusBarAlpha, View fitSystemTopView) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets steady as system bars show or hide.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        addTranslucentView(activity,statusBarAlpha);

        if(null != fitSystemTopView){
            //以 -123 为标记键，避免重复增加顶部间距
            Object isFitted = fitSystemTopView.getTag(-123);
            if (null != isFitted  && (Boolean) isFitted) {
                return;
            }
            // The view's LayoutParams must be MarginLayoutParams; the margin grows by the status
            // bar height only once, so a repeat call for the same view leaves it as is.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) fitSystemTopView.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin +getStatusBarHeight(activity), lp.rightMargin, lp.bottomMargin);
            fitSystemTopView.setTag(-123,true);
        }
    }

    /**
     * 给需要设置为透明状态栏并且可设置状态栏字体为深色的页面设置顶部导航布局
     *
     * @param activity  需要设置的activity
     * @param statusBarAlpha 透明值
     * @param fitSystemTopView 为该布局的顶部间距加上状态栏高度
     * @param light  状态栏背景是否为浅色（即是否使用深色字体）
     */
    public static void applyStatusBarWithDarkText(Activity activity, int statusBarAlpha, View fitSystemTopView, boolean light){
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option;
        if (light) {
            // LIGHT_STATUS_BAR switches the bar's icons and text to dark for a light background.
            option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decorView.setSystemUiVisibility(option);
        addTranslucentView(activity,statusBarAlpha);

        if(null != fitSystemTopView){
            //以 -123 为标记键，避免重复增加顶部间距
            Object isFitted = fitSystemTopView.getTag(-123);
            if (null != isFitted  && (Boolean) isFitted) {
                return;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) fitSystemTopView.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin +getStatusBarHeight(activity), lp.rightMargin, lp.bottomMargin);
            fitSystemTopView.setTag(-123,true);
        }
    }

    public static int getStatusBarHeight(Context context){
        // Reads the platform's own status_bar_height dimension, in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = context.getResources().getDimensionPixelSize(resourceId);
        return height;
    }

    public static void addTranslucentView(Activity activity, int statusBarAlpha){
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The fixed ID lets repeated calls find and reuse one overlay instead of stacking new
        // ones.
        View fakeTranslucentView = contentView.findViewById(R.id.statusbarutil_translucent_view);
        if (fakeTranslucentView != null) {
            if (fakeTranslucentView.getVisibility() == View.GONE) {
                fakeTranslucentView.setVisibility(View.VISIBLE);
            }
            // The overlay is black with statusBarAlpha as its alpha: 0 leaves it invisible and 255
            // makes it solid black.
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            fakeTranslucentView = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity));
            fakeTranslucentView.setLayoutParams(params);
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
            //设置统一ID，便于判断重复添加
            fakeTranslucentView.setId(R.id.statusbarutil_translucent_view);
            // Added as the last child, so it draws over earlier content at the top of the content
            // root.
            contentView.addView(fakeTranslucentView);
        }
    }

    /**
     * 将源颜色和Alpha值 计算成Alpha后的颜色
     *
     * @param color    源颜色
     * @param alpha 透明度
     * @return 处理后的颜色
     */
    public static int blendColorWithAlpha(int color, int alpha) {
        // Alpha 0 returns the colour unchanged, including its own alpha byte; any other alpha
        // gives an opaque result.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded; e.g. 0x336699 with alpha 51 gives
        // factor 0.8 and channels 41, 82, 122, so 0xFF29527A, while alpha 255 gives black.
        float a = 1 - alpha / 255f;

        int pr = (color >> 16) & 0xff;
        int pg = (color >> 8) & 0xff;
        int pb = color & 0xff;

        pr = (int) (pr * a + 0.5);
        pg = (int) (pg * a + 0.5);
        pb = (int) (pb * a + 0.5);

        return 0xff << 24 | (pr << 16) | (pg << 8) | pb;
    }
}
