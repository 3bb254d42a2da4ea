/*
 * Base class for binding one data item of type K into a holder of type V, keeping the adapter it
 * was built with.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemConverter<T extends RecyclerView.Adapter,V extends ItemViewHolder,K>  {
    abstract public void convert(V helper, K data,int position, boolean isScrolling);

    private final T adapter;
    public BaseItemConverter(T baseQuickAdapter) {
        adapter = baseQuickAdapter;
    }
    public T getAdapter() {
        return adapter;
    }
}
