/*
 * Grid layout manager for the recharge pop view. After each completed layout it reads the height
 * of the grid's second child and passes it to RechargePopView.updateRecyclerViewHeight.
 */
package app.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnora.live.util.dialog.RechargePopView;

public class RechargeGridLayoutManager extends GridLayoutManager {
    public final RechargePopView rechargeView;

    public RechargeGridLayoutManager(RechargePopView rechargeView, Context context, int spanCount) {
        super(context, spanCount);
        this.rechargeView = rechargeView;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Index 1 is read, so at least two children must be laid out. An empty list or a single
        // visible item skips the height update.
        if (state.getItemCount() > 0 && rechargeView.mRecyclerView.getChildCount() > 1) {
            int childHeight = rechargeView.mRecyclerView.getChildAt(1).getHeight();
            RechargePopView.updateRecyclerViewHeight(rechargeView, childHeight);
        }
    }
}
