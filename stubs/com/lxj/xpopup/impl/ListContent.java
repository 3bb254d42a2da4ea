// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the card both list popups
// show (an optional title over a RecyclerView of the items); built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds the card both list popups show, a title over a RecyclerView. Its adapter reads data,
 * iconIds, checkedPosition and selectListener, which stay empty until the popup's onCreate calls
 * bind. An empty title is hidden, the checked row takes the primary colour, and null data gives no
 * rows.
 */
final class ListContent {
    final LinearLayout card;
    final TextView titleView;
    final RecyclerView recyclerView;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    ListContent(BasePopupView popup, float radius) {
        Context context = popup.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(radius * density);
        card.setBackground(background);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad / 2);
        card.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setTextSize(16);
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                item.setCompoundDrawablePadding(pad / 2);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView item = (TextView) holder.itemView;
                String text = data[position];
                item.setText(text);
                boolean checked = position == checkedPosition;
                item.setTextColor(checked ? XPopup.getPrimaryColor() : Color.parseColor("#333333"));
                int icon = iconIds != null && position < iconIds.length ? iconIds[position] : 0;
                item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int at = holder.getBindingAdapterPosition();
                        if (selectListener != null && at != RecyclerView.NO_POSITION) {
                            selectListener.onSelect(at, data[at]);
                        }
                        // A tap never moves checkedPosition here, so the colour mark stays on the
                        // row first checked. In XPopup, the list popups move the check to the
                        // tapped row when one was checked.
                        if (!Boolean.FALSE.equals(popup.popupInfo.autoDismiss)) {
                            popup.dismiss();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data == null ? 0 : data.length;
            }
        });
        card.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows what the popup's fields hold when it is created. */
    void bind(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
            OnSelectListener selectListener) {
        this.data = data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.selectListener = selectListener;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
