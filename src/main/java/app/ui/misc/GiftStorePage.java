/*
 * Shows one page of the paged gift picker. createView inflates the page layout and finds its
 * RecyclerView; onBind fills that view with the page's gifts in a five-column grid. Taps go to
 * GiftItemClickListener, which writes the chosen position into the shared dialog builder.
 */
package app.ui.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnora.live.R;
import com.solnora.live.ui.adapter.GiftDialogAdapter;
import com.solnora.live.util.dialog.GiftStoreDialog;

import java.util.List;

import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 礼物商店视图
 */
public class GiftStorePage implements MZViewHolder {
    public GiftStoreDialog.Builder builder;
    public Context context;
    public RecyclerView recyclerView;

    public GiftStorePage(GiftStoreDialog.Builder builder) {
        this.builder = builder;
    }
    @Override
    public void onBind(Context context, int position, Object o) {
        // Needs createView to have run first, because it uses the recyclerView and context stored
        // there. The data object must be a List of this page's gifts.
        List list = (List) o;
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
        GiftDialogAdapter adapter = new GiftDialogAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GiftItemClickListener(this, adapter));
    }

    @Override
    public View createView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.en, null);
        recyclerView = view.findViewById(R.id.recycler_gift);
        return view;
    }
}
