/*
 * Picks the row holder class for a chat message and lists every holder class that has a view type.
 * getViewHolderByType switches on the message type. Custom messages go to getCustomViewHolder,
 * which tests the attachment against a chain of classes; the first match wins.
 */
package com.solnora.live.nim.holder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.attachment.CustomAttachment;
import app.attachment.CustomEmojiAttachment;
import app.attachment.CustomMessageBody;
import app.attachment.FileAttachment2;
import app.attachment.LocationAttachment;
import app.attachment.SimpleGiftAttachment;

/**
 * Which row holder shows a chat message: by message type, and for custom messages by the
 * attachment class that AttachmentParser made. Anything not listed shows as MsgViewHolderUnknown.
 */
public class MsgViewHolderFactory {
    /**
     * Each class that getViewHolderByType can return must be here. MsgAdapter shows an
     * unregistered class as the first registered type. Inserting a class shifts the type number of
     * every class after it.
     */
    private static final List<Class<? extends MsgViewHolderBase>> ALL = Arrays.asList(
            NIMMsgViewHolderText.class,
            MsgViewHolderText.class,
            MsgViewHolderPicture.class,
            MsgViewHolderVideo.class,
            MsgViewHolderTip.class,
            MsgViewHolderNotification.class,
            MsgViewHolderSticker.class,
            MsgViewHolderGift.class,
            MsgViewHolderRewGift.class,
            MsgViewHolderFollow.class,
            MsgViewHolderInvVideo.class,
            MsgViewHolderGONE.class,
            MsgViewHolderUnknown.class);

    /** Every holder class, one view type each (MessageListAdapter numbers them in this order). */
    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        // Returned as a new list, so a caller may change its copy without touching ALL, which
        // Arrays.asList makes fixed-size anyway.
        return new ArrayList<>(ALL);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        switch (message.getMsgType()) {
            case text:
                return NIMMsgViewHolderText.class;
            case image:
                return MsgViewHolderPicture.class;
            case video:
                return MsgViewHolderVideo.class;
            case tip:
                return MsgViewHolderTip.class;
            case notification:
                return MsgViewHolderNotification.class;
            case custom:
                return getCustomViewHolder(message.getAttachment());
            default:
                // Any message type not listed above falls back to the unknown row.
                return MsgViewHolderUnknown.class;
        }
    }

    private static Class<? extends MsgViewHolderBase> getCustomViewHolder(MsgAttachment attachment) {
        // Tested in this order: the first instanceof match decides the holder.
        if (attachment instanceof FileAttachment2) {
            return MsgViewHolderSticker.class;
        }
        if (attachment instanceof LocationAttachment) {
            return MsgViewHolderGift.class;
        }
        if (attachment instanceof SimpleGiftAttachment) {
            return MsgViewHolderRewGift.class;
        }
        if (attachment instanceof CustomEmojiAttachment) {
            return MsgViewHolderFollow.class;
        }
        if (attachment instanceof CustomMessageBody) {
            return MsgViewHolderInvVideo.class;
        }
        // Call signalling is not a chat row: the holder drops it from the local history.
        if (attachment instanceof CustomAttachment) {
            return MsgViewHolderGONE.class;
        }
        // A null attachment also lands here, since instanceof is false for null.
        return MsgViewHolderUnknown.class;
    }
}
