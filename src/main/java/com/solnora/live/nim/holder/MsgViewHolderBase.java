package com.solnora.live.nim.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solnora.live.R;
import com.solnora.live.nim.adapter.MsgAdapter;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.msg.MessageActionMenuListener;
import com.solnora.live.ui.msg.MessageMenuItemListener;
import com.solnora.live.widget.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.adapter.BaseItemConverter;
import app.ui.adapter.ItemViewHolder;
import app.ui.misc.MessageListAdapter;
import app.util.AppGlobals;
import app.util.AppUtils;

/**
 * One chat row (layout R.layout.is): the time line, the avatars on either side, and a body that
 * holds the subclass's content layout (getContentResId), the failure alert, the translate button
 * and the pay-info line. Each message keeps its own holder; convert() fills the row it is given.
 * Received rows lean left, sent rows right, "middle" rows (tips, notices) are centred without
 * avatars.
 */
public abstract class MsgViewHolderBase extends BaseItemConverter<MsgAdapter, ItemViewHolder, IMMessage> {
    /**
     * Set again on every convert: the holder is kept per message, but the row view it fills
     * changes with recycling.
     */
    public Context context;
    public IMMessage message;
    public View view;
    public int position;
    public boolean isScrolling;

    public TextView timeTextView;
    public HeadImageView avatarLeft;
    public HeadImageView avatarRight;
    public LinearLayout contentBody;
    public FrameLayout contentContainer;
    public ImageView alertButton;
    public ImageView mIvTran;
    public TextView tvPayInfo;

    /** A long press opens the message menu unless onItemLongClick() consumes it. */
    public final View.OnLongClickListener longClickListener = v -> {
        if (!onItemLongClick()) {
            showMessageMenu();
        }
        return true;
    };

    public MsgViewHolderBase(MsgAdapter adapter) {
        super(adapter);
    }

    /** The content layout put into the row's body. */
    public abstract int getContentResId();

    /** Finds the content views (once per row view). */
    public abstract void inflateContentView();

    /** Fills the content views for the current message. */
    public abstract void bindContentView();

    @Override
    public void convert(ItemViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        // All view fields are looked up again below, because this holder may now be bound to a
        // different recycled row.
        this.view = holder.rootView;
        this.context = view.getContext();
        this.message = data;
        this.position = position;
        this.isScrolling = isScrolling;
        inflate();
        refresh();
    }

    private void inflate() {
        timeTextView = findViewById(R.id.message_item_time);
        avatarLeft = findViewById(R.id.message_item_portrait_left);
        avatarRight = findViewById(R.id.message_item_portrait_right);
        contentBody = findViewById(R.id.message_item_body);
        contentContainer = findViewById(R.id.message_item_content);
        alertButton = findViewById(R.id.message_item_alert);
        mIvTran = findViewById(R.id.iv_tran);
        tvPayInfo = findViewById(R.id.tv_pay_info);
        // A row view only ever serves one holder class (one view type), so its content layout is
        // put in once.
        if (contentContainer.getChildCount() == 0) {
            View.inflate(context, getContentResId(), contentContainer);
        }
        // Called on every bind for the same reason: the content views belong to the current row.
        inflateContentView();
    }

    private void refresh() {
        // Order matters: setStatus hides the translate button before bindContentView, so a
        // subclass can show it again, and the pay line is decided last.
        setTime();
        setHeadImage();
        setStatus();
        setContentLayout();
        setListeners();
        bindContentView();
        showPayInfo();
    }

    private void setTime() {
        MessageListAdapter adapter = getMsgAdapter();
        // Only messages the adapter has marked carry a time line; all others hide it, so a reused
        // row loses the old one.
        if (adapter.isMarked(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(AppUtils.formatChatTime(message.getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    private void setHeadImage() {
        boolean show = isShowHeadImage() && !isMiddleItem();
        // Both avatars are set on every bind, since a reused row may last have shown the other
        // side.
        HeadImageView shown = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView hidden = isReceivedMessage() ? avatarRight : avatarLeft;
        // Hidden before the early return, so a row never shows both avatars.
        hidden.setVisibility(View.GONE);
        if (!show) {
            shown.setVisibility(View.GONE);
            return;
        }
        shown.setVisibility(View.VISIBLE);
        shown.setAccount(message.getFromAccount());
    }

    private void setStatus() {
        // Only a failed send shows the alert; tapping it sends again.
        alertButton.setVisibility(message.getStatus() == MsgStatusEnum.fail && !isReceivedMessage()
                ? View.VISIBLE : View.GONE);
        // The translate button is for received text; NIMMsgViewHolderText shows it.
        mIvTran.setVisibility(View.GONE);
    }

    private void setContentLayout() {
        if (isMiddleItem()) {
            contentBody.setGravity(Gravity.CENTER_HORIZONTAL);
            // Resource 0 clears any bubble left from a sided row.
            contentContainer.setBackgroundResource(0);
            return;
        }
        boolean received = isReceivedMessage();
        contentBody.setGravity(received ? Gravity.START : Gravity.END);
        // Subclasses return 0 for no bubble.
        contentContainer.setBackgroundResource(received ? leftBackground() : rightBackground());
    }

    private void setListeners() {
        // Listeners are set on every bind: the lambdas capture this holder, and the row may last
        // have served another message.
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(longClickListener);
        View.OnClickListener clickListener = v -> handleClick(this, v);
        alertButton.setOnClickListener(clickListener);
        mIvTran.setOnClickListener(clickListener);
        View.OnClickListener avatarClick = v -> onAvatarClick();
        avatarLeft.setOnClickListener(avatarClick);
        avatarRight.setOnClickListener(avatarClick);
    }

    private void onAvatarClick() {
        String account = message.getFromAccount();
        // The system accounts and the user's own avatar have no profile to open.
        if (TextUtils.isEmpty(account) || account.equals(AppGlobals.accessId)
                || "10000".equals(account) || "10001".equals(account) || "10002".equals(account)) {
            return;
        }
        HomepageActivity.startWithChat(context, account, true);
    }

    /**
     * The pay-info line under a message that cost coins: received messages show the diamonds
     * earned, sent ones the coins spent. Hidden for free messages and messages without a trade.
     */
    public void showPayInfo() {
        // Hidden first so a reused row never keeps another message's line.
        tvPayInfo.setVisibility(View.GONE);
        Map<String, Object> extension = message.getRemoteExtension();
        // Compared as text, so a tradeType stored as 1 or "1" matches, while 1.0 does not.
        if (extension == null || !"1".equals(String.valueOf(extension.get("tradeType")))) {
            return;
        }
        Object count = extension.get(isReceivedMessage() ? "recCnt" : "sendCnt");
        // A missing count or a count of "0" shows no line.
        if (count == null || "0".equals(String.valueOf(count))) {
            return;
        }
        if (isReceivedMessage()) {
            // For a count of 5 this reads "+5" followed by the string; sent rows read "-5" and the
            // other string.
            tvPayInfo.setText("+" + count + AppGlobals.getString2(R.string.os));
        } else {
            tvPayInfo.setText("-" + count + AppGlobals.getString2(R.string.nu));
        }
        tvPayInfo.setVisibility(View.VISIBLE);
    }

    /** The bubble behind received content (0: none). */
    public int leftBackground() {
        return 0;
    }

    /** The bubble behind sent content (0: none). */
    public int rightBackground() {
        return 0;
    }

    /** Centred rows without avatars (tips, notices). */
    public boolean isMiddleItem() {
        return false;
    }

    public boolean isShowHeadImage() {
        return true;
    }

    public void onItemClick() {
    }

    /** True consumes the long press, so no menu opens. */
    public boolean onItemLongClick() {
        return false;
    }

    public boolean isReceivedMessage() {
        // Only In counts as received; every other direction is shown as sent.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public final MessageListAdapter getMsgAdapter() {
        // The adapter must be a MessageListAdapter; any other adapter fails on this cast.
        return (MessageListAdapter) getAdapter();
    }

    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** The chat screen's message handler, when this row is on the chat screen. */
    private ChatActivity.ResendHandler getHandler() {
        Object callback = getMsgAdapter().callback;
        // Null off the chat screen, where the alert, translate button and menu do nothing.
        return callback instanceof ChatActivity.ResendHandler ? (ChatActivity.ResendHandler) callback : null;
    }

    /** The alert sends a failed message again; the translate button translates the text. */
    public static void handleClick(MsgViewHolderBase holder, View view) {
        ChatActivity.ResendHandler handler = holder.getHandler();
        if (handler == null) {
            return;
        }
        // Matched by identity against the views of the row this holder filled last.
        if (view == holder.alertButton) {
            handler.resendMessage(holder.message);
        } else if (view == holder.mIvTran) {
            handler.activity.translateMessage(holder.message);
        }
    }

    /**
     * The long-press menu. In a P2P chat: delete, and for text copy and translate. In a team: the
     * same, and for managers and the owner recall, pin, delete for everyone and, on other members'
     * messages, mute, unmute and delete all from that member.
     */
    private void showMessageMenu() {
        ChatActivity.ResendHandler handler = getHandler();
        if (handler == null) {
            return;
        }
        ChatActivity activity = handler.activity;
        boolean text = message.getMsgType() == MsgTypeEnum.text;
        List<String> items = new ArrayList<>();
        PopupInfo popupInfo = new PopupInfo();
        BottomListPopupView menu = new BottomListPopupView(context, 0, 0);
        // A sent text has no translate item, so it has two items; the positions of the first two
        // must stay fixed.
        if (message.getSessionType() != SessionTypeEnum.Team) {
            // MessageMenuItemListener reads the position: 0 delete, 1 copy, 2 translate.
            items.add(activity.getString(R.string.uk));
            if (text) {
                items.add(activity.getString(R.string.uj));
                if (isReceivedMessage()) {
                    items.add(activity.getString(R.string.uq));
                }
            }
            menu.selectListener = new MessageMenuItemListener(handler, message);
        } else {
            // MessageActionMenuListener matches the text of the chosen item.
            if (text) {
                items.add(activity.getString(R.string.uj));
            }
            items.add(activity.getString(R.string.uk));
            if (text && isReceivedMessage()) {
                items.add(activity.getString(R.string.uq));
            }
            if (activity.teamRole == 1 || activity.teamRole == 2) {
                items.add(activity.getString(R.string.up));
                items.add(activity.getString(R.string.rh));
                items.add(activity.getString(R.string.ul));
                // Member actions are offered only on received messages, so never on one's own.
                if (isReceivedMessage()) {
                    items.add(activity.getString(R.string.un));
                    items.add(activity.getString(R.string.mz));
                    items.add(activity.getString(R.string.um));
                }
            }
            menu.selectListener = new MessageActionMenuListener(handler, message, message.getFromAccount());
        }
        menu.title = "";
        menu.data = items.toArray(new String[0]);
        menu.iconIds = null;
        // -1: no item shows as checked.
        menu.checkedPosition = -1;
        menu.popupInfo = popupInfo;
        menu.show();
    }
}
