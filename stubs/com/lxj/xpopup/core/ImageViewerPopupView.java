// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a full-window pager of images
// loaded with the XPopupImageLoader, with a page indicator and a save button; a tap closes it.
package com.lxj.xpopup.core;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A full-window image pager with a page counter and a save label; in this stub each page is a
 * plain ImageView with no pinch zoom, and nothing animates from srcView on open or close, unlike
 * XPopup, which uses zoomable photo views and animates the image from and back to the source view.
 */
public class ImageViewerPopupView extends BasePopupView {
    public List<Object> urls = new ArrayList<>();
    public XPopupImageLoader imageLoader;
    public OnSrcViewUpdateListener srcViewUpdateListener;
    public OnImageViewerLongPressListener longPressListener;
    public int position;
    /** The view the images open from; the caller updates it through srcViewUpdateListener. */
    public ImageView srcView;
    /**
     * This stub keeps the placeholder fields but never reads them, unlike XPopup, which draws a
     * placeholder behind each page while its image loads.
     */
    public boolean isShowPlaceholder = true;
    public int placeholderColor = -1;
    public int placeholderStrokeColor = -1;
    public int placeholderRadius = -1;
    public boolean isShowSaveBtn = true;
    public boolean isShowIndicator = true;
    public boolean isInfinite = false;
    public int bgColor = Color.rgb(32, 36, 46);
    protected ViewPager pager;
    protected TextView tv_pager_indicator;
    protected TextView tv_save;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    /** Called from srcViewUpdateListener with the source view of the page now shown. */
    public void updateSrcView(ImageView srcView) {
        setSrcView(srcView, position);
    }

    @Override
    protected void initPopupContent() {
        Context context = getContext();
        FrameLayout container = new FrameLayout(context);
        pager = new ViewPager(context);
        container.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tv_pager_indicator = label(context);
        container.addView(tv_pager_indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        tv_save = label(context);
        tv_save.setText("Save");
        tv_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCurrent();
            }
        });
        container.addView(tv_save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView label(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        label.setPadding(dp(20), dp(20), dp(20), dp(30));
        return label;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupContentView().setBackgroundColor(bgColor);
        tv_save.setVisibility(isShowSaveBtn ? VISIBLE : GONE);
        tv_pager_indicator.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infinite() ? urls.size() * 1000 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                final int index = page % urls.size();
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                imageView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (longPressListener != null) {
                            longPressListener.onLongPressed(ImageViewerPopupView.this, index);
                        }
                        return longPressListener != null;
                    }
                });
                if (imageLoader != null) {
                    imageLoader.loadImage(index, urls.get(index), imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page % urls.size();
                showIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(infinite() ? urls.size() * 500 + start : start, false);
        position = start;
        showIndicator();
    }

    private boolean infinite() {
        return isInfinite && urls.size() > 1;
    }

    private void showIndicator() {
        tv_pager_indicator.setText((position + 1) + "/" + urls.size());
    }

    /** Copies the shown image's file (from the loader) into the gallery. */
    private void saveCurrent() {
        if (imageLoader == null || urls.isEmpty()) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        final Object uri = urls.get(position);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                File file = imageLoader.getImageFile(context, uri);
                if (file != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "xpopup_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (target != null) {
                        try (InputStream in = new FileInputStream(file);
                             OutputStream out = context.getContentResolver().openOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while (out != null && (read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                            saved = out != null;
                        } catch (Exception e) {
                            saved = false;
                        }
                    }
                }
                final boolean ok = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, ok ? "Saved" : "Save failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
