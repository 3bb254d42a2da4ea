/*
 * Drives a ViewPager of emoji and sticker grids and keeps a row of page-indicator dots in step
 * with it. Without groups, each page is a 7-column grid of up to 300 emojis plus a delete cell.
 * With groups, resolvePosition splits the flat pager position into a group index and a page within
 * that group, and each page is a 4-column grid of up to 50 sticker items. resolvePosition writes
 * into the shared selection array, which page selection, page creation and both click handlers
 * read right after calling it. Taps become emoji codes, a "/DEL" command or a sticker message sent
 * through the owning chat activity.
 */
package app.emoticon;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.nim.emoji.EmoticonPickerView;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.msg.EmojiInputListener;
import com.solnora.live.ui.msg.CustomMessageCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmoticonPager {

    /**
     * When set, this is cast to EmoticonPickerView so that page swipes can switch the picker's
     * current group.
     */
    public OnEmoticonPageListener listener;

    public ViewPager viewPager;
    public OnEmoticonClickListener clickListener;
    public List<EmoticonGroup> groups;
    /**
     * Holds the number of pages in each group, in the same order as groups. resolvePosition walks
     * it as running totals.
     */
    public List<Integer> groupSizes;
    public LinearLayout indicatorLayout;
    public Context appContext;
    /**
     * Total number of pager pages. Zero is reported to the pager as one page.
     */
    public int pageCount;
    public int defaultGroup;
    /**
     * Image names used in place of the tapped sticker's image when an a_cq item is sent. The dice
     * list is used for dice.png, and the jsb list for other images.
     */
    public String[] diceImages = new String[]{"dice_1", "dice_2", "dice_3", "dice_4", "dice_5", "dice_6",};
    public String[] jsbImages = new String[]{"jsb_j", "jsb_s", "jsb_b",};
    public PageAdapter pagerAdapter = new PageAdapter();
    public boolean pendingSend = false;
    /**
     * Shared result of resolvePosition: [0] is the group index and [1] is the page within that
     * group. Each call overwrites it, so callers read it before resolving another position.
     */
    public int[] selection = new int[2];

    public EmoticonPager(Context context, OnEmoticonClickListener clickListener, ViewPager viewPager, LinearLayout indicatorLayout) {
        this.appContext = context.getApplicationContext();
        this.clickListener = clickListener;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // With groups, the indicators count only the current group's pages and the
                // picker's group follows the swipe. Without groups, they cover all pageCount
                // pages.
                if (EmoticonPager.this.groups != null) {
                    EmoticonPager.this.selectPage(position);
                    if (EmoticonPager.this.listener != null) {
                        int group = EmoticonPager.this.selection[0];
                        EmoticonPickerView pickerView = (EmoticonPickerView) EmoticonPager.this.listener;
                        // selectGroup is only called when the group actually changes, so swiping
                        // between pages of one group does not reselect it.
                        if (pickerView.currentGroup != group) {
                            pickerView.currentGroup = group;
                            pickerView.selectGroup(group);
                        }
                    }
                } else {
                    EmoticonPager.this.updateIndicators(position, EmoticonPager.this.pageCount);
                }

            }
        });
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOffscreenPageLimit(1);
    }

    /**
     * A null group means the emoji set at 300 per page, so 700 emojis give ceil(2.33) = 3 pages. A
     * sticker group holds 50 per page, so 120 items give 3 pages. A group with no items still
     * takes 1 page.
     */
    public final int pageCountOf(EmoticonGroup group) {
        if (group == null) {
            return (int) Math.ceil((float) EmojiManager.count() / 300.0F);
        } else {
            boolean hasItems = group.items != null && group.items.size() > 0;
            return hasItems ? (int) Math.ceil((float) group.items.size() / 50.0F) : 1;
        }
    }

    /**
     * Maps a flat pager position to a group using running sums of groupSizes. With sizes [2, 3]
     * and position 3, the first sum 2 is not above 3 but the second sum 5 is, so selection becomes
     * [1, 1]. A position past the total keeps defaultGroup and subtracts the full sum. Without
     * groups, the array is returned unchanged.
     */
    public final int[] resolvePosition(int position) {
        if (this.groups != null && this.groupSizes != null) {
            int group = this.defaultGroup;
            int sum = 0;

            for (int i = 0; i < this.groupSizes.size(); ++i) {
                int nextSum = sum + (Integer) this.groupSizes.get(i);
                if (position < nextSum) {
                    group = i;
                    break;
                }
                sum = nextSum;
            }
            this.selection[0] = group;
            this.selection[1] = position - sum;
            return this.selection;
        } else {
            return this.selection;
        }
    }

    public final void selectPage(int position) {
        this.resolvePosition(position);

        int page = EmoticonPager.this.selection[0];
        // The indicator count is the selected group's page count, not the pager's total.
        int groupSize = EmoticonPager.this.groupSizes.get(page);
        EmoticonPager.this.updateIndicators(EmoticonPager.this.selection[1], groupSize);
    }

    /**
     * Reuses the existing indicator dots, hides surplus ones and adds new dots with the qb
     * background when more are needed. Only the dot at position is marked selected. With 5 dots
     * and count 3, dots 3 and 4 become GONE. With 2 dots and count 4, two dots are added.
     */
    public final void updateIndicators(int position, int count) {
        int childCount = this.indicatorLayout.getChildCount();
        int max = Math.max(childCount, count);

        for (int i = 0; i < max; ++i) {
            if(count<=childCount) {
                if(i>=count) {
                    this.indicatorLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                }
            }

            ImageView imageView;
            if (i < childCount) {
                imageView = (ImageView) this.indicatorLayout.getChildAt(i);
            } else {
                imageView = new ImageView(this.appContext);
                imageView.setBackgroundResource(R.drawable.qb);
                this.indicatorLayout.addView(imageView);
            }
            imageView.setId(i + 0);
            imageView.setSelected(i == position);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles taps on emoji grids, using pageIndex = page * 300 + position. A tap on cell 300, or
     * at or past the last emoji, is the delete cell and sends "/DEL". Otherwise the adapter's item
     * id, which is the global entry index, selects the code. An empty or missing code sends
     * nothing.
     */
    public AdapterView.OnItemClickListener emojiClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int selectedPage = EmoticonPager.this.viewPager.getCurrentItem();
            if (EmoticonPager.this.groups != null && EmoticonPager.this.groupSizes != null) {
                selectedPage = EmoticonPager.this.resolvePosition(selectedPage)[1];
            }

            int pageIndex = selectedPage * 300 + position;
            if (EmoticonPager.this.clickListener != null) {

                int count = EmojiManager.count();

                if (position != 300 && pageIndex < count) {
                    int index = (int) id;
                    String code;
                    if (index >= 0) {
                        ArrayList<EmojiManager.Entry> entries = (ArrayList) EmojiManager.entries;
                        if (index < entries.size()) {
                            code = entries.get(index).code;
                        } else {
                            code = null;
                        }
                    } else {
                        code = null;
                    }
                    if (!TextUtils.isEmpty(code)) {

                        ((EmojiInputListener) EmoticonPager.this.clickListener).onEmojiClick(code);
                    }

                } else {
                    ((EmojiInputListener) EmoticonPager.this.clickListener).onEmojiClick("/DEL");
                }
            }

        }
    };
    /**
     * Handles taps on sticker grids. The tapped item is page * 50 + position within the resolved
     * group. Taps on cells past the group's last item are ignored, and only items that
     * StickerManager can find are sent.
     */
    public AdapterView.OnItemClickListener stickerClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int selectedPage = EmoticonPager.this.viewPager.getCurrentItem();
            EmoticonPager.this.resolvePosition(selectedPage);
            int groupIndex = EmoticonPager.this.selection[0];
            int pageIndex = EmoticonPager.this.selection[1];
            EmoticonGroup group = (EmoticonGroup) EmoticonPager.this.groups.get(groupIndex);
            int itemIndex = pageIndex * 50 + position;
            if (itemIndex >= group.items.size()) {
                return;
            }
            if (EmoticonPager.this.clickListener != null) {
                StickerManager stickerManager = StickerManager.getInstance();
                EmoticonItem item = group.items.get(itemIndex);
                if (stickerManager.find(item.key) != null) {
                    String image = item.fileName;
                    // For the a_cq key, the shown image is replaced by a random result. n runs
                    // from 0 to 99 and is reduced mod 6 for dice.png, otherwise mod 3. For
                    // example, n = 47 picks dice_6 or jsb_b.
                    if (item.key.equals("a_cq")) {
                        int n = Math.abs((new Random()).nextInt(100));
                        if (image.equals("dice.png")) {
                            n %= 6;
                            image = EmoticonPager.this.diceImages[n];
                        } else {
                            n %= 3;
                            image = EmoticonPager.this.jsbImages[n];
                        }
                    }
                    String key = item.key;
                    EmojiInputListener inputListener = (EmojiInputListener) EmoticonPager.this.clickListener;
                    // 仅在已登录或同步中时发送贴图消息
                    StatusCode status = NIMClient.getStatus();
                    // Outside these two states, the tap does nothing.
                    if (status == StatusCode.LOGINED || status == StatusCode.SYNCING) {
                        ChatActivity activity = inputListener.owner;
                        // The message text is a fixed marker followed by key_image. The same key
                        // and image are handed to CustomMessageCallback, and the subscription is
                        // added to the activity's disposables.
                        activity.addDisposable(activity.api.sendMessage(activity.sessionId, "##\u8d34\u56fe##" + key + "_" + image, inputListener.owner.teamRole)
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribeWith(new CustomMessageCallback(inputListener, key, image)));
                    }
                }
            }

        }
    };

    /**
     * Builds each pager page on demand as a fresh GridView, either an emoji grid or a sticker
     * grid, depending on whether the position resolves to a group.
     */
    public class PageAdapter extends PagerAdapter {
        public PageAdapter() {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmoticonGroup group = null;
            // Group mode needs both lists to be non-empty. Otherwise the page is an emoji page and
            // position stays the flat page number.
            if (EmoticonPager.this.groups != null && EmoticonPager.this.groups.size() > 0
                    && EmoticonPager.this.groupSizes != null && EmoticonPager.this.groupSizes.size() > 0) {
                int[] x = EmoticonPager.this.resolvePosition(position);
                int groupIndex = x[0];
                group = (EmoticonGroup) EmoticonPager.this.groups.get(groupIndex);
                position = EmoticonPager.this.selection[1];
            }

            if (group == null) {
                EmoticonPager.this.indicatorLayout.setVisibility(View.VISIBLE);
                GridView grid = new GridView(EmoticonPager.this.appContext);
                grid.setOnItemClickListener(emojiClickListener);
                // The adapter offset is the global index of this page's first emoji.
                grid.setAdapter(new EmoticonGridAdapter(EmoticonPager.this.appContext, position * 300));
                grid.setNumColumns(7);
                grid.setHorizontalSpacing(5);
                grid.setVerticalSpacing(5);
                grid.setGravity(Gravity.CENTER);
                container.addView(grid);
                return grid;
            } else {
                EmoticonPager.this.indicatorLayout.setVisibility(View.VISIBLE);
                GridView grid = new GridView(EmoticonPager.this.appContext);
                grid.setPadding(10, 0, 10, 0);
                grid.setOnItemClickListener(stickerClickListener);
                // The offset is the index of this page's first item within the group.
                grid.setAdapter(new EmoticonStickerAdapter(EmoticonPager.this.appContext, group, position * 50));
                grid.setNumColumns(4);
                grid.setHorizontalSpacing(5);
                grid.setGravity(Gravity.CENTER);
                container.addView(grid);
                return grid;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged, so changed groups or counts take effect.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An empty pager still shows one page.
            return EmoticonPager.this.pageCount == 0 ? 1 : EmoticonPager.this.pageCount;
        }
    }
}
