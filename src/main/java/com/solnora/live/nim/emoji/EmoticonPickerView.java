/*
 * Builds the emoji and sticker panel once and refreshes its data on every show() call. The first
 * show() adds three stacked children: a ViewPager, an indicator row and a scrollable tab row. It
 * then hands them to an EmoticonPager, which fills the pages. Each show() recomputes the group
 * list, the page count of each group and the total page count into the pager, then rebuilds the
 * tabs and jumps to the emoji group. Tabs and the pager meet in showGroup, which turns a group
 * index into its first page. The pager reports group changes back through selectGroup. show() must
 * run before anything else, since the views and the pager are null until then.
 */
package com.solnora.live.nim.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.emoticon.EmojiManager;
import app.emoticon.EmoticonGroup;
import app.emoticon.EmoticonItem;
import app.emoticon.EmoticonPager;
import app.emoticon.OnEmoticonClickListener;
import app.emoticon.OnEmoticonPageListener;
import app.emoticon.StickerManager;

/**
 * The emoji panel under the chat input: pages of emoji and, when stickers are on, pages of each
 * sticker group, with dot indicators and a row of group tabs (the emoji tab first).
 */
public class EmoticonPickerView extends LinearLayout implements OnEmoticonPageListener {
    /**
     * Index into groups of the tab last chosen, either by a tab click or by show(), which resets
     * it to 0.
     */
    public int currentGroup;
    public boolean withSticker;
    public OnEmoticonClickListener listener;
    public EmoticonPager pager;
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public LinearLayout tabLayout;
    /** The groups shown, in tab order: null stands for the emoji. */
    public final List<EmoticonGroup> groups = new ArrayList<>();

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    /** Fills the panel; picked emoji go to listener. */
    public void show(OnEmoticonClickListener listener) {
        this.listener = listener;
        // Views and pager are made only on the first call; later calls reuse them and swap only
        // the listener and the data.
        if (pager == null) {
            buildViews();
            pager = new EmoticonPager(getContext(), listener, viewPager, indicatorLayout);
            // The pager calls back this view's selectGroup when paging moves into another group.
            pager.listener = this;
        }
        // Set on every call, since a reused pager still holds the listener it was built with.
        pager.clickListener = listener;
        groups.clear();
        // A null entry first makes the emoji the group at index 0 and its tab the first.
        groups.add(null);
        if (withSticker) {
            groups.addAll(StickerManager.getInstance().getGroups());
        }
        // sizes runs parallel to groups. For example, 3 emoji pages and one sticker group of 2
        // pages give sizes [3, 2] and pages 5.
        List<Integer> sizes = new ArrayList<>();
        int pages = 0;
        for (EmoticonGroup group : groups) {
            int count = pager.pageCountOf(group);
            sizes.add(count);
            pages += count;
        }
        pager.groups = groups;
        pager.groupSizes = sizes;
        pager.pageCount = pages;
        // Notified only after groups, sizes and the total are all set, so the adapter reads a
        // consistent page count.
        pager.pagerAdapter.notifyDataSetChanged();
        buildTabs();
        currentGroup = 0;
        showGroup(0);
    }

    private void buildViews() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        // Heights are in dp, scaled to pixels: 200 for the pager, 16 for the indicators and 44 for
        // the tabs; at density 2 the pager is 400 px.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        addView(indicatorLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (16 * density)));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        scroll.addView(tabLayout);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
    }

    private void buildTabs() {
        Context context = getContext();
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        // Each tab is a 44 dp square padded by a fifth of its side: at density 3 that is 132 px
        // with 26 px padding.
        int padding = size / 5;
        // Cleared first because show() may run again with a different group list.
        tabLayout.removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            EmoticonGroup group = groups.get(i);
            ImageView tab = new ImageView(context);
            tab.setPadding(padding, padding, padding, padding);
            tab.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (group == null) {
                // The emoji tab shows the first emoji, or a platform star when there are no emoji
                // or the first cannot be loaded.
                Drawable first = EmojiManager.count() > 0
                        ? EmojiManager.loadDrawable(context, EmojiManager.entries.get(0).code) : null;
                if (first != null) {
                    tab.setImageDrawable(first);
                } else {
                    tab.setImageResource(android.R.drawable.star_on);
                }
            } else if (!group.items.isEmpty()) {
                EmoticonItem item = group.items.get(0);
                Glide.with(context).load(StickerManager.getInstance().getStickerPath(item.key, item.fileName)).into(tab);
            }
            final int index = i;
            tab.setOnClickListener(v -> {
                currentGroup = index;
                showGroup(index);
            });
            tabLayout.addView(tab, new LayoutParams(size, size));
        }
    }

    /** Pages to the first page of group index. */
    private void showGroup(int index) {
        // The first page of a group is the sum of the page counts before it: with sizes [3, 2],
        // group 1 starts at page 3.
        int first = 0;
        for (int i = 0; i < index; i++) {
            first += pager.groupSizes.get(i);
        }
        selectGroup(index);
        // The jump is made without animation, and the pager is then told of the new page directly.
        viewPager.setCurrentItem(first, false);
        pager.selectPage(first);
    }

    /** Marks the tab of group index as the selected one. */
    @Override
    public void selectGroup(int index) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // An index outside the tabs leaves every tab transparent.
            tabLayout.getChildAt(i).setBackgroundColor(i == index ? Color.parseColor("#1F000000") : Color.TRANSPARENT);
        }
    }
}
