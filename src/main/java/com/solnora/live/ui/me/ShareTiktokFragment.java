/*
 * Shows a share card with the shareTitle text, the user's avatar and a QR code for shareUrl, which
 * is generated locally with ZXing. onCreate reads both arguments. loadData sizes the QR view and
 * sets the text. When AppGlobals.user is missing, it fetches and caches the profile before calling
 * loadQrCode, which needs that user for the avatar URL.
 */
package com.solnora.live.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solnora.live.App;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import com.solnora.live.util.easyglide.EasyGlide;
import app.model.CustomerProfile2;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppUtils;
import base.BaseActivity2;
import base.BaseFragment;

import java.util.Hashtable;

public class ShareTiktokFragment extends BaseFragment {

    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.iv_qrcode)
    public ImageView mIvQrcode;
    @BindView(R.id.tv_share_content)
    public TextView mTvShareContent;
    @BindView(R.id.fl_layout)
    public FrameLayout mFlLayout;

    public String shareUrl;
    public String shareTitle;

    public BaseActivity2 activity5;

    @Override
    public int getLayoutId() {
        return R.layout.e_;
    }

    @Override
    public void loadData() {
        // One pixel value sets both the view size and the encoded matrix size, so the bitmap needs
        // no scaling. The cast requires the QR view's parent to be a FrameLayout.
        int size = (int) AppUtils.dpToPx(context, 45);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIvQrcode.getLayoutParams();
        lp.width = size;
        lp.height = size;
        mIvQrcode.setLayoutParams(lp);

        mTvShareContent.setText(shareTitle);

        if (AppGlobals.user != null) {
            loadQrCode(size);
        } else {
            App.getInstance().getApiClient()
                    .getCustomerCenter()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<CustomerProfile2>() {
                        @Override
                        public void onNext(CustomerProfile2 info) {
                            AppGlobals.user = info;
                            // The response may arrive after the view is destroyed and the bindings
                            // are cleared, so the QR code is drawn only while the view and its
                            // ImageView still exist. The profile is cached either way.
                            if (getView() != null && mIvQrcode != null) {
                                loadQrCode(size);
                            }
                        }
                    });
        }

    }

    /**
     * Starts the avatar load, then encodes shareUrl synchronously on the calling thread.
     */
    public final void loadQrCode(int size) {
        EasyGlide.loadImage(context, AppGlobals.user.headUrl, mIvPhoto, R.color.jl);

        Bitmap bitmap = null;
        // An empty or null shareUrl skips encoding and leaves bitmap null, so the view is cleared
        // instead of showing an old code.
        if (!TextUtils.isEmpty(shareUrl) && size >= 0 && size >= 0) {
            try {
                // Hints: UTF-8 character encoding, the lowest QR error correction level, and a
                // two-module quiet zone.
                Hashtable<EncodeHintType, String> hints = new Hashtable();
                if (!TextUtils.isEmpty("UTF-8")) {
                    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                }
                if (!TextUtils.isEmpty("L")) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, "L");
                }
                if (!TextUtils.isEmpty("2")) {
                    hints.put(EncodeHintType.MARGIN, "2");
                }

                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix matrix = writer.encode(shareUrl, BarcodeFormat.QR_CODE, size, size, hints);
                // Row-major buffer: pixel (x, y) sits at y * size + x. For example, with size 135
                // the pixel (2, 1) is at index 137.
                int[] pixels = new int[size * size];

                // Black for set modules, white for the rest
                for (int y = 0; y < size; ++y) {
                    for (int x = 0; x < size; ++x) {
                        if (matrix.get(x, y)) {
                            pixels[y * size + x] = -16777216;
                        } else {
                            pixels[y * size + x] = -1;
                        }
                    }
                }

                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // The stride equals size because each buffer row holds exactly one bitmap row.
                bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        mIvQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host context must be a BaseActivity2 or the cast throws. getArguments() must be
        // non-null for the reads below.
        activity5 = (BaseActivity2)context;
        shareUrl = getArguments().getString("shareUrl");
        shareTitle = getArguments().getString("shareTitle");
    }
}
