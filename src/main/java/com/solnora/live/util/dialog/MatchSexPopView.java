package com.solnora.live.util.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.solnora.live.R;

import app.events.DismissClickListener;

/**
 * Picks whom the random match looks for: 0 everyone, 1 men, 2 women. The current choice is
 * highlighted; tapping another one hands it to the listener and closes. The recharge button opens
 * the recharge sheet.
 */
public class MatchSexPopView extends CenterPopupView {
    public final Context context;
    public int sexType;
    public final OnSexSelectedListener listener;

    public MatchSexPopView(Context context, int sexType, OnSexSelectedListener listener) {
        super(context);
        this.context = context;
        this.sexType = sexType;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_match_sex;
    }

    @Override
    protected void onCreate() {
        // A position in this array is the type passed on (0 everyone, 1 men, 2 women), so
        // reordering the ids changes the values.
        final int[] ids = {R.id.tv_sex_all, R.id.tv_sex_male, R.id.tv_sex_female};
        for (int i = 0; i < ids.length; i++) {
            TextView option = findViewById(ids[i]);
            // A sexType outside 0 to 2 highlights no option.
            option.setTextColor(i == sexType ? Color.parseColor("#FFFF5722") : Color.DKGRAY);
            // A final copy of i, since the click listener cannot capture the changing loop
            // variable.
            final int type = i;
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option already chosen also reports it and closes.
                    sexType = type;
                    if (listener != null) {
                        listener.onSexSelected(type);
                    }
                    dismiss();
                }
            });
        }
        findViewById(R.id.btn_match_recharge).setOnClickListener(new DismissClickListener(this));
    }

    public interface OnSexSelectedListener {
        /** The chosen type: 0 everyone, 1 men, 2 women. */
        default void onSexSelected(int sexType) {
        }
    }
}
