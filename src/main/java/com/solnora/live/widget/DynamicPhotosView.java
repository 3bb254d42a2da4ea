/*
 * initPhotos chooses the URL list, adds one ImageView cell per URL and starts a Glide load for
 * each. onMeasure makes every cell the same square, sized from the width and layoutMode, and
 * onLayout places the cells row by row in that grid. The fields are read only by initPhotos, so
 * changing them has no effect until it runs again.
 */
package com.solnora.live.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.solnora.live.R;

import java.util.ArrayList;
import java.util.List;

import app.model.DynamicItem;

/**
 * The pictures of one moment in the feed. The adapter sets the URLs and a layout mode before
 * initPhotos(): 0 none, 1 one large picture, 2 two columns (2-4 pictures), 3 three columns
 * (5-9 pictures). A tap opens the pictures full screen from the one tapped.
 */
public class DynamicPhotosView extends ViewGroup {
    /**
     * Used for its image list only when imageUrls is null.
     */
    public DynamicItem dynamicItem;
    public List<String> imageUrls;
    public int layoutMode;
    /**
     * The viewer opens on this activity when it is set, otherwise on the view's own context.
     */
    public Activity activity;
    public final int gap;

    public DynamicPhotosView(Context context) {
        this(context, null);
    }

    public DynamicPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels; at density 3 the gap is 12px.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /** Rebuilds the picture cells from imageUrls (or the moment's own list) and layoutMode. */
    public void initPhotos() {
        // Clears the cells of an earlier call, so a reused view does not stack old pictures.
        removeAllViews();
        List<String> urls = imageUrls;
        if (urls == null && dynamicItem != null && dynamicItem.imgUrl != null) {
            urls = dynamicItem.imgUrl.imgUrls;
        }
        // A non-null empty list with a mode other than 0 leaves the view visible with no cells,
        // and onMeasure then gives it height 0.
        if (urls == null || layoutMode == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Only the first nine URLs get cells, but each cell's viewer gets the whole list.
        int count = Math.min(urls.size(), 9);
        for (int i = 0; i < count; i++) {
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setBackgroundResource(R.color.jl);
            final int position = i;
            final List<String> shown = urls;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openViewer((ImageView) v, shown, position);
                }
            });
            addView(cell);
            Glide.with(getContext()).load(urls.get(i)).into(cell);
        }
        requestLayout();
    }

    public void openViewer(ImageView from, List<String> urls, int position) {
        // The viewer copies the URLs, so it is not affected when the list is changed later.
        Context context = activity != null ? activity : getContext();
        ImageViewerPopupView viewer = new ImageViewerPopupView(context);
        viewer.setSrcView(from, position);
        viewer.urls = new ArrayList<Object>(urls);
        viewer.imageLoader = new SmartGlideImageLoader();
        viewer.popupInfo = new PopupInfo();
        viewer.show();
    }

    /**
     * Any mode other than 1 or 2, 3 included, gives three columns.
     */
    private int columns() {
        return layoutMode == 1 ? 1 : layoutMode == 2 ? 2 : 3;
    }

    private int cellSize(int width) {
        if (layoutMode == 1) {
            // One picture takes two thirds of the width.
            return width * 2 / 3;
        }
        int columns = columns();
        // For an inner width of 300 and a 12px gap: mode 2 gives (300-12)/2 = 144 and mode 3 gives
        // (300-24)/3 = 92; mode 1 would give 200.
        return (width - gap * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int size = cellSize(inner);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rounds up: five cells in three columns make two rows, so the height is 2*92 + 12 plus
        // the padding.
        int rows = (count + columns() - 1) / columns();
        int height = rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each cell's size comes from onMeasure, so layout and measurement agree; in mode 1
            // the single picture sits at the left.
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + gap);
            int top = getPaddingTop() + (i / columns) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
