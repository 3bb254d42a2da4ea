package com.solnora.live.nim.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnora.live.nim.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ItemViewHolder;

/**
 * A list adapter that pages both ways: a "fetch more" header at the top asks for older items when
 * it comes into view, a "load more" footer at the bottom asks for newer ones. Each is shown only
 * while its listener is set and enabled; the caller reports the end of a page through the fields
 * and methods below.
 */
public abstract class BaseFetchLoadAdapter<T, K extends ItemViewHolder> extends RecyclerView.Adapter<K> {
    public static final int FETCHING_VIEW = 0x00001111;
    public static final int LOADING_VIEW = 0x00000222;

    /** Asked for the next page of newer items (the footer). */
    public interface LoadListener {
        void onLoadMoreRequested();
    }

    /** Asked for the next page of older items (the header). */
    public interface RefreshListener {
        void onFetchMoreRequested();
    }

    public RecyclerView recyclerView;
    public List<T> data;
    public boolean isScrolling;

    public RefreshListener fetchMoreListener;
    public boolean fetchMoreEnable;
    public boolean nextFetchEnable;
    public boolean fetching;
    public boolean firstFetchSuccess = true;
    public SimpleLoadMoreView fetchMoreView = new SimpleLoadMoreView();

    public LoadListener loadMoreListener;
    public boolean loadMoreEnable;
    public boolean nextLoadEnable;
    public boolean loading;
    public boolean firstLoadSuccess = true;
    public SimpleLoadMoreView loadMoreView = new SimpleLoadMoreView();

    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data == null ? new ArrayList<>() : data;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    /** Binds one data item into its row. position is the adapter position. */
    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    /** Creates the row holder for a data item of the given view type. */
    protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

    /** The view type of the data item at index (0 when all rows look alike). */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    public int getFetchMoreViewCount() {
        if (fetchMoreListener == null || !fetchMoreEnable) {
            return 0;
        }
        if (!nextFetchEnable && fetchMoreView.loadMoreEndGone) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreView.loadMoreEndGone) {
            return 0;
        }
        // Nothing to page on from an empty list: the header's first fetch fills it.
        if (data.size() == 0) {
            return 0;
        }
        return 1;
    }

    public int getDataSize() {
        return data.size();
    }

    public T getItem(int index) {
        return data.get(index);
    }

    @Override
    public int getItemCount() {
        return getFetchMoreViewCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int fetchCount = getFetchMoreViewCount();
        if (position < fetchCount) {
            return FETCHING_VIEW;
        }
        int index = position - fetchCount;
        if (index < data.size()) {
            return getDefItemViewType(index);
        }
        return LOADING_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FETCHING_VIEW) {
            return (K) new ItemViewHolder(fetchMoreView.createView(parent));
        }
        if (viewType == LOADING_VIEW) {
            return (K) new ItemViewHolder(loadMoreView.createView(parent));
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == FETCHING_VIEW) {
            bindFetchMoreView(holder.itemView);
        } else if (viewType == LOADING_VIEW) {
            bindLoadMoreView(holder.itemView);
        } else {
            convert(holder, data.get(position - getFetchMoreViewCount()), position, isScrolling);
        }
    }

    private void bindFetchMoreView(View view) {
        fetchMoreView.bind(view);
        view.setOnClickListener(v -> {
            // After a failure the header waits for a tap before it asks again.
            if (fetchMoreView.loadMoreStatus == SimpleLoadMoreView.STATUS_FAIL) {
                fetchMoreView.loadMoreStatus = SimpleLoadMoreView.STATUS_DEFAULT;
                notifyItemChanged(0);
            }
        });
        if (fetching || !nextFetchEnable || fetchMoreView.loadMoreStatus == SimpleLoadMoreView.STATUS_FAIL) {
            return;
        }
        fetching = true;
        fetchMoreView.loadMoreStatus = SimpleLoadMoreView.STATUS_LOADING;
        // Asked after the layout pass: the answer changes the list.
        view.post(() -> {
            if (fetchMoreListener != null) {
                fetchMoreListener.onFetchMoreRequested();
            }
        });
    }

    private void bindLoadMoreView(View view) {
        loadMoreView.bind(view);
        view.setOnClickListener(v -> {
            if (loadMoreView.loadMoreStatus == SimpleLoadMoreView.STATUS_FAIL) {
                loadMoreView.loadMoreStatus = SimpleLoadMoreView.STATUS_DEFAULT;
                notifyItemChanged(getFetchMoreViewCount() + data.size());
            }
        });
        if (loading || !nextLoadEnable || loadMoreView.loadMoreStatus == SimpleLoadMoreView.STATUS_FAIL) {
            return;
        }
        loading = true;
        loadMoreView.loadMoreStatus = SimpleLoadMoreView.STATUS_LOADING;
        view.post(() -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    /** Removes the data item at index. */
    public void remove(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        int footers = getLoadMoreViewCount();
        data.remove(index);
        notifyItemRemoved(index + getFetchMoreViewCount());
        // The footer goes with the last item.
        if (getLoadMoreViewCount() < footers) {
            notifyItemRemoved(getFetchMoreViewCount());
        }
    }

    /** Adds a page of newer items at the end. */
    public void appendData(List<T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /** Adds a page of older items at the start. */
    public void addFrontData(List<T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        data.addAll(0, newData);
        notifyDataSetChanged();
    }

    /** The last page of newer items: appends it, then shows the end (or drops the footer if gone). */
    public void loadMoreEnd(List<T> newData, boolean gone) {
        appendData(newData);
        loading = false;
        nextLoadEnable = false;
        loadMoreView.loadMoreEndGone = gone;
        loadMoreView.loadMoreStatus = SimpleLoadMoreView.STATUS_END;
        notifyDataSetChanged();
    }
}
