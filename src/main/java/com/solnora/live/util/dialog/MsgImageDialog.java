/*
 * Shows an image from a URL in a dialog sized to 80% of the screen width. The nested Builder
 * inflates the layout, binds its two views with ButterKnife, starts the Glide load through
 * EasyGlide, then shows the dialog and returns it from create. A click on the close icon
 * dismisses; a click on the image first calls the optional clickTarget, then dismisses.
 */
package com.solnora.live.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnora.live.R;

import com.solnora.live.util.easyglide.EasyGlide;
import com.solnora.live.util.easyglide.config.GlideConfigImpl;
import app.util.AppGlobals;

public class MsgImageDialog extends Dialog{


    public static class Builder{
        public Context context;
        public String imageUrl;
        @BindView(R.id.iv_close)
        public ImageView mIvClose;
        @BindView(R.id.iv_image)
        public ImageView mIvImage;
        public MsgImageDialog dialog;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * imageUrl and clickTarget must be set before this call, since the load starts and the
         * dialog appears here; each call builds and shows a new dialog and replaces the one stored
         * in dialog.
         */
        public MsgImageDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new MsgImageDialog(context, R.style.uz);
            View layout = inflater.inflate(R.layout.h_, null);
            // Binding has to come before the layout-params code below, which reads mIvImage.
            ButterKnife.bind(this, layout);

            LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) mIvImage.getLayoutParams();
            //设置此拉伸图片的宽
            pa.height = (int) (AppGlobals.getScreenWidth() * 0.8f);
            // The image view is a square with a side of 80% of the screen width: a 1080 px screen
            // gives 864 x 864 px.
            pa.width = (int) (AppGlobals.getScreenWidth() * 0.8f);
            mIvImage.setLayoutParams(pa);

            MsgImageLoadListener callback = new MsgImageLoadListener(this);
            GlideConfigImpl.Builder options = GlideConfigImpl.builder();
            options.url = imageUrl;
            options.circleCrop = false;
            options.centerCrop = true;
            options.errorRes = R.color.jl;
            options.placeholderRes = R.color.jl;
            options.imageView = mIvImage;
            options.transformation = null;
            options.listener = callback;
            EasyGlide.loadImage(context, options.build());

            dialog.setCancelable(true);
            dialog.setContentView(layout);
            // set the dialog's width
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Same 80% rule, so the window matches the image width.
            attributes.width = (int) (AppGlobals.getScreenWidth() * 0.8f);
            dialog.getWindow().setAttributes(attributes);

            dialog.show();

            return dialog;
        }

        @OnClick({R.id.iv_close, R.id.iv_image})
        public void onClick(View v){
             if (v.getId() == R.id.iv_close) {
                dialog.dismiss();
            }else if (v.getId() == R.id.iv_image) {
                 // clickTarget may stay null; the dialog is dismissed either way.
                 if(clickTarget != null) {
                     clickTarget.clickImage();
                 }
                dialog.dismiss();
            }
        }

        public interface ImageClickTarget{
            void clickImage();
        }
        public ImageClickTarget clickTarget;
    }

    public MsgImageDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
