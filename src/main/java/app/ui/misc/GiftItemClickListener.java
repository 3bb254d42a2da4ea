/*
 * Moves the gift grid's single selection to the tapped cell: the old and new cells are both
 * redrawn, and the position is also stored on the owning page's dialog builder.
 */
package app.ui.misc;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.ui.adapter.GiftDialogAdapter;

/**
 * 礼物项点击处理：更新选中项并记录到对话框构建器
 */
public class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GiftDialogAdapter adapter;
    public final GiftStorePage page;

    public GiftItemClickListener(GiftStorePage page, GiftDialogAdapter adapter) {
        this.page = page;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adt, View view, int position) {
        int old = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // Tapping the cell that is already selected notifies the same position twice, which only
        // redraws it.
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        page.builder.selectedGiftPosition = position;
    }
}
