/*
 * One gift banner row: inflates its layout into itself and keeps handles to the avatar, nickname,
 * gift-name, gift-image, light and count views. setModel fills those views from a GiftInfo and
 * copies its count into repeatCount, which setRepeatCount also passes to repeatAnimator when one
 * is set. isRunning marks the row as busy, and GiftView reads it to pick a free row.
 */
package com.solnora.live.widget.giftani;

import app.gift.anim.GiftInfo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnora.live.R;

import com.solnora.live.util.easyglide.EasyGlide;

public class GiftFrameLayout extends FrameLayout {

    public RelativeLayout personContainer;
    public ImageView userHeader;

    public ImageView lightImage;
    public ImageView giftImage;
    public StrokeTextView animationNum;

    public TextView nickName;
    public TextView signView;

    public String nick;

    public LayoutInflater inflater;
    public GiftInfo model;

    public int frameCount = 1;
    public int repeatCount = 0;
    public ObjectAnimator repeatAnimator;
    public boolean isRunning = false;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // Inflated without attaching and added afterwards, so the layout's root becomes this
        // frame's child.
        View view = inflater.inflate(R.layout.ef, this, false);
        personContainer = view.findViewById(R.id.animation_person_rl);
        giftImage = view.findViewById(R.id.animation_gift);
        lightImage = view.findViewById(R.id.animation_light);
        animationNum = view.findViewById(R.id.animation_num);
        userHeader = view.findViewById(R.id.gift_userheader_iv);//用户头像
        nickName = view.findViewById(R.id.gift_usernickname_tv);//用户名称
        signView = view.findViewById(R.id.gift_usersign_tv);//个人签名
        addView(view);
    }

    public GiftInfo getModel() {
        return model;
    }

    public void setModel(GiftInfo model) {
        this.model = model;
        // A count of 0 keeps the previous repeat count.
        if (model.count != 0) {
            repeatCount = model.count;
            setRepeatCount(repeatCount);
        }
        // An empty name or gift name leaves the text already shown in place, so a reused row can
        // keep the previous values.
        if (!TextUtils.isEmpty(model.nickName)) {
            nickName.setText(model.nickName);
        }
        if (!TextUtils.isEmpty(model.giftName)) {
            signView.setText(model.giftName);
        }
        // Read back from the view, so it holds the earlier name when the model's name is empty.
        nick = nickName.getText().toString();
        EasyGlide.loadImage(getContext(), model.avatarUrl, userHeader, R.color.jl);
        EasyGlide.loadImage(getContext(), model.giftImageUrl, giftImage, R.color.jl);
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        if (repeatAnimator != null) {
            // ObjectAnimator counts repeats after the first run, so n plays need n - 1 repeats; a
            // count of 3 gives 2 repeats.
            repeatAnimator.setRepeatCount(repeatCount - 1);
        }
    }

    public String getNick() {
        return nick;
    }

    public int getRepeatCount() {
        return repeatCount;
    }
}
