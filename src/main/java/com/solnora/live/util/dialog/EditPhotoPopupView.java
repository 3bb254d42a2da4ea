/*
 * A bottom popup offering camera, album or cancel. A camera or album tap calls the matching
 * listener method, then closes the popup. With sampleMode on, onCreate swaps the title and shows
 * the third sample block in place of the first two.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnora.live.R;
import com.lxj.xpopup.core.BottomPopupView;

public class EditPhotoPopupView extends BottomPopupView {


    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ll_sample_1)
    public LinearLayout mLlSample1;
    @BindView(R.id.ll_sample_2)
    public LinearLayout mLlSample2;
    @BindView(R.id.ll_sample_3)
    public RelativeLayout mLlSample3;

    /**
     * Read only in onCreate, so changing it after the popup is created has no effect.
     */
    public boolean sampleMode;
    public OnPhotoSourceListener listener;

    public EditPhotoPopupView(Context context, boolean sampleMode, OnPhotoSourceListener listener) {
        super(context);
        this.sampleMode = sampleMode;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.d9;
    }

    @OnClick({R.id.tv_open_camera, R.id.tv_open_album, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_camera: {
                // Without a listener, camera and album taps do nothing. Cancel always reaches
                // dismiss().
                if (null != listener) {
                    listener.onCameraClick();
                    dismiss();
                }
                break;
            }
            case R.id.tv_open_album: {
                if (null != listener) {
                    listener.onAlbumClick();
                    dismiss();
                }
                break;
            }
            // As the last case, it needs no break.
            case R.id.btn_cancel: {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, this);

        // When sampleMode is false, the title and the sample blocks keep the state set in the
        // layout.
        if (sampleMode) {
            mTvTitle.setText(R.string.rd);
            mLlSample1.setVisibility(View.GONE);
            mLlSample3.setVisibility(View.VISIBLE);
            mLlSample2.setVisibility(View.GONE);
        }
    }

    public interface OnPhotoSourceListener {
        void onCameraClick();

        void onAlbumClick();
    }
}
