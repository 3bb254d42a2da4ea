/*
 * Holds a list together with a kind and applies one of two list-based calls to each input. Kind 0
 * passes the list and a PacketPayload to MessageListTransformer.collect, and any other kind passes
 * the list and an IMMessage to MessageRepository.matchInList.
 */
package com.netease.nimlib.message.response;

import com.netease.nimlib.push.packet.model.PacketPayload;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.repository.MessageRepository;
import com.netease.nimlib.util.ValueUtils;

import java.util.ArrayList;

public final class ListValueConverter implements ValueUtils.ValueTransformer {
    public final int kind;
    /**
     * Stored by reference, not copied, so the caller's later edits to the list are seen by each
     * transform call.
     */
    public final ArrayList list;

    public ListValueConverter(ArrayList arrayList, int i) {
        this.kind = i;
        this.list = arrayList;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return MessageListTransformer.collect(this.list, (PacketPayload) obj);
            default:
                return MessageRepository.matchInList(this.list, (IMMessage) obj);
        }
    }
}
