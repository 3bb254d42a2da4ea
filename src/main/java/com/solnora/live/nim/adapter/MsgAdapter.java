package com.solnora.live.nim.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solnora.live.nim.holder.MsgViewHolderFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.adapter.BaseItemConverter;
import app.ui.adapter.ItemViewHolder;

/**
 * The chat list adapter base: several row types, each a layout plus a converter class that fills
 * it. A subclass registers, per view type, the layout (layouts), the converter class
 * (holderClasses, built with a MsgAdapter argument) and a cache of converters (holderCaches). Each
 * message keeps its own converter, found again by the message key on every bind.
 */
public abstract class MsgAdapter<T, K extends ItemViewHolder> extends BaseFetchLoadAdapter<T, K> {
    /**
     * Layout resource per view type. Every view type the list can produce needs an entry here: a
     * missing one gives a null Integer, which fails when it is unboxed for inflation.
     */
    public SparseArray<Integer> layouts = new SparseArray<>();
    /**
     * Holder class per view type. Each needs a public constructor taking exactly MsgAdapter,
     * because getConstructor only finds public constructors with that parameter type.
     */
    public SparseArray<Class<? extends BaseItemConverter>> holderClasses = new SparseArray<>();
    /**
     * One converter map per view type, keyed by getItemKey, so a message finds the same converter
     * on every bind.
     */
    public Map<Integer, Map<String, BaseItemConverter>> holderCaches = new HashMap<>();
    /** Uuid of the newest sent message the peer has read; rows up to it show as read. */
    public String receiptUuid;

    public MsgAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }

    /** The converter class that shows item (for a chat message: by its type and attachment). */
    protected Class<?> getViewHolderClass(T item) {
        if (item instanceof IMMessage) {
            return MsgViewHolderFactory.getViewHolderByType((IMMessage) item);
        }
        return null;
    }

    /** The key under which the converter of item is kept. */
    protected String getItemKey(T item) {
        if (item instanceof IMMessage) {
            return ((IMMessage) item).getUuid();
        }
        // Other items are keyed by identity, so an equal but distinct object gets a converter of
        // its own.
        return String.valueOf(System.identityHashCode(item));
    }

    @Override
    protected int getDefItemViewType(int index) {
        // Classes are compared by identity. A null class, as for a non-message item, matches no
        // entry and takes the fallback below.
        Class<?> holderClass = getViewHolderClass(data.get(index));
        for (int i = 0; i < holderClasses.size(); i++) {
            if (holderClasses.valueAt(i) == holderClass) {
                return holderClasses.keyAt(i);
            }
        }
        // A class no type was registered for shows as the first registered type.
        return holderClasses.size() > 0 ? holderClasses.keyAt(0) : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return (K) new ItemViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        // The type comes from the holder rather than the item, so the converter always matches the
        // layout this row was inflated with.
        int viewType = holder.getItemViewType();
        Map<String, BaseItemConverter> cache = holderCaches.get(viewType);
        if (cache == null) {
            cache = new HashMap<>();
            holderCaches.put(viewType, cache);
        }
        String key = getItemKey(item);
        BaseItemConverter converter = cache.get(key);
        if (converter == null) {
            try {
                // Reflection failures become unchecked, so a badly registered class shows up on
                // the first bind of its type.
                converter = holderClasses.get(viewType).getConstructor(MsgAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the row holder for view type " + viewType, e);
            }
            cache.put(key, converter);
        }
        // One converter serves a message across many recycled rows, so convert() must refill
        // everything from the holder it is handed.
        converter.convert(holder, item, position, isScrolling);
    }
}
