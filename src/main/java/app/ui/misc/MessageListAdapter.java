/*
 * Chat message list adapter that decides which messages carry a time header. The constructor gives
 * every message view-holder class its own view type. markTimeTips marks a message when it is at
 * least five minutes after the last marked one, or when there is no earlier mark.
 * updateAnchorAfterRemove repairs the marks when a marked message is deleted. markedUuids holds
 * the uuids of marked messages. anchorMessage is the latest marked message, used as the reference
 * for appended batches.
 */
package app.ui.misc;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.solnora.live.R;
import com.solnora.live.nim.holder.MsgViewHolderBase;
import com.solnora.live.nim.holder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.adapter.ItemViewHolder;
import com.solnora.live.nim.adapter.MsgAdapter;

/**
 * 消息列表适配器
 * 记录需要显示时间的消息：与上一条显示时间的消息相隔五分钟及以上时标记
 */
public class MessageListAdapter extends MsgAdapter<IMMessage, ItemViewHolder> {

    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    public Set<String> markedUuids;
    public Map<String, Float> floatCache;

    public IMMessage anchorMessage;

    public Map<Class<? extends MsgViewHolderBase>, Integer> typeIndex;

    public String highlightText;

    public MessageCallback callback;

    public interface MessageCallback {
        /** Opens the one-to-one chat with the given account; the chat screen implements it. */
        default void gotoChat(String account) {
        }
    }

    public static class DefaultMessageCallback implements MessageCallback {

    }

    public MessageListAdapter(RecyclerView recyclerView, List<IMMessage> items) {
        super(recyclerView, items);
        markedUuids = new HashSet<>();
        floatCache = new HashMap<>();
        typeIndex = new HashMap<>();
        int typeCount = 0;
        // Types are numbered 1..n in the factory's order, so the first class gets 1. Each type
        // gets layout R.layout.is, its holder class and an empty holder cache; the null checks
        // create the inherited maps when they do not exist yet.
        for (Class viewHolder : MsgViewHolderFactory.getAllViewHolders()) {
            int typeValue = ++typeCount;
            if (layouts == null) layouts = new SparseArray<>(); layouts.put(typeValue, R.layout.is);
            if (holderClasses == null) holderClasses = new SparseArray<>(); holderClasses.put(typeValue, viewHolder);
            if (holderCaches == null) holderCaches = new HashMap<>(); holderCaches.put(typeValue, new HashMap<>());
            typeIndex.put(viewHolder, typeValue);
        }
    }

    /**
     * Chat-room messages and notification messages never get a time header; all other messages
     * can.
     */
    public final boolean isTipMessage(IMMessage message) {
        if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
            return true;
        }
        switch (message.getMsgType()) {
            case notification:
                return true;
            default:

                return false;
        }
    }

    public boolean isMarked(IMMessage message) {
        return markedUuids.contains(message.getUuid());
    }

    /**
     * Call after the message at pos has been removed from the data. If it carried a header, the
     * header moves to the message now in its place. If that message cannot carry one, the anchor
     * falls back to the newest message still marked.
     */
    public final void updateAnchorAfterRemove(IMMessage message, int pos) {
        if (markedUuids.contains(message.getUuid())) {
            setMarked(message, false);
            if (getDataSize() > 0) {
                // If the removed message was last, pos equals the new size, so the new last item
                // at pos - 1 is used; otherwise it is the following message, now shifted into pos.
                IMMessage mark = pos == getDataSize() ? (IMMessage) getItem(pos - 1) : data.get(pos);
                if (isTipMessage(mark)) {
                    setMarked(mark, false);
                    if (anchorMessage != null && anchorMessage.isTheSame(message)) {
                        anchorMessage = null;
                        // Searches from the end for the newest marked message; anchorMessage stays
                        // null if none is found.
                        for (int index = getDataSize() - 1; index >= 0; index--) {
                            IMMessage mm = getItem(index);
                            if (isMarked(mm)) {
                                anchorMessage = mm;
                                break;
                            }
                        }
                    }
                } else {

                    setMarked(mark, true);
                    if (anchorMessage == null || (anchorMessage != null && anchorMessage.isTheSame(message))) {
                        anchorMessage = mark;
                    }
                }
            } else {

                anchorMessage = null;
            }
        }
    }

    public final void setMarked(IMMessage message, boolean mark) {
        if (mark) {
            markedUuids.add(message.getUuid());
        } else {
            markedUuids.remove(message.getUuid());
        }
    }

    /**
     * If isFront is true, the reference starts empty, so the batch's first eligible message is
     * always marked. Example with the anchor at 10:00: messages at 10:02 (2 min) stay unmarked;
     * 10:06 is marked and becomes the reference; 10:09 (3 min later) stays unmarked.
     */
    public void markTimeTips(List<IMMessage> messages, boolean isFront, boolean isNew) {
        IMMessage refMsg = isFront ? null : anchorMessage;
        for (IMMessage message : messages) {
            boolean mark = false;
            if (isTipMessage(message)) {

                setMarked(message, false);
            } else if (refMsg == null) {

                setMarked(message, true);
                mark = true;
            } else {

                long time2 = message.getTime();
                long time1 = refMsg.getTime();
                long delta = time2 - time1;
                // A message with the same timestamp as the reference is marked and becomes the
                // anchor at once. A message earlier than the reference has a negative delta and
                // falls into the unmarked branch.
                if (delta == 0) {

                    setMarked(message, true);
                    anchorMessage = message;
                    mark = true;
                } else if (delta < FIVE_MINUTES) {

                    setMarked(message, false);
                } else {

                    setMarked(message, true);
                    mark = true;
                }
            }
            if (mark) {
                refMsg = message;
            }
        }
        // When isNew is false, anchorMessage changes only through the equal-timestamp case above.
        if (isNew) {
            anchorMessage = refMsg;
        }
    }
}
