package com.solnora.live.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.solnora.live.R;

/**
 * Picture thumbnail in a chat bubble: rounded corners, loaded from a local path or a URL at the
 * size the message holder gives.
 */
public class MsgThumbImageView extends AppCompatImageView {
    public final Path clipPath = new Path();
    public final float radius;

    public MsgThumbImageView(Context context) {
        this(context, null);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // Always CENTER_CROP, whatever the layout says, unlike CircleImageView.
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Loads the picture at path (a file path or URL) into a width x height thumbnail. */
    public void loadAsPath(String path, int width, int height) {
        // The size is changed only when layout params exist and both sizes are positive. Otherwise
        // the view keeps its layout size. The params are changed in place, so requestLayout is
        // needed.
        if (getLayoutParams() != null && width > 0 && height > 0) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
            requestLayout();
        }
        if (TextUtils.isEmpty(path)) {
            // Cancels a pending load, so an earlier picture cannot arrive after the fallback is
            // set.
            Glide.with(getContext()).clear(this);
            setImageResource(R.drawable.pr);
            return;
        }
        // The fallback is the same one used for an empty path.
        Glide.with(getContext()).load(path).error(R.drawable.pr).into(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Fixed 8dp corners, rebuilt whenever the size changes.
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
