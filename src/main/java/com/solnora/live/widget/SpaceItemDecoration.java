package com.solnora.live.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the items of a list or grid: each item gets half the space on every side,
 * so neighbours end up one full space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    /** space is in pixels. */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops an odd pixel. With space 9, each side gets 4 and neighbours sit 8
        // apart. The outer edges also get half a space.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
