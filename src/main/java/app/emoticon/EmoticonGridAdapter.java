/*
 * Supplies the cells of one emoji page. Given a starting offset into EmojiManager's global entry
 * list, it shows up to 300 emoji images followed by a delete cell. EmoticonPager builds one
 * adapter per page with offset page * 300. Its click handler reads the global index back from
 * getItemId to find the tapped emoji's code.
 */
package app.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solnora.live.R;

import java.util.ArrayList;

public class EmoticonGridAdapter extends BaseAdapter {
    public Context context;
    public int offset;

    public EmoticonGridAdapter(Context context,int offset){
        this.context = context;
        this.offset = offset;
    }

    @Override
    public int getCount() {
        // The cell count is the emojis left after offset plus one delete cell, capped at 301. With
        // 120 emojis and offset 0 this gives 121 cells. With 700 emojis and offset 300 it gives
        // min(401, 301) = 301, so the delete cell lands at position 300.
        int codesCount = EmojiManager.count();
        codesCount = codesCount - offset;
        codesCount = Math.min(codesCount+1, 301);
        return codesCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the global entry index, not the position within this page, so a click handler
        // can index EmojiManager.entries directly.
        return offset + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ip,null);
        ImageView imageView = view.findViewById(R.id.imgEmoji);
        int count = EmojiManager.count();
        int index = offset + position;

        // Position 300 is the delete cell on a full page, and index == count is the delete cell
        // after the last emoji on a shorter final page.
        if(position==300 || index==count){
            imageView.setBackgroundResource(R.drawable.ps); //删除按钮
        }else if(index<count){
            String name;
            if (index >= 0) {
                ArrayList<EmojiManager.Entry> entries = (ArrayList) EmojiManager.entries;
                if (index < entries.size()) {
                    name = entries.get(index).code;
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // An index outside the entry list gives a null name, and the cell is left with no
            // background.
            imageView.setBackgroundDrawable( name!=null ? EmojiManager.loadDrawable(context, name) : null);
        }
        return view;
    }
}
