/*
 * Converts one input value according to a fixed kind. Each of the six constants pins a kind from 0
 * to 5, and transform casts the input and forwards it to a packet-field parser, a protocol value
 * getter, a record describer, a message mapper, a short string form or a formatter.
 */
package com.netease.nimlib.message.response;

import com.netease.nimlib.invocation.MessageNotifier;
import com.netease.nimlib.marshal.value.ProtocolValue;
import com.netease.nimlib.push.packet.model.PacketPayload;
import com.netease.nimlib.receipt.FormattedValue;
import com.netease.nimlib.receipt.ValueFormatter;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.SessionRecord;
import com.netease.nimlib.session.repository.MessageRepository;
import com.netease.nimlib.util.ValueUtils;

public final class MessageFieldConverter implements ValueUtils.ValueTransformer {
    public static final MessageFieldConverter PARSE_FIELD = new MessageFieldConverter(0);
    public static final MessageFieldConverter PROTOCOL_VALUE = new MessageFieldConverter(1);
    public static final MessageFieldConverter DESCRIBE_RECORD = new MessageFieldConverter(2);
    public static final MessageFieldConverter MAP_MESSAGE_IMPL = new MessageFieldConverter(3);
    public static final MessageFieldConverter SIMPLE_STRING = new MessageFieldConverter(4);
    public static final MessageFieldConverter FORMAT_VALUE = new MessageFieldConverter(5);
    public final int kind;

    public MessageFieldConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object transform(Object obj) {
        // An input that is not of the type a branch casts to throws ClassCastException. Kind 5,
        // and any value outside 0 to 4, reaches ValueFormatter.format.
        switch (this.kind) {
            case 0:
                return PacketFieldParser.parseField((PacketPayload) obj);
            case 1:
                // Only unwraps the held value, so a null input throws NullPointerException here.
                return ((ProtocolValue) obj).getValue();
            case 2:
                return MessageNotifier.describeRecord((SessionRecord) obj);
            case 3:
                return MessageRepository.mapMessageImpl((IMMessageImpl) obj);
            case 4:
                return IMMessageImpl.toStringSimple((IMMessageImpl) obj);
            default:
                return ValueFormatter.format((FormattedValue) obj);
        }
    }
}
