/*
 * Maps one input object to another according to a fixed kind, so one class can serve as many
 * ValueUtils.ValueTransformer instances. Each shared constant pins a kind from 0 to 9. transform
 * switches on that kind, casts the input to the type the target call takes, and returns whatever
 * that single static conversion or lookup gives back. Kind 9, and any kind outside 0 to 8, falls
 * through to ValueUtils.toValue.
 */
package com.netease.nimlib.message.response;

import com.netease.nimlib.message.update.MessageConverter;
import com.netease.nimlib.biz.request.message.MsgTypeConverter;
import com.netease.nimlib.push.packet.model.PacketPayload;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessagePacketParser;
import com.netease.nimlib.session.SessionMessageHelper;
import com.netease.nimlib.session.repository.MessageRepository;
import com.netease.nimlib.util.ValueUtils;

public final class DeleteOptionConverter implements ValueUtils.ValueTransformer {
    public static final DeleteOptionConverter FROM_PROPERTY = new DeleteOptionConverter(0);
    public static final DeleteOptionConverter PARSE_PACKET = new DeleteOptionConverter(1);
    public static final DeleteOptionConverter CONVERT_MESSAGE = new DeleteOptionConverter(2);
    public static final DeleteOptionConverter CONVERT_TYPE = new DeleteOptionConverter(3);
    public static final DeleteOptionConverter TYPE_VALUE = new DeleteOptionConverter(4);
    public static final DeleteOptionConverter FROM_PAYLOAD = new DeleteOptionConverter(5);
    public static final DeleteOptionConverter MAP_STORED_MESSAGE = new DeleteOptionConverter(6);
    public static final DeleteOptionConverter LONG_TO_STRING = new DeleteOptionConverter(7);
    public static final DeleteOptionConverter MAP_MESSAGE = new DeleteOptionConverter(8);
    public static final DeleteOptionConverter TO_VALUE = new DeleteOptionConverter(9);
    /**
     * Selects the branch in transform. The constructor is public, so a caller may pass any int,
     * and a value other than 0 to 8 behaves like TO_VALUE.
     */
    public final int kind;

    public DeleteOptionConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object transform(Object obj) {
        // Each branch casts the input to the type its target call takes, so an input of the wrong
        // type throws ClassCastException and is not converted.
        switch (this.kind) {
            case 0:
                return SessionMsgDeleteOption.fromProperty((PacketPayload) obj);
            case 1:
                return MessagePacketParser.parse((PacketPayload) obj);
            case 2:
                return MessageConverter.convertMessage((IMMessage) obj);
            case 3:
                return MsgTypeConverter.convertType((MsgTypeEnum) obj);
            case 4:
                return Integer.valueOf(((MsgTypeEnum) obj).getValue());
            case 5:
                return MessageRepository.fromPayload((PacketPayload) obj);
            case 6:
                return MessageRepository.mapStoredMessage((IMMessageImpl) obj);
            case 7:
                // For a Long argument, String.valueOf(Object) is the overload chosen, so 42L
                // yields "42" and a null input yields the text "null" instead of throwing.
                return String.valueOf((Long) obj);
            case 8:
                return SessionMessageHelper.mapMessage((IMMessage) obj);
            default:
                return ValueUtils.toValue(obj);
        }
    }
}
