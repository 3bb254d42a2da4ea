/*
 * Binds ShareTiktokFragment's five view fields from an inflated layout and releases them again.
 * Each lookup in the constructor fails fast if the id is missing or the view has another type.
 * unbind sets every field back to null, and the fragment's profile callback checks mIvQrcode for
 * exactly that.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class ShareTiktokFragment_ViewBinding implements Unbinder {
    public ShareTiktokFragment target;

    public ShareTiktokFragment_ViewBinding(ShareTiktokFragment target, View source) {
        this.target = target;

        target.mIvPhoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.mIvBg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvQrcode = Utils.castView(Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'"), R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvShareContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_content, "field 'mTvShareContent'"), R.id.tv_share_content, "field 'mTvShareContent'", TextView.class);
        target.mFlLayout = Utils.castView(Utils.findRequiredView(source, R.id.fl_layout, "field 'mFlLayout'"), R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShareTiktokFragment target = this.target;
        // A second unbind throws, since target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPhoto = null;
        target.mIvBg = null;
        target.mIvQrcode = null;
        target.mTvShareContent = null;
        target.mFlLayout = null;
    }
}
