/*
 * Connects SharePosterFragment's four view fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in source and fails if the view is absent or has the
 * wrong type. unbind nulls the same fields, which is why the fragment's image callback checks
 * mIvQrcode for null.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class SharePosterFragment_ViewBinding implements Unbinder {
    public SharePosterFragment target;

    public SharePosterFragment_ViewBinding(SharePosterFragment target, View source) {
        this.target = target;

        target.mIvPoster = Utils.castView(Utils.findRequiredView(source, R.id.iv_poster, "field 'mIvPoster'"), R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
        target.mIvQrcode = Utils.castView(Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'"), R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvInviteCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode'"), R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        target.mLayoutPoster = Utils.castView(Utils.findRequiredView(source, R.id.layout_qrcode, "field 'mLayoutPoster'"), R.id.layout_qrcode, "field 'mLayoutPoster'", CardView.class);
    }

    @Override
    public void unbind() {
        SharePosterFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws because target was dropped on
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPoster = null;
        target.mIvQrcode = null;
        target.mTvInviteCode = null;
        target.mLayoutPoster = null;
    }
}
