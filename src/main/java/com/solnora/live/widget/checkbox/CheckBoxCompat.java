/*
 * Replaces the check-mark drawable with an empty StateListDrawable in every constructor, so no box
 * graphic is drawn and any checked look has to come from the background or the text.
 */
package com.solnora.live.widget.checkbox;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBoxCompat extends AppCompatCheckBox {

    public CheckBoxCompat(Context context) {
        super(context);
        initButtonDrawable();
    }

    public final void initButtonDrawable() {
        setButtonDrawable(new StateListDrawable());
    }

    public CheckBoxCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtonDrawable();
    }

    public CheckBoxCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButtonDrawable();
    }
}
