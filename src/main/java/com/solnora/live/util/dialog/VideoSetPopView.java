/*
 * Centered popup for editing the video or voice price. onCreate binds the views, picks the title
 * from isVideo, builds the unit label and prefills price. Callers must set price, isVideo and the
 * listener before the popup is created. OK casts the listener to reach a MeFragment2 and sends the
 * typed price to the video or voice fee endpoint. The reply goes to MePriceSubscriber; Cancel just
 * dismisses.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiClient;
import app.chat.message.ParamMapBuilder;
import app.me.callback.MePriceSubscriber;
import app.me.callback.InviteDialogListener;
import app.util.AppGlobals;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.MeFragment2;
import com.lxj.xpopup.core.CenterPopupView;

import base.BaseActivity2;

import java.util.HashMap;

public class VideoSetPopView extends CenterPopupView {
    @BindView(R.id.edt_price)
    public EditText mEdtPrice;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_danwei)
    public TextView mTvDanwei;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;

    public BaseActivity2 host;

    public int price;

    public boolean isVideo;

    public VideoPopListener listener;
    public VideoSetPopView(Context context) {
        super(context);
        // The context must be a BaseActivity2, or this cast throws ClassCastException.
        host = (BaseActivity2) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_video_set;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.tv_cancel){
            dismiss();
        }else if(id == R.id.tv_ok){
            // With no listener set, OK does nothing and the popup stays open.
            if(listener != null){
                // The listener must be an InviteDialogListener whose target is a MeFragment2;
                // anything else throws ClassCastException.
                InviteDialogListener popListener = (InviteDialogListener) listener;
                MeFragment2 fragment = (MeFragment2) popListener.target;
                // The endpoint follows the listener's accept flag; isVideo only chooses the title.
                boolean video = popListener.accept;
                mEdtPrice.getText().toString();
                String priceText = mEdtPrice.getText().toString();
                // Empty input sends no request but still dismisses. Non-empty text is sent as
                // typed, without parsing.
                if (!TextUtils.isEmpty(priceText)) {
                    ApiClient api = fragment.api;
                    HashMap map = ParamMapBuilder.buildParams(api, "price", priceText);
                    // The request is registered with the fragment through addSubscription, and
                    // MePriceSubscriber handles the reply for the chosen mode.
                    fragment.addSubscription(api.service.getPriceInfo(api.buildRequestBody(video ? "app/updateVideoFees" : "app/updateVoiceFees", AppGlobals.toJson2(map)))
                            .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new MePriceSubscriber(fragment, video)));
                }
                dismiss();
            }
        }
    }

    @Override
    public void onCreate() {
        // Binding must come first, because the view fields are null until it runs.
        ButterKnife.bind(this, this);
        mTvTitle.setText(isVideo ? R.string.video_price_title : R.string.voice_price_title);
        mTvDanwei.setText(host.getString(R.string.price_unit) + "/" + host.getString(R.string.time_unit));
        mEdtPrice.setText(price+"");
        // This places the cursor after the prefilled price.
        mEdtPrice.setSelection(mEdtPrice.getText().toString().length());
    }

    public void setVideoPopListener(VideoPopListener listener){
        this.listener = listener;
    }

    /**
     * This interface declares no methods; onClick reaches the real callback data by casting.
     */
    public interface VideoPopListener{
    }
}
