package com.solnora.live.nim.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The fetch-more header and load-more footer of the chat list: a spinner while a page loads, a
 * retry icon after a failure (tapping the row asks again), nothing once the adapter has said
 * there is no more.
 */
public class SimpleLoadMoreView {
    /**
     * Statuses bind() tells apart; DEFAULT and LOADING both show the spinner.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public int loadMoreStatus = STATUS_DEFAULT;
    /** When the adapter has no more pages and this is set, the row is left out instead of shown. */
    public boolean loadMoreEndGone;

    /** Builds the header/footer row; bind() fills it for the current status. */
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Icons are three quarters of the 40dp row: at density 2, an 80px row with 60px icons.
        int size = height * 3 / 4;
        // bind() finds the spinner as child 0 and the retry icon as child 1, so the order of
        // addView must stay.
        ProgressBar loading = new ProgressBar(context);
        root.addView(loading, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        ImageView retry = new ImageView(context);
        retry.setImageResource(android.R.drawable.ic_menu_rotate);
        root.addView(retry, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return root;
    }

    /** Shows the part of the row that matches loadMoreStatus. */
    public void bind(View view) {
        ViewGroup root = (ViewGroup) view;
        boolean end = loadMoreStatus == STATUS_END;
        boolean fail = loadMoreStatus == STATUS_FAIL;
        // END hides both the spinner and the retry icon, leaving an empty row.
        root.getChildAt(0).setVisibility(!end && !fail ? View.VISIBLE : View.GONE);
        root.getChildAt(1).setVisibility(fail ? View.VISIBLE : View.GONE);
    }
}
