package com.solnora.live.widget.giftani;

import app.gift.anim.GiftAnimationPlayer;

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

    /**
     * Values below 1 throw and leave the current viewCount unchanged.
     */
    public void setViewCount(int viewCount) {
        if (viewCount < 1) {
            throw new IllegalArgumentException("viewCount \u4e0d\u80fd\u5c0f\u4e8e1");
        }
        this.viewCount = viewCount;
    }

}
