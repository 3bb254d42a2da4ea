/*
 * Shows a gift message as an image plus a pay-info line. bindContentView resolves the gift from
 * the local DaoManager cache, copies its display name and image into the attachment, and loads the
 * image. showPayInfo then uses that name with counts from the message's remote extension.
 * onItemClick looks the gift up again and publishes it on the shared EventBus.
 */
package com.solnora.live.nim.holder;

import app.util.AppGlobals;
import app.util.EventBus;
import app.util.StringUtil;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.Map;

import app.net.AppUtils;

import app.attachment.LocationAttachment;

import com.solnora.live.nim.adapter.MsgAdapter;

public class MsgViewHolderGift extends MsgViewHolderBase {
    private LocationAttachment mGiftAttachment;
    private ImageView baseView;


    public MsgViewHolderGift(MsgAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindContentView() {
        // A null attachment returns before any view is touched, which leaves mGiftAttachment null
        // for later calls.
        mGiftAttachment = (LocationAttachment) message.getAttachment();
        if (mGiftAttachment == null) return;
        AppGiftBean gift;
        // unionGiftId takes priority, and the giftUrl lookup is used only when it is null or
        // empty. A found gift overwrites giftName and giftUrl on the attachment object itself.
        if (!TextUtils.isEmpty(mGiftAttachment.unionGiftId)) {
            gift = DaoManager.getGiftByUid(mGiftAttachment.unionGiftId);
        }else {
            gift = DaoManager.getGiftByUrl(mGiftAttachment.giftUrl);
        }

        if (gift != null) {
            mGiftAttachment.giftName = gift.getShowGiftName();
            mGiftAttachment.giftUrl = gift.getShowImage();
        }
        // Disk caching is off, and the pr drawable is shown if the load fails.
        Glide.with(context).load(mGiftAttachment.giftUrl).apply(
                new RequestOptions().error(R.drawable.pr).diskCacheStrategy(DiskCacheStrategy.NONE)
        ).into(baseView);
    }

    @Override
    public void showPayInfo() {
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        tvPayInfo.setVisibility(View.GONE);

        if (remoteExtension != null) {
            // String.valueOf turns a missing key into the text "null" rather than throwing.
            // Incoming messages show recCnt, and outgoing ones show sendCnt.
            String diamond = String.valueOf(remoteExtension.get("recCnt"));
            String sentCnt = String.valueOf(remoteExtension.get("sendCnt"));
            remoteExtension.get("tradeType");
            Object uid = remoteExtension.get("sendTeamUId");

            TextView giftUser = findViewById(R.id.tv_gift_user);
            // With a sender uid present, tapping the name opens a chat with that uid through the
            // adapter callback. The "@name" label is shown only when sendTeamUName is also
            // present.
            if (uid != null) {
                final String finalTargetId = String.valueOf(uid);
                Object uName = remoteExtension.get("sendTeamUName");
                if (uName != null) {
                    giftUser.setVisibility(View.VISIBLE);
                    giftUser.setText("@"+uName);
                }
                giftUser.setOnClickListener(v -> {
                    getMsgAdapter().callback.gotoChat(finalTargetId);
                });

            }else {
                giftUser.setVisibility(View.GONE);
            }

            if (message.getDirect() == MsgDirectionEnum.In) {
                tvPayInfo.setText(String.format(AppGlobals.getString2(R.string.wl), mGiftAttachment.giftName, StringUtil.formatNumericString(diamond))
                        + AppUtils.getString3(R.string.os));
                tvPayInfo.setVisibility(View.VISIBLE);
            }else {
                tvPayInfo.setText(String.format(AppGlobals.getString2(R.string.xv), mGiftAttachment.giftName, StringUtil.formatNumericString(sentCnt))
                        + AppUtils.getString3(R.string.nu));
                tvPayInfo.setVisibility(View.VISIBLE);
            }
        }else {
            tvPayInfo.setVisibility(View.GONE);
        }
    }


    @Override
    public void inflateContentView() {
        baseView = findViewById(R.id.message_item_sticker_image);
        // Caps the image width at the same edge limit used by the thumbnail holders.
        baseView.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    @Override
    public void onItemClick() {
        AppGiftBean gift;
        // Uses the attachment stored by bindContentView, so a bind must come first. When neither
        // the union id nor the URL finds a gift, giftId is tried last, and nothing is published if
        // all three lookups miss.
        if (!TextUtils.isEmpty(mGiftAttachment.unionGiftId)) {
            gift = DaoManager.getInstance().getGiftByUid(mGiftAttachment.unionGiftId);
        }else {
            gift = DaoManager.getInstance().getGiftByUrl(mGiftAttachment.giftUrl);
        }
        if (gift == null) {
            gift = DaoManager.getGift(mGiftAttachment.giftId);
        }
        if (gift != null)
            EventBus.Holder.INSTANCE.subject.onNext(gift);
    }

    @Override
    public int getContentResId() {
        return R.layout.j1;
    }


    @Override
    public boolean onItemLongClick() {
        return true;
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
}
