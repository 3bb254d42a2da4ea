/*
 * Fills one grid page with the stickers of a group, starting at offset. Each cell is a square
 * ImageView that Glide loads from the sticker's file path.
 */
package app.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of a sticker group's grid: up to 50 stickers from offset on.
 */
public class EmoticonStickerAdapter extends BaseAdapter {
    public final Context context;
    public final EmoticonGroup group;
    public final int offset;

    public EmoticonStickerAdapter(Context context, EmoticonGroup group, int offset) {
        this.context = context;
        this.group = group;
        this.offset = offset;
    }

    @Override
    public int getCount() {
        // Example: 120 stickers at offset 100 gives min(20, 50) = 20. An offset past the end gives
        // a negative value, which becomes 0.
        return Math.max(0, Math.min(group.items.size() - offset, 50));
    }

    @Override
    public Object getItem(int position) {
        return group.items.get(offset + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the sticker's index in the whole group, not in this page.
        return offset + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 64 dp in pixels, for example 128 at density 2.0.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        EmoticonItem item = group.items.get(offset + position);
        Glide.with(context).load(StickerManager.getInstance().getStickerPath(item.key, item.fileName)).into(imageView);
        return imageView;
    }
}
