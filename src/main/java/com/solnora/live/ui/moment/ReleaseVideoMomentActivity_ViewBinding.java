/*
 * Binds a ReleaseVideoMomentActivity to its layout. The constructor looks up five required views
 * by id, casts each to its field type and stores it on the activity. It then routes taps on the
 * back and post views through one shared listener to target.onClick. unbind undoes all of this
 * once, and a second call throws.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds ReleaseVideoMomentActivity's views and sends the back and post taps to its onClick.
 */
public class ReleaseVideoMomentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which treats null as "already cleared".
     */
    public ReleaseVideoMomentActivity target;
    /**
     * Kept, with saveView, only so unbind can detach the click listener.
     */
    public View backView;
    public View saveView;

    public ReleaseVideoMomentActivity_ViewBinding(final ReleaseVideoMomentActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field if the id is missing from
        // source, and castView throws if the view is not of the given class; the same holds for
        // each lookup below.
        target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEdtContent = Utils.castView(Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'"), R.id.edt_content, "field 'mEdtContent'", AitEditTextView.class);
        target.mEdtTvSum = Utils.castView(Utils.findRequiredView(source, R.id.edt_tv_sum, "field 'mEdtTvSum'"), R.id.edt_tv_sum, "field 'mEdtTvSum'", TextView.class);
        target.mIvVideoCover = Utils.castView(Utils.findRequiredView(source, R.id.iv_video_cover, "field 'mIvVideoCover'"), R.id.iv_video_cover, "field 'mIvVideoCover'", ImageView.class);
        target.mTagFlowLayout = Utils.castView(Utils.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'"), R.id.tagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
        // One debouncing listener serves both views, so a quick second tap on either one is
        // dropped instead of calling onClick twice.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(click);
        saveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        // Target is read and cleared before anything else, so a repeated unbind throws instead of
        // clearing the fields again.
        ReleaseVideoMomentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEdtContent = null;
        target.mEdtTvSum = null;
        target.mIvVideoCover = null;
        target.mTagFlowLayout = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
