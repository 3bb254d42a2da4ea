/*
 * Renders a centred follow prompt in the chat list. bindContentView picks the tip text and button
 * visibility from the message direction and loads the sender's avatar from the user-info cache
 * when one is set. For incoming prompts only, onItemClick posts a FollowEvent on the shared
 * EventBus subject.
 */
package com.solnora.live.nim.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.message.UserInfoCache;
import app.util.EventBus;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.model2.FollowEvent;

import com.solnora.live.util.easyglide.EasyGlide;

import com.solnora.live.nim.adapter.MsgAdapter;

public class MsgViewHolderFollow extends MsgViewHolderBase {
    private TextView mTextView;
    private ImageView mImageView;
    private CommonShapeButton mShapeButton;

    public MsgViewHolderFollow(MsgAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindContentView() {
        // Incoming prompts show the follow button. Outgoing ones use INVISIBLE, which hides the
        // button but keeps its layout space so the tip stays in place.
        if (message.getDirect() == MsgDirectionEnum.In) {
            mTextView.setText(R.string.pn);
            mShapeButton.setVisibility(View.VISIBLE);
        }else {
            mShapeButton.setVisibility(View.INVISIBLE);
            mTextView.setText(R.string.po);
        }
        UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(message.getFromAccount());
        // The image load is skipped when there is no cached user info or the avatar URL is null or
        // empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            EasyGlide.loadImage(context, userInfo.getAvatar(), mImageView);
        }
        String content = message.getContent();

    }

    @Override
    public void inflateContentView() {
        // bindContentView dereferences these three fields, so inflation must run before any bind.
        mTextView = findViewById(R.id.tv_tips);
        mImageView = findViewById(R.id.iv_user_pic);
        mShapeButton = findViewById(R.id.btn_follow);
    }

    @Override
    public void onItemClick() {
        // only incoming follow prompts publish a follow event
        if (message.getDirect() == MsgDirectionEnum.In) {
            EventBus bus = EventBus.Holder.INSTANCE;
            FollowEvent event = new FollowEvent();
            bus.subject.onNext(event);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.iv;
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public boolean onItemLongClick() {
        return true;
    }

}
