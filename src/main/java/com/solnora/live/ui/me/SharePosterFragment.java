/*
 * Shows an invite poster: the image from the posterUrl argument, a QR code for the shareUrl
 * argument with the user's avatar drawn in as a rounded logo, and the invite code text. onCreate
 * reads both arguments. loadData sizes the QR view, then either generates the code at once from
 * the user held in AppGlobals, or first fetches the customer profile, stores it there and then
 * generates. Glide loads the avatar asynchronously, so the QR code appears only after the avatar
 * bitmap arrives, while the invite code is set straight away.
 */
package com.solnora.live.ui.me;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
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

import net.sourceforge.zbar.QRCode;

public class SharePosterFragment extends BaseFragment {

    @BindView(R.id.layout_qrcode)
    public CardView mLayoutPoster;
    @BindView(R.id.iv_poster)
    public ImageView mIvPoster;
    @BindView(R.id.iv_qrcode)
    public ImageView mIvQrcode;
    @BindView(R.id.tv_invite_code)
    public TextView mTvInviteCode;

    public BaseActivity2 activity4;

    public String shareUrl;
    public String posterUrl;

    @Override
    public int getLayoutId() {
        return R.layout.e9;
    }

    @Override
    public void loadData() {
        EasyGlide.loadImage(context, posterUrl, mIvPoster, R.drawable.le);

        // The same pixel size goes into the view's layout params and into the QR generator, so the
        // bitmap matches the view. The cast assumes the QR view's parent is a FrameLayout.
        int size = (int) AppUtils.dpToPx(context, 100);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIvQrcode.getLayoutParams();
        lp.width = size;
        lp.height = size;
        mIvQrcode.setLayoutParams(lp);

        // With no cached user, the profile is fetched first because loadQrCode reads
        // AppGlobals.user.headUrl. The request is registered through addSubscription.
        if (AppGlobals.user != null) {
            loadQrCode(size);
        } else {
            addSubscription(App.getInstance().getApiClient()
                    .getCustomerCenter()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new BasePresenter<CustomerProfile2>() {
                        @Override
                        public void onNext(CustomerProfile2 info) {
                            // Caching the profile globally means a later loadData on this screen
                            // takes the direct branch and skips the fetch.
                            AppGlobals.user = info;
                            loadQrCode(size);
                        }
                    }));
        }

    }

    /**
     * Precondition: AppGlobals.user is non-null. Glide decodes the avatar as a Bitmap into a
     * CustomTarget that is not tied to any view. In the callback the avatar is drawn through a
     * rounded drawable onto a new bitmap, and that bitmap goes with shareUrl and size to
     * QRCode.createQRCodeWithLogo5, whose result fills the QR view.
     */
    public final void loadQrCode(final int size) {
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(AppGlobals.user.headUrl);
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                // The load can finish after the bindings were cleared, which sets mIvQrcode to
                // null; this check skips drawing in that case.
                if (mIvQrcode != null) {
                    Resources resources = context.getResources();
                    RoundedBitmapDrawable mCircularDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
                    mCircularDrawable.setCornerRadius(150.0F);
                    int width = mCircularDrawable.getIntrinsicWidth();
                    int height = mCircularDrawable.getIntrinsicHeight();
                    // Keeps an alpha channel whenever the rounded drawable reports any
                    // transparency, so the cut-away corners stay see-through. A fully opaque
                    // drawable uses the smaller RGB_565 format.
                    Bitmap.Config config = mCircularDrawable.getOpacity() != PixelFormat.OPAQUE
                            ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                    // Draw the rounded avatar into a bitmap used as the QR code logo
                    Bitmap headImg = Bitmap.createBitmap(width, height, config);
                    Canvas canvas = new Canvas(headImg);
                    mCircularDrawable.setBounds(0, 0, width, height);
                    mCircularDrawable.draw(canvas);

                    Bitmap qrcodeBitmap = QRCode.createQRCodeWithLogo5(shareUrl, size, headImg);
                    mIvQrcode.setImageBitmap(qrcodeBitmap);
                }
            }

            // No reference to the loaded resource is kept after onResourceReady, so clearing needs
            // no work here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        // Set immediately, without waiting for the avatar load; the string resource formats
        // AppGlobals.accessId into the text.
        mTvInviteCode.setText(context.getString(R.string.sb, AppGlobals.accessId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle. A
        // missing key just leaves its field null.
        shareUrl = getArguments().getString("shareUrl");
        posterUrl = getArguments().getString("posterUrl");
        // The host context must be a BaseActivity2, otherwise this cast throws.
        activity4 = (BaseActivity2) context;
    }
}
