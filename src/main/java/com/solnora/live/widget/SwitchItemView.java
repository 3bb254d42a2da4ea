/*
 * Builds a settings row by inflating a title, a switch and a trailing image into itself, then
 * styles them from StyleableIds.attrGroup13. Toggling the switch reaches checkListener through
 * SwitchItemCheckListener, which forwards the row and the new state. The getters expose the
 * children for changes from code.
 */
package com.solnora.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.handlers.StyleableIds;
import app.util.AppGlobals;

import com.solnora.live.R;

public class SwitchItemView extends ConstraintLayout {
    public TextView titleView;
    public OnCheckChangeListener checkListener;
    public SwitchView switchView;
    public ImageView arrowView;

    public SwitchItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot true makes this layout the parent of the inflated children, so findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_switch_item, this, true);
        titleView = findViewById(R.id.tv_name);
        switchView = findViewById(R.id.swt_view);
        arrowView = findViewById(R.id.iv_right_more);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup13);
        if (typedArray != null) {
            String title = typedArray.getString(4);
            titleView.setText(title);

            // A zero dimension keeps the layout's own text size. getDimension yields pixels, so
            // the size is applied in pixels.
            float dimension = typedArray.getDimension(6, 0);
            if (dimension != 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            }

            // A missing attribute means the switch starts on and visible.
            boolean checked = typedArray.getBoolean(3, true);
            boolean visibility = typedArray.getBoolean(2, true);

            // No listener is attached yet, so this initial state reaches no OnCheckChangeListener.
            switchView.setCheckedNoEvent(checked);
            int defualtColor = AppGlobals.getColor2(R.color.switch_item_text_color);
            int textColor = typedArray.getColor(5, defualtColor);
            titleView.setTextColor(textColor);
            if (!visibility) {
                switchView.setVisibility(View.GONE);
            }

            // Hidden unless the attribute asks for it.
            boolean arrowVisible = typedArray.getBoolean(1, false);
            arrowView.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);

            // The layout's own image is kept when no drawable is given.
            Drawable drawable = typedArray.getDrawable(0);
            if (drawable != null) {
                arrowView.setImageDrawable(drawable);
            }
            typedArray.recycle();
        }
        // Attached last, after the attribute state is applied, so only later toggles are reported.
        switchView.setOnCheckedChangeListener(new SwitchItemCheckListener(this));
    }

    public ImageView getImageView(){
        return arrowView;
    }

    public SwitchView getSwitchView() {
        return switchView;
    }

    public TextView getTextView() {
        return titleView;
    }

    /**
     * Holds one listener; a new call replaces it, and null stops reports.
     */
    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        checkListener = onCheckChangeListener;
    }

    public void setText(String title) {
        titleView.setText(title);
    }

    public interface OnCheckChangeListener {
        void onSwitchChanged(SwitchItemView switchItemView, boolean checked);
    }
}
