/*
 * RecyclerView holder that caches child views by id in a SparseArray, so each id is searched in
 * the item view only once.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    final public SparseArray<View> views = new SparseArray<>();
    public View rootView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        rootView = itemView;
    }

    public ItemViewHolder setViewVisible(int viewId,boolean visible) {
        View view = views.get(viewId);
        if (view == null) {
            // On a cache miss the view is found under rootView and stored; an id missing from the
            // layout gives null, and setVisibility then throws.
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Hidden views use GONE, so they take no layout space.
        view.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }
}
