/*
 * Centered popup that confirms sending a gift: it shows the gift's image, name and coin price, and
 * the send button passes the gift to the optional listener before dismissing.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.widget.CommonShapeButton;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.AppGlobals;
import com.blankj.utilcode.util.SpanUtils;

import com.solnora.live.util.easyglide.EasyGlide;

public class RewardSendGiftDialog extends CenterPopupView {

    /**
     * Must be set before the popup is created, since onCreate reads it with no null check.
     */
    public AppGiftBean gift;
    public ImageView giftImageView;
    public TextView giftNameView;
    public TextView priceView;
    public CommonShapeButton sendButton;
    public GiftSendListener listener;

    public RewardSendGiftDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.d_;
    }

    @Override
    public void onCreate() {
        giftImageView = findViewById(R.id.iv_gift_show);
        giftNameView = findViewById(R.id.tv_gift_name);
        sendButton = findViewById(R.id.btn_send_gift);
        priceView = findViewById(R.id.tv_gift_price);
        EasyGlide.loadImage(getContext(), gift.getShowImage(), giftImageView);
        giftNameView.setText(gift.getShowGiftName());
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.send(gift);
                }
                // Dismisses even when no listener is set, in which case nothing is sent.
                dismiss();
            }
        });

        // Builds two colored spans: a label in one color, then the coin count followed by a unit
        // string in another, so 50 coins becomes "50" plus that unit.
        SpanUtils builder = new SpanUtils();
        builder.append(AppGlobals.getString2(R.string.x1));
        builder.setForegroundColor(getResources().getColor(R.color.ed));
        builder.append(gift.giftCoins + AppGlobals.getString2(R.string.nu));
        builder.setForegroundColor(AppGlobals.getColor2(R.color.b2));
        builder.create();
        priceView.setText(builder.create());
    }

    public interface GiftSendListener {
        void send(AppGiftBean gift);
    }
}
