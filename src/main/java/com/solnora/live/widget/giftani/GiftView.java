/*
 * Stacks up to viewCount GiftFrameLayout rows and feeds them gifts through a GiftAnimationPlayer,
 * whose queue and row list it shares. addGift creates the player lazily, adds rows until there are
 * viewCount of them, queues the gift and starts playback on the first idle row.
 */
package com.solnora.live.widget.giftani;

import app.gift.anim.GiftAnimationPlayer;
import app.gift.anim.GiftInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GiftView extends LinearLayout {

    public GiftAnimationPlayer config;
    public int viewCount = 1;

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewCount(int viewCount) {
        // Values below 1 are rejected; a larger value adds rows on the next addGift, and a smaller
        // one leaves the existing rows.
        if (viewCount < 1) {
            throw new IllegalArgumentException("viewCount \u4e0d\u80fd\u5c0f\u4e8e1");
        }
        this.viewCount = viewCount;
    }

    /**
     * Queues a gift banner; it plays at once on a free row (viewCount rows), else after the gifts
     * before it.
     */
    public void addGift(GiftInfo gift) {
        if (config == null) {
            config = new GiftAnimationPlayer();
        }
        while (config.layouts.size() < viewCount) {
            GiftFrameLayout layout = new GiftFrameLayout(getContext());
            // INVISIBLE keeps the row's space in the layout while it waits.
            layout.setVisibility(INVISIBLE);
            addView(layout);
            config.layouts.add(layout);
        }
        synchronized (config.queue) {
            config.queue.add(gift);
        }
        for (GiftFrameLayout layout : config.layouts) {
            // Only the first idle row is started; when every row is busy the gift stays queued.
            if (!layout.isRunning) {
                config.playNext(layout);
                return;
            }
        }
    }

}
