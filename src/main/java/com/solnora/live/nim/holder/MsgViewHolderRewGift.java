/*
 * Renders a gift message in a one-to-one chat and lets the receiver act on it. bindContentView
 * fills in the gift's name and image from the local gift table, shows the incoming or outgoing
 * layout by message direction, and sets a tip text from an asynchronous session search keyed on
 * the message UUID. onItemClick runs that same search for incoming messages and publishes a
 * GiftInfo on the app event bus only when the search finds nothing. Both methods therefore treat
 * the search result as the state that decides what the row shows and does.
 */
package com.solnora.live.nim.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import app.attachment.SimpleGiftAttachment;
import app.model2.GiftInfo;
import app.util.EventBus;

import java.util.List;

import com.solnora.live.nim.adapter.MsgAdapter;

public class MsgViewHolderRewGift extends MsgViewHolderBase {
    private LinearLayout mLlRecContainer;
    private ImageView mIvGiftRec;
    private TextView mTvRecMsg;
    private TextView mTvRecMsgTips;

    private LinearLayout mLlSendContainer;
    private ImageView mIvGiftSend;
    private TextView mTvSendMsg;
    private TextView mTvSendMsgTips;

    private ImageView baseView;

    public MsgViewHolderRewGift(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean onItemLongClick() {
        return true;
    }

    @Override
    public int getContentResId() {
        return R.layout.ir;
    }

    @Override
    public void inflateContentView() {
        mLlRecContainer = findViewById(R.id.ll_rec_container);
        mIvGiftRec = findViewById(R.id.iv_gift_rec);
        mTvRecMsg = findViewById(R.id.tv_rec_msg);
        mTvRecMsgTips = findViewById(R.id.tv_rec_msg_tips);

        mLlSendContainer = findViewById(R.id.ll_send_container);
        mIvGiftSend = findViewById(R.id.iv_gift_send);
        mTvSendMsg = findViewById(R.id.tv_send_msg);
        mTvSendMsgTips = findViewById(R.id.tv_send_msg_tips);
    }

    @Override
    public void bindContentView() {
        SimpleGiftAttachment attachment = (SimpleGiftAttachment) message.getAttachment();
        if (null == attachment){
            return;
        }
        // Locally stored gift data wins over the attachment's own name and URL; when the gift id
        // is not in the table, the values sent with the message are kept.
        AppGiftBean gift = DaoManager.getGift(attachment.giftId);
        if (gift != null) {
            attachment.giftName = gift.getShowGiftName();
            attachment.giftUrl = gift.getShowImage();
        }
        // Both container visibilities are set explicitly so the result does not depend on whatever
        // state an earlier bind left behind.
        if (message.getDirect() == MsgDirectionEnum.In) {
            mLlRecContainer.setVisibility(View.VISIBLE);
            mLlSendContainer.setVisibility(View.GONE);
            Glide.with(context).load(attachment.giftUrl).into(mIvGiftRec);

        } else {
            mLlRecContainer.setVisibility(View.GONE);
            mLlSendContainer.setVisibility(View.VISIBLE);
            Glide.with(context).load(attachment.giftUrl).into(mIvGiftSend);
        }
        // The search uses the message UUID as keyword inside this P2P session and answers later in
        // the callback. Any non-empty result selects string a21 for the receive-side tip. A null
        // or empty result, which includes a failed search, selects yt.
        NIMClient.getService(MsgService.class).searchSession(message.getUuid(), SessionTypeEnum.P2P, message.getSessionId()).setCallback(new RequestCallbackWrapper<List<MsgIndexRecord>>() {
            @Override
            public void onResult(int code, List<MsgIndexRecord> result, Throwable exception) {
                if (result != null && result.size() > 0) {
                    mTvRecMsgTips.setText(R.string.a21);
                }else {
                    mTvRecMsgTips.setText(R.string.yt);
                }
            }
        });

    }

    @Override
    public void onItemClick() {
        // Clicks on outgoing gifts do nothing. For incoming ones the same UUID search decides the
        // outcome, and a non-empty result ends the click with no event.
        if (message.getDirect() == MsgDirectionEnum.In) {
            NIMClient.getService(MsgService.class).searchSession(message.getUuid(), SessionTypeEnum.P2P, message.getSessionId()).setCallback(new RequestCallbackWrapper<List<MsgIndexRecord>>() {
                @Override
                public void onResult(int code, List<MsgIndexRecord> result, Throwable exception) {
                    if (result != null && result.size() > 0) {
                     return;
                    }
                    SimpleGiftAttachment attachment = (SimpleGiftAttachment) message.getAttachment();

                    // Arguments follow the GiftInfo constructor order: session id, gift name, gift
                    // id, union gift id, price, URL and finally the message UUID.
                    EventBus.Holder.INSTANCE.subject.onNext(new GiftInfo(message.getSessionId(),attachment.giftName,attachment.giftId,
                            attachment.unionGiftId,attachment.giftPrice,attachment.giftUrl,message.getUuid()));
                }
            });
        }
    }


}
