// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
// the default load-more footer: a spinner while loading, a text line on failure or at the end.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class SimpleLoadMoreView extends LoadMoreView {
    private static final String TEXT_FAIL = "Load failed, tap to retry";
    private static final String TEXT_END = "No more data";

    @Override
    public View createView(ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        ProgressBar progress = new ProgressBar(parent.getContext());
        int size = (int) (24 * density);
        layout.addView(progress, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(parent.getContext());
        layout.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        View progress = layout.getChildAt(0);
        TextView text = (TextView) layout.getChildAt(1);
        int status = getLoadMoreStatus();
        progress.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        text.setVisibility(status == STATUS_FAIL || status == STATUS_END ? View.VISIBLE : View.GONE);
        // The library's footer layout has separate views for the failed and the end states; this
        // stub shows both messages in one TextView, so the text alone tells them apart.
        text.setText(status == STATUS_FAIL ? TEXT_FAIL : status == STATUS_END ? TEXT_END : "");
    }
}
